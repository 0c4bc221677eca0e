/*
 * Serves as the mod's entry point. Static fields queue blocks, items, a creative tab, a
 * point-of-interest type, a villager profession and a structure processor type into deferred
 * registers, and the constructor attaches those registers to the mod event bus. After that it runs
 * each disease's init hook and fills the microscope vaccine list. Registry suppliers run lazily,
 * so suppliers that call another RegistryObject's get() (block items, the doctor POI and
 * profession, the tab icon) only work once the referenced registry has been filled. Common setup
 * then loads the MedicineMakerBlockEntity recipe table and, on the main thread, maps the doctor
 * block states to the doctor POI. Instance handlers on the Forge bus add commands, a one-time
 * manual on login and doctor trades, while the nested ModEvents class on the mod bus supplies
 * entity attributes and spawn rules.
 */
package com.example.examplemod;

import com.example.examplemod.block.BatteryBlock;
import com.example.examplemod.block.BreakerBlock;
import com.example.examplemod.block.CableBlock;
import com.example.examplemod.block.CancerTreatmentBedBlock;
import com.example.examplemod.block.CancerTreatmentBlock;
import com.example.examplemod.block.CentrifugeBlock;
import com.example.examplemod.block.ContaminatedWaterBlock;
import com.example.examplemod.block.DoctorBlock;
import com.example.examplemod.block.ECGMonitorBlock;
import com.example.examplemod.block.EcmoBlock;
import com.example.examplemod.block.FuelMakerBlock;
import com.example.examplemod.block.FuelPumpBlock;
import com.example.examplemod.block.GeneratorBlock;
import com.example.examplemod.block.HighEnergyTransmitterBlock;
import com.example.examplemod.block.IVStandBlock;
import com.example.examplemod.block.LargeBatteryBlock;
import com.example.examplemod.block.LowEnergyTransmitterBlock;
import com.example.examplemod.block.MRIBedBlock;
import com.example.examplemod.block.MRIBlock;
import com.example.examplemod.block.MachinePartBlock;
import com.example.examplemod.block.MedicalBedBlock;
import com.example.examplemod.block.MedicalPumpBlock;
import com.example.examplemod.block.MedicineBoxBlock;
import com.example.examplemod.block.MedicineMakerBlock;
import com.example.examplemod.block.MicroscopeBlock;
import com.example.examplemod.block.MobilePowerVehicleBlock;
import com.example.examplemod.block.OpeKitTableBlock;
import com.example.examplemod.block.OpeStationBlock;
import com.example.examplemod.block.OxygenConcentratorBlock;
import com.example.examplemod.block.PortableMedicalDeviceBlock;
import com.example.examplemod.block.SmallGeneratorBlock;
import com.example.examplemod.block.TumetaiPopiBlock;
import com.example.examplemod.block.XrayBlock;
import com.example.examplemod.blockentity.MedicineMakerBlockEntity;
import com.example.examplemod.blockentity.MicroscopeBlockEntity;
import com.example.examplemod.clinic.ClinicStructureProcessor;
import com.example.examplemod.command.MedicalCommand;
import com.example.examplemod.disease.AnisakiasisDisease;
import com.example.examplemod.disease.BeriberiDisease;
import com.example.examplemod.disease.CampylobacterDisease;
import com.example.examplemod.disease.CancerDisease;
import com.example.examplemod.disease.CellulitisDisease;
import com.example.examplemod.disease.CholeraDisease;
import com.example.examplemod.disease.ColdDisease;
import com.example.examplemod.disease.CovidDisease;
import com.example.examplemod.disease.CrohnsDisease;
import com.example.examplemod.disease.DengueFeverDisease;
import com.example.examplemod.disease.EbolaDisease;
import com.example.examplemod.disease.EchinococcosisDisease;
import com.example.examplemod.disease.EconomyClassSyndromeDisease;
import com.example.examplemod.disease.InfluenzaDisease;
import com.example.examplemod.disease.JapaneseEncephalitisDisease;
import com.example.examplemod.disease.MalariaDisease;
import com.example.examplemod.disease.MeaslesDisease;
import com.example.examplemod.disease.MilkAllergyDisease;
import com.example.examplemod.disease.MumpsDisease;
import com.example.examplemod.disease.MycoplasmaPneumoniaDisease;
import com.example.examplemod.disease.MyocardialInfarctionDisease;
import com.example.examplemod.disease.NorovirusDisease;
import com.example.examplemod.disease.OreDisease;
import com.example.examplemod.disease.PTSDDisease;
import com.example.examplemod.disease.PlagueDisease;
import com.example.examplemod.disease.PolioDisease;
import com.example.examplemod.disease.PsittacosisDisease;
import com.example.examplemod.disease.RabiesDisease;
import com.example.examplemod.disease.SalmonellaDisease;
import com.example.examplemod.disease.SarsDisease;
import com.example.examplemod.disease.SmallpoxDisease;
import com.example.examplemod.disease.TetanusDisease;
import com.example.examplemod.disease.TuberculosisDisease;
import com.example.examplemod.disease.YellowFeverDisease;
import com.example.examplemod.disease.ZombieDisease;
import com.example.examplemod.entity.MosquitoEntity;
import com.example.examplemod.entity.RatEntity;
import com.example.examplemod.item.AEDItem;
import com.example.examplemod.item.AdvancedRepairKitItem;
import com.example.examplemod.item.AmbulanceItem;
import com.example.examplemod.item.Badge929Item;
import com.example.examplemod.item.BandageItem;
import com.example.examplemod.item.BloodPressureMonitorItem;
import com.example.examplemod.item.Call929Item;
import com.example.examplemod.item.ChemicalItem;
import com.example.examplemod.item.CottonSwabItem;
import com.example.examplemod.item.DoctorCarItem;
import com.example.examplemod.item.GlucoseMeterItem;
import com.example.examplemod.item.IronSupplementItem;
import com.example.examplemod.item.MedicalBookEnItem;
import com.example.examplemod.item.MedicalBookItem;
import com.example.examplemod.item.MedicalBookRuItem;
import com.example.examplemod.item.MedicalBookZhItem;
import com.example.examplemod.item.MobilePowerVehicleItem;
import com.example.examplemod.item.OralMedicineItem;
import com.example.examplemod.item.OrePreventionMedicineItem;
import com.example.examplemod.item.PopiBotoruItem;
import com.example.examplemod.item.PulseOximeterItem;
import com.example.examplemod.item.RepairWrenchItem;
import com.example.examplemod.item.StethoscopeItem;
import com.example.examplemod.item.StretcherItem;
import com.example.examplemod.item.SyringeItem;
import com.example.examplemod.item.ThermometerItem;
import com.example.examplemod.item.VaccineItem;
import com.example.examplemod.item.VillagerSecretPotionItem;
import com.example.examplemod.item.VitaminCItem;
import com.google.common.collect.ImmutableSet;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

import vazkii.patchouli.api.PatchouliAPI;

/**
 * The annotation value must equal MODID so FML ties this class to the mod being loaded; FML builds
 * one instance through the public no-argument constructor below, and everything that needs the
 * event buses is wired from there.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Used as the namespace of every deferred register here and by the ModEvents subscriber. The
     * Patchouli book location in onPlayerLogin and the creative-tab translation key spell the same
     * text as literals, so they would not follow a change to this constant.
     */
    public static final String MODID = "medicalmod";
    /**
     * Shared by commonSetup, registerDoctorPoi and onServerStarting; registerDoctorPoi logs
     * failures only through this logger and rethrows nothing.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * A DeferredRegister only collects name/supplier pairs; nothing reaches the game registry
     * until the constructor calls register(bus) and Forge fires the matching registry event. A
     * name may appear once per register, which is why a block and its item can both be called
     * "mri" while two items cannot share a name.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * This register and PROCESSOR_TYPES are keyed by vanilla Registries constants rather than
     * ForgeRegistries ones; DeferredRegister.create accepts either form, and the constant is used
     * exactly as written.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    /**
     * Holds only DOCTOR_POI; the doctor profession's predicates compare against that object by
     * reference, so it must come from this register rather than a separately built PoiType.
     */
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, MODID);
    /**
     * Holds only DOCTOR_PROFESSION, which onVillagerTrades uses to pick out the doctor's trade
     * event from every other profession's.
     */
    public static final DeferredRegister<VillagerProfession> VILLAGER_PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, MODID);

    // 构造件处理器
    public static final DeferredRegister<StructureProcessorType<?>>
            PROCESSOR_TYPES = DeferredRegister.create(Registries.f_256983_, MODID);
    /**
     * StructureProcessorType is a one-method interface that returns a codec, so the outer lambda
     * is the registry supplier and the inner lambda is the type itself. Codec.unit always decodes
     * to the shared ClinicStructureProcessor.INSTANCE and writes no fields, so structure data that
     * names this processor carries no settings.
     */
    public static final RegistryObject<StructureProcessorType<ClinicStructureProcessor>>
            CLINIC_PROCESSOR = PROCESSOR_TYPES.register("clinic_processor",
            () -> () -> Codec.unit(ClinicStructureProcessor.INSTANCE)
    );

    /* 方块 */
    public static final RegistryObject<Block> ECG_MONITOR = BLOCKS.register("ecg_monitor", ECGMonitorBlock::new);
    /**
     * Blocks with a no-argument constructor are registered by method reference. Each supplier runs
     * once, during block registration, so a block constructor that called get() on an item or a
     * not-yet-registered object would fail at that point.
     */
    public static final RegistryObject<Block> MRI = BLOCKS.register("mri", MRIBlock::new);
    public static final RegistryObject<Block> MRI_BED = BLOCKS.register("mri_bed", MRIBedBlock::new);
    /**
     * Like the neighbouring entries, the block gets a BlockItem of the same name in the block-item
     * section below; the two are separate registry objects tied only by that BlockItem supplier.
     */
    public static final RegistryObject<Block> XRAY = BLOCKS.register("xray", XrayBlock::new);
    public static final RegistryObject<Block> TUMETAI_POPI = BLOCKS.register("tumetai_popi", TumetaiPopiBlock::new);
    /**
     * CENTRIFUGE and the following devices only declare the block here; any block entity they use
     * is registered through ModBlockEntities in the constructor, not in this register.
     */
    public static final RegistryObject<Block> CENTRIFUGE = BLOCKS.register("centrifuge", CentrifugeBlock::new);
    public static final RegistryObject<Block> MEDICAL_PUMP = BLOCKS.register("medical_pump", MedicalPumpBlock::new);
    public static final RegistryObject<Block> OPE_STATION = BLOCKS.register("ope_station", OpeStationBlock::new);
    public static final RegistryObject<Block> OXYGEN_CONCENTRATOR = BLOCKS.register("oxygen_concentrator", OxygenConcentratorBlock::new);
    public static final RegistryObject<Block> IV_STAND = BLOCKS.register("iv_stand", IVStandBlock::new);
    /**
     * MEDICAL_BED_L and MEDICAL_BED_R are two registry entries built from the same MedicalBedBlock
     * class; the supplier makes a new instance for each, so the two blocks differ only by id and
     * by whatever each item places.
     */
    public static final RegistryObject<Block> MEDICAL_BED_L = BLOCKS.register("medical_bed_l", MedicalBedBlock::new);
    public static final RegistryObject<Block> MEDICAL_BED_R = BLOCKS.register("medical_bed_r", MedicalBedBlock::new);

    /**
     * From here blocks are created through lambdas instead of method references; the effect is the
     * same, a fresh instance each time the supplier is invoked.
     */
    public static final RegistryObject<Block> FUEL_MAKER = BLOCKS.register("fuel_maker", () -> new FuelMakerBlock());
    public static final RegistryObject<Block> FUEL_PUMP = BLOCKS.register("fuel_pump", () -> new FuelPumpBlock());
    public static final RegistryObject<Block> PORTABLE_MEDICAL_DEVICE = BLOCKS.register("portable_medical_device", () -> new PortableMedicalDeviceBlock());
    /**
     * The id "first_aid" is backed by MedicineBoxBlock; its BlockItem, FIRST_AID_ITEM, is the
     * level-2 doctor trade priced at 18 in onVillagerTrades.
     */
    public static final RegistryObject<Block> FIRST_AID = BLOCKS.register("first_aid", () -> new MedicineBoxBlock());
    /**
     * The vaccine list filled in the constructor lives on this block's block entity class,
     * MicroscopeBlockEntity.VaccineRegistry, which is loaded independently of whether any
     * microscope has been placed.
     */
    public static final RegistryObject<Block> MICROSCOPE = BLOCKS.register("microscope", () -> new MicroscopeBlock());
    public static final RegistryObject<Block> GENERATOR = BLOCKS.register("generator", () -> new GeneratorBlock());
    public static final RegistryObject<Block> MACHINE_PART = BLOCKS.register("machine_part", () -> new MachinePartBlock());
    public static final RegistryObject<Block> SMALL_GENERATOR = BLOCKS.register("small_generator", () -> new SmallGeneratorBlock());
    /**
     * LARGE_BATTERY, BATTERY, CABLE and the two transmitters are plain registrations here; how
     * power moves between them is decided by their own classes and block entities.
     */
    public static final RegistryObject<Block> LARGE_BATTERY = BLOCKS.register("large_battery", () -> new LargeBatteryBlock());
    public static final RegistryObject<Block> BATTERY = BLOCKS.register("battery", () -> new BatteryBlock());
    public static final RegistryObject<Block> CABLE = BLOCKS.register("cable", () -> new CableBlock());
    public static final RegistryObject<Block> ECMO = BLOCKS.register("ecmo", () -> new EcmoBlock());
    public static final RegistryObject<Block> BREAKER = BLOCKS.register("breaker", () -> new BreakerBlock());
    public static final RegistryObject<Block> LOW_ENERGY_TRANSMITTER = BLOCKS.register("low_energy_transmitter", () -> new LowEnergyTransmitterBlock());
    public static final RegistryObject<Block> HIGH_ENERGY_TRANSMITTER = BLOCKS.register("high_energy_transmitter", () -> new HighEnergyTransmitterBlock());
    /**
     * The doctor villager's job-site block; DOCTOR_POI takes its block states from this block, and
     * registerDoctorPoi later maps each of those states to the POI.
     */
    public static final RegistryObject<Block> DOCTOR_BLOCK = BLOCKS.register("doctor_block", DoctorBlock::new);
    public static final RegistryObject<Block> OPEKIT_TABLE = BLOCKS.register("opekit_table", () -> new OpeKitTableBlock());
    /**
     * The property chain is applied in the order written; PushReaction.DESTROY makes a piston push
     * break the block instead of moving it. The block also has its own BlockItem,
     * CONTAMINATED_WATER_ITEM, under the same name.
     */
    public static final RegistryObject<Block> CONTAMINATED_WATER_BLOCK = BLOCKS.register("contaminated_water",
            () -> new ContaminatedWaterBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_222994_()
                    .m_60955_()
                    .m_280170_()
                    .m_278166_(PushReaction.DESTROY)));

    /* 方块物品 */
    public static final RegistryObject<Item> ECG_MONITOR_ITEM = ITEMS.register("ecg_monitor",
            () -> new BlockItem(ECG_MONITOR.get(), new Item.Properties()));
    /**
     * Block items call the block's get() inside their supplier. That works only because Forge
     * fires block registration before item registration; calling MRI.get() outside the lambda,
     * while the class is loading, would fail because nothing is registered yet.
     */
    public static final RegistryObject<Item> MRI_ITEM = ITEMS.register("mri",
            () -> new BlockItem(MRI.get(), new Item.Properties()));
    public static final RegistryObject<Item> MRI_BED_ITEM = ITEMS.register("mri_bed",
            () -> new BlockItem(MRI_BED.get(), new Item.Properties()));
    public static final RegistryObject<Item> XRAY_ITEM = ITEMS.register("xray",
            () -> new BlockItem(XRAY.get(), new Item.Properties()));
    public static final RegistryObject<Item> TUMETAI_POPI_ITEM = ITEMS.register("tumetai_popi",
            () -> new BlockItem(TUMETAI_POPI.get(), new Item.Properties()));
    public static final RegistryObject<Item> CENTRIFUGE_ITEM = ITEMS.register("centrifuge",
            () -> new BlockItem(CENTRIFUGE.get(), new Item.Properties()));
    public static final RegistryObject<Item> MEDICAL_PUMP_ITEM = ITEMS.register("medical_pump",
            () -> new BlockItem(MEDICAL_PUMP.get(), new Item.Properties()));
    public static final RegistryObject<Item> OPE_STATION_ITEM = ITEMS.register("ope_station",
            () -> new BlockItem(OPE_STATION.get(), new Item.Properties()));
    public static final RegistryObject<Item> OXYGEN_CONCENTRATOR_ITEM = ITEMS.register("oxygen_concentrator",
            () -> new BlockItem(OXYGEN_CONCENTRATOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> IV_STAND_ITEM = ITEMS.register("iv_stand",
            () -> new BlockItem(IV_STAND.get(), new Item.Properties()));
    /**
     * Each bed variant gets its own BlockItem, so a player places left and right halves with two
     * different items rather than one item choosing a side.
     */
    public static final RegistryObject<Item> MEDICAL_BED_L_ITEM = ITEMS.register("medical_bed_l",
            () -> new BlockItem(MEDICAL_BED_L.get(), new Item.Properties()));
    public static final RegistryObject<Item> MEDICAL_BED_R_ITEM = ITEMS.register("medical_bed_r",
            () -> new BlockItem(MEDICAL_BED_R.get(), new Item.Properties()));

    /**
     * Every BlockItem here uses a default Item.Properties, unlike most of the standalone items
     * further down, which pass values through m_41487_ or m_41503_.
     */
    public static final RegistryObject<Item> FUEL_MAKER_ITEM = ITEMS.register("fuel_maker",
            () -> new BlockItem(FUEL_MAKER.get(), new Item.Properties()));
    public static final RegistryObject<Item> FUEL_PUMP_ITEM = ITEMS.register("fuel_pump",
            () -> new BlockItem(FUEL_PUMP.get(), new Item.Properties()));
    /**
     * FUEL_BUCKET, DRUM, FUEL_DRUM and FUEL_DRUM_HALF are plain Item objects whose only setting is
     * m_41487_(1); any behaviour they have comes from other classes comparing against these
     * RegistryObjects.
     */
    public static final RegistryObject<Item> FUEL_BUCKET = ITEMS.register("fuel_bucket", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DRUM = ITEMS.register("drum", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FUEL_DRUM = ITEMS.register("fuel_drum", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FUEL_DRUM_HALF = ITEMS.register("fuel_drum_half", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The item id matches the block id "contaminated_water", as every BlockItem in this class does
     * except for the mobile power vehicle, whose item is not a BlockItem.
     */
    public static final RegistryObject<Item> CONTAMINATED_WATER_ITEM = ITEMS.register("contaminated_water",
            () -> new BlockItem(CONTAMINATED_WATER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PORTABLE_MEDICAL_DEVICE_ITEM = ITEMS.register("portable_medical_device",
            () -> new BlockItem(PORTABLE_MEDICAL_DEVICE.get(), new Item.Properties()));
    /**
     * Wraps the MedicineBoxBlock registered as FIRST_AID; this is the stack the level-2 doctor
     * trade hands out.
     */
    public static final RegistryObject<Item> FIRST_AID_ITEM = ITEMS.register("first_aid",
            () -> new BlockItem(FIRST_AID.get(), new Item.Properties()));
    public static final RegistryObject<Item> MICROSCOPE_ITEM = ITEMS.register("microscope",
            () -> new BlockItem(MICROSCOPE.get(), new Item.Properties()));
    public static final RegistryObject<Item> GENERATOR_ITEM = ITEMS.register("generator",
            () -> new BlockItem(GENERATOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> SMALL_GENERATOR_ITEM = ITEMS.register("small_generator",
            () -> new BlockItem(SMALL_GENERATOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> LARGE_BATTERY_ITEM = ITEMS.register("large_battery",
            () -> new BlockItem(LARGE_BATTERY.get(), new Item.Properties()));
    public static final RegistryObject<Item> BATTERY_ITEM = ITEMS.register("battery",
            () -> new BlockItem(BATTERY.get(), new Item.Properties()));
    public static final RegistryObject<Item> CABLE_ITEM = ITEMS.register("cable",
            () -> new BlockItem(CABLE.get(), new Item.Properties()));
    public static final RegistryObject<Item> ECMO_ITEM = ITEMS.register("ecmo",
            () -> new BlockItem(ECMO.get(), new Item.Properties()));
    public static final RegistryObject<Item> BREAKER_ITEM = ITEMS.register("breaker",
            () -> new BlockItem(BREAKER.get(), new Item.Properties()));
    public static final RegistryObject<Item> LOW_ENERGY_TRANSMITTER_ITEM = ITEMS.register("low_energy_transmitter",
            () -> new BlockItem(LOW_ENERGY_TRANSMITTER.get(), new Item.Properties()));
    public static final RegistryObject<Item> HIGH_ENERGY_TRANSMITTER_ITEM = ITEMS.register("high_energy_transmitter",
            () -> new BlockItem(HIGH_ENERGY_TRANSMITTER.get(), new Item.Properties()));
    /**
     * DOCTOR_BLOCK_ITEM lets players place the job-site block by hand; its block states are the
     * ones DOCTOR_POI matches.
     */
    public static final RegistryObject<Item> DOCTOR_BLOCK_ITEM = ITEMS.register("doctor_block",
            () -> new BlockItem(DOCTOR_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> OPEKIT_TABLE_ITEM = ITEMS.register("opekit_table",
            () -> new BlockItem(OPEKIT_TABLE.get(), new Item.Properties()));

    // 其他物品
    // ===== 病原学体系 =====
    public static final RegistryObject<Item> PETRI_DISH = ITEMS.register("petri_dish",
            () -> new Item(new Item.Properties()));
    /**
     * CottonSwabItem is the only specialised item in this pathogen group; USED_COTTON_SWAB and
     * SAMPLE are plain items that get their meaning from NBT or from code that checks for them.
     */
    public static final RegistryObject<Item> COTTON_SWAB = ITEMS.register("cotton_swab",
            () -> new CottonSwabItem(new Item.Properties()));
    public static final RegistryObject<Item> USED_COTTON_SWAB = ITEMS.register("used_cotton_swab",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The plain SAMPLE has no tag; the creative tab also lists a second SAMPLE stack carrying
     * DiseaseKey, Diseases and AllDiseases set to smallpox, built in the tab callback below.
     */
    public static final RegistryObject<Item> SAMPLE = ITEMS.register("sample",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Unlike the other medicines, which set m_41487_, this one sets m_41503_(5). It is crafted in
     * the medicine maker from four chemicals (W, BQ, BT, AK) and sold at doctor level 3 for 11.
     */
    public static final RegistryObject<Item> ORE_PREVENTION_MEDICINE = ITEMS.register("ore_prevention_medicine",
            () -> new OrePreventionMedicineItem(new Item.Properties().m_41503_(5)));
    // ===== USB =====
    public static final RegistryObject<Item> USB_FLASH_MEMORY = ITEMS.register("usb_flash_memory",
            () -> new Item(new Item.Properties().m_41487_(1)));
    // ===== 疫苗（每种基础+龙蛋专属）=====
    public static final RegistryObject<Item> VACCINE_TETANUS = ITEMS.register("vaccine_tetanus",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "tetanus", false));
    /**
     * Vaccines come in pairs that share one disease key; the boolean is false for the base entry
     * and true for the _dragon entry. The 14 keys used by these pairs are the same strings, in the
     * same order, that the constructor passes to VaccineRegistry.registerDisease.
     */
    public static final RegistryObject<Item> VACCINE_TETANUS_DRAGON = ITEMS.register("vaccine_tetanus_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "tetanus", true));
    public static final RegistryObject<Item> VACCINE_INFLUENZA = ITEMS.register("vaccine_influenza",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "influenza", false));
    public static final RegistryObject<Item> VACCINE_INFLUENZA_DRAGON = ITEMS.register("vaccine_influenza_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "influenza", true));
    public static final RegistryObject<Item> VACCINE_COVID = ITEMS.register("vaccine_covid",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "covid", false));
    public static final RegistryObject<Item> VACCINE_COVID_DRAGON = ITEMS.register("vaccine_covid_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "covid", true));
    public static final RegistryObject<Item> VACCINE_MEASLES = ITEMS.register("vaccine_measles",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "measles", false));
    public static final RegistryObject<Item> VACCINE_MEASLES_DRAGON = ITEMS.register("vaccine_measles_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "measles", true));
    public static final RegistryObject<Item> VACCINE_MUMPS = ITEMS.register("vaccine_mumps",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "mumps", false));
    public static final RegistryObject<Item> VACCINE_MUMPS_DRAGON = ITEMS.register("vaccine_mumps_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "mumps", true));
    public static final RegistryObject<Item> VACCINE_POLIO = ITEMS.register("vaccine_polio",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "polio", false));
    public static final RegistryObject<Item> VACCINE_POLIO_DRAGON = ITEMS.register("vaccine_polio_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "polio", true));
    public static final RegistryObject<Item> VACCINE_JAPANESE_ENCEPHALITIS = ITEMS.register("vaccine_japanese_encephalitis",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "japanese_encephalitis", false));
    public static final RegistryObject<Item> VACCINE_JAPANESE_ENCEPHALITIS_DRAGON = ITEMS.register("vaccine_japanese_encephalitis_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "japanese_encephalitis", true));
    /**
     * The key "yellow_fever" uses an underscore, as do "japanese_encephalitis" and "dengue_fever";
     * every other place that names these diseases has to use exactly this form for the keys to
     * match.
     */
    public static final RegistryObject<Item> VACCINE_YELLOW_FEVER = ITEMS.register("vaccine_yellow_fever",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "yellow_fever", false));
    public static final RegistryObject<Item> VACCINE_YELLOW_FEVER_DRAGON = ITEMS.register("vaccine_yellow_fever_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "yellow_fever", true));
    public static final RegistryObject<Item> VACCINE_RABIES = ITEMS.register("vaccine_rabies",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "rabies", false));
    public static final RegistryObject<Item> VACCINE_RABIES_DRAGON = ITEMS.register("vaccine_rabies_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "rabies", true));
    public static final RegistryObject<Item> VACCINE_CHOLERA = ITEMS.register("vaccine_cholera",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "cholera", false));
    public static final RegistryObject<Item> VACCINE_CHOLERA_DRAGON = ITEMS.register("vaccine_cholera_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "cholera", true));
    public static final RegistryObject<Item> VACCINE_DENGUE_FEVER = ITEMS.register("vaccine_dengue_fever",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "dengue_fever", false));
    public static final RegistryObject<Item> VACCINE_DENGUE_FEVER_DRAGON = ITEMS.register("vaccine_dengue_fever_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "dengue_fever", true));
    public static final RegistryObject<Item> VACCINE_EBOLA = ITEMS.register("vaccine_ebola",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "ebola", false));
    public static final RegistryObject<Item> VACCINE_EBOLA_DRAGON = ITEMS.register("vaccine_ebola_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "ebola", true));
    public static final RegistryObject<Item> VACCINE_MALARIA = ITEMS.register("vaccine_malaria",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "malaria", false));
    public static final RegistryObject<Item> VACCINE_MALARIA_DRAGON = ITEMS.register("vaccine_malaria_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "malaria", true));
    /**
     * "smallpox" is also the key the creative tab writes into its marked sample, so that tab stack
     * and this vaccine pair refer to the same disease string.
     */
    public static final RegistryObject<Item> VACCINE_SMALLPOX = ITEMS.register("vaccine_smallpox",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "smallpox", false));
    public static final RegistryObject<Item> VACCINE_SMALLPOX_DRAGON = ITEMS.register("vaccine_smallpox_dragon",
            () -> new VaccineItem(new Item.Properties().m_41487_(16), "smallpox", true));
    // ===== 其他 =====
    public static final RegistryObject<Item> POPI_BOTORU = ITEMS.register("popi_botoru",
            () -> new PopiBotoruItem(new Item.Properties().m_41487_(16)));
    /**
     * BLOOD_PACK and IV_VITAMIN_B1 are plain items with m_41487_(16); neither gets a
     * medicine-maker recipe in registerMedicineMakerRecipes.
     */
    public static final RegistryObject<Item> BLOOD_PACK = ITEMS.register("blood_pack",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_VITAMIN_B1 = ITEMS.register("iv_vitamin_b1",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * The only armour item registered here: MaskItem gets ModArmorMaterials.MASK and the HELMET
     * slot type. It is the cheapest doctor trade, one Items.f_42616_ for one mask at level 1.
     */
    public static final RegistryObject<Item> MASK = ITEMS.register("mask",
            () -> new com.example.examplemod.item.MaskItem(ModArmorMaterials.MASK, ArmorItem.Type.HELMET,
                    new Item.Properties()));
    /**
     * THERMOMETER and the four measuring items after it each pass m_41487_(1) and carry their own
     * item class, so any reading they report comes from that class, not from this registration.
     */
    public static final RegistryObject<Item> THERMOMETER = ITEMS.register("thermometer",
            () -> new ThermometerItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> BLOOD_PRESSURE_MONITOR = ITEMS.register("blood_pressure_monitor",
            () -> new BloodPressureMonitorItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GLUCOSE_METER = ITEMS.register("glucose_meter",
            () -> new GlucoseMeterItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> PULSE_OXIMETER = ITEMS.register("pulse_oximeter",
            () -> new PulseOximeterItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> STETHOSCOPE = ITEMS.register("stethoscope",
            () -> new StethoscopeItem(new Item.Properties().m_41487_(1)));
    /**
     * The registry path "929_badge" starts with a digit, which resource paths allow but Java
     * identifiers do not, hence the field name BADGE_929.
     */
    public static final RegistryObject<Item> BADGE_929 = ITEMS.register("929_badge",
            () -> new Badge929Item(new Item.Properties().m_41487_(1)));
    /**
     * REPAIR_WRENCH chains m_41487_(1) and m_41503_(5), the only item here combining both;
     * ADVANCED_REPAIR_KIT below is built with no arguments, so its class supplies its own
     * properties.
     */
    public static final RegistryObject<Item> REPAIR_WRENCH = ITEMS.register("repair_wrench",
            () -> new RepairWrenchItem(new Item.Properties().m_41487_(1).m_41503_(5)));
    public static final RegistryObject<Item> ADVANCED_REPAIR_KIT = ITEMS.register("advanced_repair_kit",
            () -> new AdvancedRepairKitItem());

    /* 救护车 */
    public static final RegistryObject<Item> CAR_ENGINE = ITEMS.register("car_engine",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * CAR_ENGINE, AMBULANCE_BODY and TIRE are plain parts; TIRE passes 16 to m_41487_ where the
     * two larger parts pass 1.
     */
    public static final RegistryObject<Item> AMBULANCE_BODY = ITEMS.register("ambulance_body",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> TIRE = ITEMS.register("tire",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * CALL_929 has its own item class; the ambulance item itself, AMBULANCE_ITEM, is registered
     * further down beside the medicine maker.
     */
    public static final RegistryObject<Item> CALL_929 = ITEMS.register("call_929",
            () -> new Call929Item(new Item.Properties().m_41487_(1)));

    /* 手术 */
    public static final RegistryObject<Item> SURGERY_TOOLS = ITEMS.register("surgery_tools",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * ANESTHESIA is a plain item separate from ANESTHESIA_INJECTION; only the injection has a
     * medicine-maker recipe in this class.
     */
    public static final RegistryObject<Item> ANESTHESIA = ITEMS.register("anesthesia",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * CEFAZOLIN is a plain Item rather than an OralMedicineItem, yet it is the output of the P +
     * AN + AE recipe in registerMedicineMakerRecipes.
     */
    public static final RegistryObject<Item> CEFAZOLIN = ITEMS.register("cefazolin",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /* 混合液 */
    public static final RegistryObject<Item> MIXTURE_K1 = ITEMS.register("mixture_k1",
            () -> new Item(new Item.Properties()));
    /**
     * The K-numbered mixtures and the magic potion intermediates use a default Item.Properties;
     * none of them appears in registerMedicineMakerRecipes.
     */
    public static final RegistryObject<Item> MIXTURE_K2 = ITEMS.register("mixture_k2",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_POTION_1_RAW = ITEMS.register("magic_potion_1_raw",
            () -> new Item(new Item.Properties()));
    /**
     * MAGIC_POTION_1 is a plain Item with m_41487_(16), while potions 2 to 5 are OralMedicineItem
     * instances.
     */
    public static final RegistryObject<Item> MAGIC_POTION_1 = ITEMS.register("magic_potion_1",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> MIXTURE_K3 = ITEMS.register("mixture_k3",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K4 = ITEMS.register("mixture_k4",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_POTION_2_H1 = ITEMS.register("magic_potion_2_h1",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_POTION_2_H2 = ITEMS.register("magic_potion_2_h2",
            () -> new Item(new Item.Properties()));
    /**
     * The three-argument OralMedicineItem form, used by magic potions 2, 3, 4 and 5, passes false
     * and UseAnim.DRINK; the other oral medicines use the one- or two-argument forms.
     */
    public static final RegistryObject<Item> MAGIC_POTION_2 = ITEMS.register("magic_potion_2",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), false, UseAnim.DRINK));

    public static final RegistryObject<Item> MIXTURE_K5 = ITEMS.register("mixture_k5",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K6 = ITEMS.register("mixture_k6",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K7 = ITEMS.register("mixture_k7",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K8 = ITEMS.register("mixture_k8",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_POTION_3 = ITEMS.register("magic_potion_3",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), false, UseAnim.DRINK));
    public static final RegistryObject<Item> MIXTURE_K9 = ITEMS.register("mixture_k9",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K10 = ITEMS.register("mixture_k10",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K11 = ITEMS.register("mixture_k11",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MIXTURE_K12 = ITEMS.register("mixture_k12",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGIC_POTION_4 = ITEMS.register("magic_potion_4",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), false, UseAnim.DRINK));
    public static final RegistryObject<Item> MAGIC_POTION_5 = ITEMS.register("magic_potion_5",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), false, UseAnim.DRINK));

    /* 化学物质体系 A-CA */
    public static final RegistryObject<Item> CHEMICAL_A = ITEMS.register("chemical_a", () -> new ChemicalItem(new Item.Properties()));
    /**
     * Chemicals A through CA are identical ChemicalItem instances that differ only by id. The
     * letters run A to Z, AA to AZ, BA to BZ and then CA, 79 entries in all, and each is the
     * output of exactly one single-input recipe in registerMedicineMakerRecipes.
     */
    public static final RegistryObject<Item> CHEMICAL_B = ITEMS.register("chemical_b", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_C = ITEMS.register("chemical_c", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_D = ITEMS.register("chemical_d", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_E = ITEMS.register("chemical_e", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_F = ITEMS.register("chemical_f", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_G = ITEMS.register("chemical_g", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_H = ITEMS.register("chemical_h", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_I = ITEMS.register("chemical_i", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_J = ITEMS.register("chemical_j", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_K = ITEMS.register("chemical_k", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_L = ITEMS.register("chemical_l", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_M = ITEMS.register("chemical_m", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_N = ITEMS.register("chemical_n", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_O = ITEMS.register("chemical_o", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_P = ITEMS.register("chemical_p", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_Q = ITEMS.register("chemical_q", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_R = ITEMS.register("chemical_r", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_S = ITEMS.register("chemical_s", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_T = ITEMS.register("chemical_t", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_U = ITEMS.register("chemical_u", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_V = ITEMS.register("chemical_v", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_W = ITEMS.register("chemical_w", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_X = ITEMS.register("chemical_x", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_Y = ITEMS.register("chemical_y", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_Z = ITEMS.register("chemical_z", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AA = ITEMS.register("chemical_aa", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AB = ITEMS.register("chemical_ab", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AC = ITEMS.register("chemical_ac", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AD = ITEMS.register("chemical_ad", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AE = ITEMS.register("chemical_ae", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AF = ITEMS.register("chemical_af", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AG = ITEMS.register("chemical_ag", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AH = ITEMS.register("chemical_ah", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AI = ITEMS.register("chemical_ai", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AJ = ITEMS.register("chemical_aj", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AK = ITEMS.register("chemical_ak", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AL = ITEMS.register("chemical_al", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AM = ITEMS.register("chemical_am", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AN = ITEMS.register("chemical_an", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AO = ITEMS.register("chemical_ao", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AP = ITEMS.register("chemical_ap", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AQ = ITEMS.register("chemical_aq", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AR = ITEMS.register("chemical_ar", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AS = ITEMS.register("chemical_as", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AT = ITEMS.register("chemical_at", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AU = ITEMS.register("chemical_au", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AV = ITEMS.register("chemical_av", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AW = ITEMS.register("chemical_aw", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AX = ITEMS.register("chemical_ax", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AY = ITEMS.register("chemical_ay", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_AZ = ITEMS.register("chemical_az", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BA = ITEMS.register("chemical_ba", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BB = ITEMS.register("chemical_bb", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BC = ITEMS.register("chemical_bc", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BD = ITEMS.register("chemical_bd", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BE = ITEMS.register("chemical_be", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BF = ITEMS.register("chemical_bf", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BG = ITEMS.register("chemical_bg", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BH = ITEMS.register("chemical_bh", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BI = ITEMS.register("chemical_bi", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BJ = ITEMS.register("chemical_bj", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BK = ITEMS.register("chemical_bk", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BL = ITEMS.register("chemical_bl", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BM = ITEMS.register("chemical_bm", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BN = ITEMS.register("chemical_bn", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BO = ITEMS.register("chemical_bo", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BP = ITEMS.register("chemical_bp", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BQ = ITEMS.register("chemical_bq", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BR = ITEMS.register("chemical_br", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BS = ITEMS.register("chemical_bs", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BT = ITEMS.register("chemical_bt", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BU = ITEMS.register("chemical_bu", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BV = ITEMS.register("chemical_bv", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BW = ITEMS.register("chemical_bw", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BX = ITEMS.register("chemical_bx", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BY = ITEMS.register("chemical_by", () -> new ChemicalItem(new Item.Properties()));
    public static final RegistryObject<Item> CHEMICAL_BZ = ITEMS.register("chemical_bz", () -> new ChemicalItem(new Item.Properties()));
    /**
     * CHEMICAL_CA is the last chemical, and the last addSimpleRecipe call targets it; a new
     * chemical needs both a field here and a line in that recipe block.
     */
    public static final RegistryObject<Item> CHEMICAL_CA = ITEMS.register("chemical_ca", () -> new ChemicalItem(new Item.Properties()));

    /* 新仪器 */
    public static final RegistryObject<Block> MEDICINE_MAKER = BLOCKS.register("medicine_maker", () -> new MedicineMakerBlock());
    /**
     * The medicine maker's block and item are declared here rather than with the other devices;
     * declaration order does not matter because both suppliers run only during their registry
     * events.
     */
    public static final RegistryObject<Item> MEDICINE_MAKER_ITEM = ITEMS.register("medicine_maker",
            () -> new BlockItem(MEDICINE_MAKER.get(), new Item.Properties()));
    /**
     * CANCER_TREATMENT and CTD_BED use two different block classes, CancerTreatmentBlock and
     * CancerTreatmentBedBlock, each with its own BlockItem.
     */
    public static final RegistryObject<Block> CANCER_TREATMENT = BLOCKS.register("cancer_treatment", CancerTreatmentBlock::new);
    public static final RegistryObject<Item> CANCER_TREATMENT_ITEM = ITEMS.register("cancer_treatment",
            () -> new BlockItem(CANCER_TREATMENT.get(), new Item.Properties()));
    /**
     * AMBULANCE_ITEM is an AmbulanceItem with m_41487_(1), separate from the ambulance part items
     * registered earlier.
     */
    public static final RegistryObject<Item> AMBULANCE_ITEM = ITEMS.register("ambulance",
            () -> new AmbulanceItem(new Item.Properties().m_41487_(1)));
    /* 医生车 */
    public static final RegistryObject<Item> DOCTOR_CAR_BODY = ITEMS.register("doctor_car_body",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * DOCTOR_CAR_ITEM is a DoctorCarItem, while DOCTOR_CAR_BODY just above is a plain part item.
     */
    public static final RegistryObject<Item> DOCTOR_CAR_ITEM = ITEMS.register("doctor_car",
            () -> new DoctorCarItem(new Item.Properties().m_41487_(1)));
    /* 移动电力车 */
    public static final RegistryObject<Item> MOBILE_POWER_VEHICLE_ITEM = ITEMS.register("mobile_power_vehicle",
            () -> new MobilePowerVehicleItem(new Item.Properties().m_41487_(1)));
    /**
     * MOBILE_POWER_VEHICLE_BODY is a plain part; MOBILE_POWER_VEHICLE_ITEM above, which shares the
     * id "mobile_power_vehicle" with the block below, is a MobilePowerVehicleItem rather than a
     * BlockItem for that block.
     */
    public static final RegistryObject<Item> MOBILE_POWER_VEHICLE_BODY = ITEMS.register("mobile_power_vehicle_body",
            () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * The block registry and the item registry each hold one "mobile_power_vehicle" entry; since
     * they are different registers, the shared name is allowed.
     */
    public static final RegistryObject<Block> MOBILE_POWER_VEHICLE_BLOCK = BLOCKS.register("mobile_power_vehicle", MobilePowerVehicleBlock::new);
    /* 担架 */
    public static final RegistryObject<Item> STRETCHER_ITEM = ITEMS.register("stretcher",
            () -> new StretcherItem(new Item.Properties().m_41487_(1)));
    /**
     * Registered under the short id "ctd_bed" and backed by CancerTreatmentBedBlock; its BlockItem
     * keeps the same id.
     */
    public static final RegistryObject<Block> CTD_BED = BLOCKS.register("ctd_bed", CancerTreatmentBedBlock::new);
    public static final RegistryObject<Item> CTD_BED_ITEM = ITEMS.register("ctd_bed",
            () -> new BlockItem(CTD_BED.get(), new Item.Properties()));

    /* 注射器 */
    public static final RegistryObject<Item> SYRINGE = ITEMS.register("syringe",
            () -> new SyringeItem(new Item.Properties().m_41487_(1).m_41503_(32)));
    /**
     * SYRINGE, just above, combines m_41487_(1) with m_41503_(32) and is appended as the last
     * input of every injection recipe. BLOOD_FILLED_SYRINGE is a separate plain item with
     * m_41487_(16).
     */
    public static final RegistryObject<Item> BLOOD_FILLED_SYRINGE = ITEMS.register("blood_filled_syringe",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /* 口服药 */
    public static final RegistryObject<Item> COLD_MEDICINE = ITEMS.register("cold_medicine",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), true));
    /**
     * Oral medicines use either the one-argument OralMedicineItem constructor or the two-argument
     * one with true; among these registrations only cold medicine, cough suppressant, antiemetic
     * and stomach medicine pass true.
     */
    public static final RegistryObject<Item> ANTIPYRETIC_ANALGESIC = ITEMS.register("antipyretic_analgesic",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> COUGH_SUPPRESSANT = ITEMS.register("cough_suppressant",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), true));
    public static final RegistryObject<Item> OSELTAMIVIR = ITEMS.register("oseltamivir",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    /**
     * ISONIAZID is both a crafted medicine (from F, M and U) and the only non-chemical input of an
     * injection recipe: ISONIAZID plus SYRINGE gives ISONIAZID_INJECTION.
     */
    public static final RegistryObject<Item> ISONIAZID = ITEMS.register("isoniazid",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> RIFAMPICIN = ITEMS.register("rifampicin",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PYRAZINAMIDE = ITEMS.register("pyrazinamide",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ETHAMBUTOL = ITEMS.register("ethambutol",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BILASTINE = ITEMS.register("bilastine",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    /**
     * ZANAMIVIR_INHALER is registered as an OralMedicineItem like the tablets around it, so it
     * follows the same use behaviour as those tablets.
     */
    public static final RegistryObject<Item> ZANAMIVIR_INHALER = ITEMS.register("zanamivir_inhaler",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));

    /* 注射药 */
    public static final RegistryObject<Item> ISONIAZID_INJECTION = ITEMS.register("isoniazid_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * The injection items are plain Items with m_41487_(16). They are outputs of
     * addInjectionRecipe, which is why each of their recipes needs a syringe.
     */
    public static final RegistryObject<Item> EPINEPHRINE_INJECTION = ITEMS.register("epinephrine_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PENICILLIN_INJECTION = ITEMS.register("penicillin_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> TETANUS_IMMUNOGLOBULIN_INJECTION = ITEMS.register("tetanus_immunoglobulin_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SEDATIVE_INJECTION = ITEMS.register("sedative_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ANESTHESIA_INJECTION = ITEMS.register("anesthesia_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * Although placed after the injection items, CLINDAMYCIN, SERTRALINE, ANTIEMETIC and
     * SLEEPING_PILL are OralMedicineItem instances.
     */
    public static final RegistryObject<Item> CLINDAMYCIN = ITEMS.register("clindamycin",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SERTRALINE = ITEMS.register("sertraline",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ANTIEMETIC = ITEMS.register("antiemetic",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), true));
    public static final RegistryObject<Item> SLEEPING_PILL = ITEMS.register("sleeping_pill",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));

    /**
     * ANTIPYRETIC_ORAL is crafted from the single chemical BU, while ANTIPYRETIC_ANALGESIC needs
     * BA and BX; they are distinct items.
     */
    public static final RegistryObject<Item> ANTIPYRETIC_ORAL = ITEMS.register("antipyretic_oral",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PAINKILLER_ORAL = ITEMS.register("painkiller_oral",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    /**
     * ANTIPYRETIC_INJECTION needs BH, BD and a syringe and is sold at doctor level 4 for 8;
     * PAINKILLER_INJECTION needs three chemicals plus a syringe.
     */
    public static final RegistryObject<Item> ANTIPYRETIC_INJECTION = ITEMS.register("antipyretic_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PAINKILLER_INJECTION = ITEMS.register("painkiller_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * IV items are plain Items made through addMedicineRecipe, so unlike the injections their
     * recipes do not consume a syringe.
     */
    public static final RegistryObject<Item> IV_DOXYCYCLINE = ITEMS.register("iv_doxycycline",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_VANCOMYCIN = ITEMS.register("iv_vancomycin",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /* 点滴系列 */
    public static final RegistryObject<Item> IV_CLEAN_WATER = ITEMS.register("iv_clean_water",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * IV_BAG and CLEAN_WATER have no recipe in this class; IV_CLEAN_WATER, above, is the level-3
     * doctor trade priced at 5.
     */
    public static final RegistryObject<Item> IV_BAG = ITEMS.register("iv_bag",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> CLEAN_WATER = ITEMS.register("clean_water",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * The IV magic potions are plain items with m_41487_(16), separate from the drinkable
     * OralMedicineItem potions.
     */
    public static final RegistryObject<Item> IV_MAGIC_POTION_1 = ITEMS.register("iv_magic_potion_1",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_MAGIC_POTION_2 = ITEMS.register("iv_magic_potion_2",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_MAGIC_POTION_3 = ITEMS.register("iv_magic_potion_3",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_MAGIC_POTION_4 = ITEMS.register("iv_magic_potion_4",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_MAGIC_POTION_5 = ITEMS.register("iv_magic_potion_5",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /* 药物补充 */
    public static final RegistryObject<Item> XOCOVA = ITEMS.register("xocova",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    /**
     * WARFARIN needs only BJ and BT, while STOMACH_MEDICINE shares BJ and adds BY, so both come
     * from overlapping chemical stock.
     */
    public static final RegistryObject<Item> WARFARIN = ITEMS.register("warfarin",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> AZITHROMYCIN = ITEMS.register("azithromycin",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> AVIGAN = ITEMS.register("avigan",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ANTICANCER_ORAL = ITEMS.register("anticancer_oral",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> STOMACH_MEDICINE = ITEMS.register("stomach_medicine",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16), true));
    /**
     * VITAMIN_C and IRON_SUPPLEMENT pass 20 to m_41499_, a setting no other item here uses. Both
     * are doctor trades, iron at level 1 and vitamin C at level 2.
     */
    public static final RegistryObject<Item> VITAMIN_C = ITEMS.register("vitamin_c",
            () -> new VitaminCItem(new Item.Properties().m_41499_(20)));
    public static final RegistryObject<Item> IRON_SUPPLEMENT = ITEMS.register("iron_supplement",
            () -> new IronSupplementItem(new Item.Properties().m_41499_(20)));
    /**
     * ACETAMINOPHEN is crafted from BU, BA and BD, which also feed ANTIPYRETIC_ORAL,
     * ANTIPYRETIC_ANALGESIC and ANTIPYRETIC_INJECTION respectively.
     */
    public static final RegistryObject<Item> ACETAMINOPHEN = ITEMS.register("acetaminophen",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ARTEMETHER = ITEMS.register("artemether",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> LUMEFANTRINE = ITEMS.register("lumefantrine",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ALBENDAZOLE = ITEMS.register("albendazole",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> DOXYCYCLINE_ORAL = ITEMS.register("doxycycline_oral",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    /**
     * NITROGLYCERIN comes from CA, AT and AU, and IV_NITROGLYCERIN is a separate plain item
     * registered below.
     */
    public static final RegistryObject<Item> NITROGLYCERIN = ITEMS.register("nitroglycerin",
            () -> new OralMedicineItem(new Item.Properties().m_41487_(16)));
    // 注射
    public static final RegistryObject<Item> HEPARIN_INJECTION = ITEMS.register("heparin_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * RABIES_IMMUNOGLOBULIN_INJECTION is crafted from BN, BM, AW and a syringe and is also sold at
     * doctor level 4 for 10.
     */
    public static final RegistryObject<Item> RABIES_IMMUNOGLOBULIN_INJECTION = ITEMS.register("rabies_immunoglobulin_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> METOPROLOL_INJECTION = ITEMS.register("metoprolol_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ANTIHISTAMINE_INJECTION = ITEMS.register("antihistamine_injection",
            () -> new Item(new Item.Properties().m_41487_(16)));
    // 点滴
    public static final RegistryObject<Item> IV_REMDESIVIR = ITEMS.register("iv_remdesivir",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * The IV items in this group are plain Items with m_41487_(16); the recipes that produce
     * several of them sit under the IV headings in registerMedicineMakerRecipes.
     */
    public static final RegistryObject<Item> IV_DEXAMETHASONE = ITEMS.register("iv_dexamethasone",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_AZITHROMYCIN = ITEMS.register("iv_azithromycin",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * IV_ANTICANCER shares BC, BT and AZ with ANTICANCER_ORAL, and only the fourth input differs
     * (X instead of AU), so the two are told apart by that fourth chemical.
     */
    public static final RegistryObject<Item> IV_ANTICANCER = ITEMS.register("iv_anticancer",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_ACETAMINOPHEN = ITEMS.register("iv_acetaminophen",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_ARTESUNATE = ITEMS.register("iv_artesunate",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_MEFLOQUINE = ITEMS.register("iv_mefloquine",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_CIPROFLOXACIN = ITEMS.register("iv_ciprofloxacin",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> IV_MEBENDAZOLE = ITEMS.register("iv_mebendazole",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * The last IV entry; BANDAGE follows with a default Item.Properties and its own BandageItem
     * class.
     */
    public static final RegistryObject<Item> IV_NITROGLYCERIN = ITEMS.register("iv_nitroglycerin",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /* 绷带 */

    public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage",
            () -> new BandageItem(new Item.Properties()));
    /**
     * AED passes m_41487_(1) and has its own AEDItem class.
     */
    public static final RegistryObject<Item> AED = ITEMS.register("aed",
            () -> new AEDItem(new Item.Properties().m_41487_(1)));
    /* 医疗指南书 */
    public static final RegistryObject<Item> MEDICAL_BOOK = ITEMS.register("medical_book",
            () -> new MedicalBookItem(new Item.Properties().m_41487_(1)));
    /**
     * Each language variant of the medical book is a separate item class; MEDICAL_BOOK is the
     * level-4 doctor trade at 28, and none of them is the Patchouli manual given in onPlayerLogin.
     */
    public static final RegistryObject<Item> MEDICAL_BOOK_EN = ITEMS.register("medical_book_en",
            () -> new MedicalBookEnItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MEDICAL_BOOK_ZH = ITEMS.register("medical_book_zh",
            () -> new MedicalBookZhItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MEDICAL_BOOK_RU = ITEMS.register("medical_book_ru",
            () -> new MedicalBookRuItem(new Item.Properties().m_41487_(1)));

    /* 村民秘制药液 */
    public static final RegistryObject<Item> VILLAGER_SECRET_POTION_A = ITEMS.register("villager_secret_potion_a",
            () -> new VillagerSecretPotionItem(VillagerSecretPotionItem.PotionType.A));
    /**
     * The secret potions take only a VillagerSecretPotionItem.PotionType value, so their
     * properties come from that class. All three are sold at doctor level 5 for 25 each.
     */
    public static final RegistryObject<Item> VILLAGER_SECRET_POTION_B = ITEMS.register("villager_secret_potion_b",
            () -> new VillagerSecretPotionItem(VillagerSecretPotionItem.PotionType.B));
    public static final RegistryObject<Item> VILLAGER_SECRET_POTION_C = ITEMS.register("villager_secret_potion_c",
            () -> new VillagerSecretPotionItem(VillagerSecretPotionItem.PotionType.C));

    /* 医生 */
    public static final RegistryObject<PoiType> DOCTOR_POI = POI_TYPES.register("doctor",
            () -> new PoiType(ImmutableSet.copyOf(DOCTOR_BLOCK.get().m_49965_().m_61056_()), 1, 1));
    /**
     * DOCTOR_POI, just above, builds its PoiType from DOCTOR_BLOCK's m_49965_().m_61056_() set
     * with 1 and 1 as the remaining arguments. Both job-site predicates of the profession accept a
     * POI holder only when its m_203334_() result is the same instance as DOCTOR_POI.get(),
     * compared with ==; the two empty sets and null fill the remaining constructor arguments.
     */
    public static final RegistryObject<VillagerProfession> DOCTOR_PROFESSION = VILLAGER_PROFESSIONS.register("doctor",
            () -> new VillagerProfession("doctor",
                    (Holder<PoiType> h) -> h.m_203334_() == DOCTOR_POI.get(),
                    (Holder<PoiType> h) -> h.m_203334_() == DOCTOR_POI.get(),
                    ImmutableSet.of(), ImmutableSet.of(), null));

    /**
     * The builder receives a literal title, an icon supplier, a display callback and a final build
     * call. The icon and callback lambdas run only when the tab is used, after items exist, so
     * reading ECG_MONITOR_ITEM and SAMPLE there works.
     */
    public static final RegistryObject<CreativeModeTab> MEDICAL_TAB = CREATIVE_TABS.register("medical_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Medical Mod"))
                    .m_257737_(() -> new ItemStack(ECG_MONITOR_ITEM.get()))
                    .m_257501_((params, output) -> {
                        // Adds every RegistryObject collected by ITEMS, so block items, chemicals,
                        // vaccines and medicines all appear without a hand-written list; the plain
                        // SAMPLE is among them.
                        ITEMS.getEntries().forEach(e -> output.m_246326_(e.get()));
                        // 标记样品（天花）：写入病原学NBT
                        ItemStack markedSample = new ItemStack(SAMPLE.get());
                        // A new stack is built each time the callback runs; its tag comes from
                        // m_41784_ on that stack and is then filled with the three keys below.
                        CompoundTag sNbt = markedSample.m_41784_();
                        sNbt.m_128359_("DiseaseKey", "smallpox");
                        ListTag sDiseases = new ListTag();
                        // Diseases ends up holding one string, "smallpox"; AllDiseases is written
                        // from sDiseases.m_6426_() rather than from sDiseases itself, with the
                        // same single-entry content.
                        sDiseases.add(StringTag.m_129297_("smallpox"));
                        sNbt.m_128365_("Diseases", sDiseases);
                        sNbt.m_128365_("AllDiseases", sDiseases.m_6426_());
                        // The translation key item.medicalmod.smallpox_sample_creative in
                        // LIGHT_PURPLE sets this stack apart from the untagged SAMPLE added by the
                        // loop above.
                        markedSample.m_41714_(Component.m_237115_(
                                "item.medicalmod.smallpox_sample_creative")
                                .m_130940_(ChatFormatting.LIGHT_PURPLE));
                        // Added after the loop, so the marked sample is listed after every
                        // registered item.
                        output.m_246342_(markedSample);
                    })
                    .m_257652_());

    /**
     * Runs once while FML loads the mod. The config is registered first; then every deferred
     * register and helper registry is attached to the mod bus. Those attachments have to happen
     * here, before the registry events fire, or the entries are never created.
     */
    public ExampleMod() {
        MedicalModConfig.register();
        // The mod bus carries registry and lifecycle events such as FMLCommonSetupEvent; the Forge
        // bus, registered further down, carries gameplay events such as login and villager trades.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // The order of these register calls does not decide registration order; Forge fills blocks
        // before items regardless, which the BlockItem suppliers rely on.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        CREATIVE_TABS.register(bus);
        POI_TYPES.register(bus);
        VILLAGER_PROFESSIONS.register(bus);
        PROCESSOR_TYPES.register(bus);
        // Registries kept in other classes are attached the same way, some through a public
        // DeferredRegister field and some through a register(bus) helper.
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(bus);
        ModMenus.MENUS.register(bus);
        ModEntities.ENTITY_TYPES.register(bus);
        ModSounds.register(bus);
        ModEffects.register(bus);
        ModFluids.register(bus);
        ModRecipes.register(bus);
        ModFeatures.register(bus);
        // The network setup takes no bus argument, unlike the registry helpers around it.
        MedicalModNetwork.register();
        // Subscribes commonSetup by method reference; that handler then runs recipe registration
        // and queues the POI mapping.
        bus.addListener(this::commonSetup);
        // Registers this instance, so its non-static @SubscribeEvent methods (commands, server
        // start, login, villager trades) receive Forge bus events; the static ModEvents class is
        // subscribed separately through its own annotation.
        MinecraftForge.EVENT_BUS.register(this);
        /* ===== 疾病初始化 ===== */
        ColdDisease.init();
        // Each disease class exposes a static init with no arguments, called once here during mod
        // construction, before any world loads.
        PlagueDisease.init();
        CellulitisDisease.init();
        CholeraDisease.init();
        TuberculosisDisease.init();
        BeriberiDisease.init();
        PTSDDisease.init();
        SmallpoxDisease.init();
        OreDisease.init();
        InfluenzaDisease.init();
        YellowFeverDisease.init();
        MilkAllergyDisease.init();
        ZombieDisease.init();
        CrohnsDisease.init();
        TetanusDisease.init();
        MumpsDisease.init();
        MycoplasmaPneumoniaDisease.init();
        CovidDisease.init();
        EbolaDisease.init();
        MeaslesDisease.init();
        PolioDisease.init();
        EconomyClassSyndromeDisease.init();
        CancerDisease.init();

        // The init calls continue in three groups separated only by blank lines; each group
        // follows the same pattern.
        RabiesDisease.init();
        JapaneseEncephalitisDisease.init();
        DengueFeverDisease.init();
        MalariaDisease.init();
        SalmonellaDisease.init();
        CampylobacterDisease.init();
        NorovirusDisease.init();
        EchinococcosisDisease.init();

        PsittacosisDisease.init();
        MyocardialInfarctionDisease.init();
        SarsDisease.init();
        AnisakiasisDisease.init();

        // 注册可在显微镜中制作疫苗的疾病
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("tetanus");
        // These are the same 14 strings the VaccineItem pairs use, in the same order. Diseases
        // such as cold or zombie get an init call above but are not passed here.
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("influenza");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("covid");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("measles");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("mumps");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("polio");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("japanese_encephalitis");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("yellow_fever");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("rabies");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("cholera");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("dengue_fever");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("ebola");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("malaria");
        MicroscopeBlockEntity.VaccineRegistry.registerDisease("smallpox");
    }

    /**
     * Handles the mod-bus setup event. Recipes are added directly inside the handler, while the
     * POI mapping is passed to enqueueWork, which runs it on the main thread after parallel setup.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Medical Mod Setup Complete");
        // Runs after all registries are filled, which the recipe helpers need because they call
        // get() on item RegistryObjects.
        registerMedicineMakerRecipes();
        // 在主线程注册医生POI方块状态
        event.enqueueWork(() -> registerDoctorPoi());
    }

    /**
     * Puts each block state of DOCTOR_POI into the static state-to-POI map of PoiTypes. It tries
     * reflection first and uses GameData's map only when the reflective path throws; if no Map
     * field is found, it logs an error and adds nothing.
     */
    private static void registerDoctorPoi() {
        try {
            // 查找PoiTypes中第一个Map类型字段（TYPE_BY_STATE）
            Field field = null;
            // Walks the declared fields in the order getDeclaredFields returns them and stops at
            // the first one whose type is Map or a subtype; that field is treated as the state
            // map.
            for (Field f : PoiTypes.class.getDeclaredFields()) {
                if (Map.class.isAssignableFrom(f.getType())) {
                    field = f;
                    break;
                }
            }
            if (field != null) {
                // setAccessible lets get read the field whatever its access modifier; get(null)
                // reads it as a static field, and an instance field would throw here and land in
                // the catch block.
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<BlockState, PoiType> map = (Map<BlockState, PoiType>) field.get(null);
                // put replaces any existing entry for the same state, so running this twice leaves
                // the map in the same state.
                for (BlockState state : DOCTOR_POI.get().f_27325_()) {
                    map.put(state, DOCTOR_POI.get());
                }
                // The logged count is the size of DOCTOR_POI's state set, not the number of
                // entries that were new to the map.
                LOGGER.debug("Doctor POI registered: {} block states added via reflection", DOCTOR_POI.get().f_27325_().size());
            } else {
                LOGGER.error("Could not find TYPE_BY_STATE field in PoiTypes");
            }
        } catch (Exception e) {
            // Only the message is logged, not the stack trace. Any exception in the reflective
            // block leads here, including one thrown by put on a map that rejects changes.
            LOGGER.error("Reflection failed: {}", e.getMessage());
            // 备用方案
            try {
                // GameData exposes a state-to-POI map, and the same loop fills it with the doctor
                // POI's states.
                Map<BlockState, PoiType> poiTypeMap = GameData.getBlockStatePointOfInterestTypeMap();
                for (BlockState state : DOCTOR_POI.get().f_27325_()) {
                    poiTypeMap.put(state, DOCTOR_POI.get());
                }
                LOGGER.debug("Doctor POI registered via GameData fallback");
            } catch (Exception e2) {
                // If both routes throw, the doctor block states stay unmapped and the only trace
                // is this error line; setup continues.
                LOGGER.error("Fallback also failed: {}", e2.getMessage());
            }
        }
    }

    /**
     * 注册制药机所有配方：
     * - 原版材料 → chemical_a ~ chemical_ca（各化学物质）
     * - 化学物质组合 → 药物
     */
    private static void registerMedicineMakerRecipes() {
        // ── 原版材料 → chemical_a ~ chemical_ca ──────────────────────────────
        addSimpleRecipe(Items.f_42209_,  CHEMICAL_A);
        // This block, starting with CHEMICAL_A just above, turns each vanilla item into one
        // chemical through a one-input recipe. The outputs run A, B, … CA in order, exactly one
        // recipe per chemical, so every ChemicalItem has a source.
        addSimpleRecipe(Items.f_41941_,  CHEMICAL_B);
        addSimpleRecipe(Items.f_41982_,  CHEMICAL_C);
        addSimpleRecipe(Items.f_41939_,  CHEMICAL_D);
        addSimpleRecipe(Items.f_42046_,  CHEMICAL_E);
        addSimpleRecipe(Items.f_41942_,  CHEMICAL_F);
        addSimpleRecipe(Items.f_42521_,  CHEMICAL_G);
        addSimpleRecipe(Items.f_42592_,  CHEMICAL_H);
        addSimpleRecipe(Items.f_41906_,  CHEMICAL_I);
        addSimpleRecipe(Items.f_41948_,  CHEMICAL_J);
        addSimpleRecipe(Items.f_41910_,  CHEMICAL_K);
        addSimpleRecipe(Items.f_41940_,  CHEMICAL_L);
        addSimpleRecipe(Items.f_41952_,  CHEMICAL_M);
        addSimpleRecipe(Items.f_41865_,  CHEMICAL_N);
        addSimpleRecipe(Items.f_41953_,  CHEMICAL_O);
        addSimpleRecipe(Items.f_41949_,  CHEMICAL_P);
        addSimpleRecipe(Items.f_42208_,  CHEMICAL_Q);
        addSimpleRecipe(Items.f_41950_,  CHEMICAL_R);
        addSimpleRecipe(Items.f_41957_,  CHEMICAL_S);
        addSimpleRecipe(Items.f_42583_,  CHEMICAL_T);
        addSimpleRecipe(Items.f_42588_,  CHEMICAL_U);
        addSimpleRecipe(Items.f_42677_,  CHEMICAL_V);
        addSimpleRecipe(Items.f_220193_, CHEMICAL_W);
        addSimpleRecipe(Items.f_42529_,  CHEMICAL_X);
        addSimpleRecipe(Items.f_41864_,  CHEMICAL_Y);
        addSimpleRecipe(Items.f_41827_,  CHEMICAL_Z);
        addSimpleRecipe(Items.f_42780_,  CHEMICAL_AA);
        addSimpleRecipe(Items.f_41943_,  CHEMICAL_AB);
        addSimpleRecipe(Items.f_151012_, CHEMICAL_AC);
        addSimpleRecipe(Items.f_42206_,  CHEMICAL_AD);
        addSimpleRecipe(Items.f_151079_, CHEMICAL_AE);
        addSimpleRecipe(Items.f_42207_,  CHEMICAL_AF);
        addSimpleRecipe(Items.f_42733_,  CHEMICAL_AG);
        addSimpleRecipe(Items.f_42675_,  CHEMICAL_AH);
        addSimpleRecipe(Items.f_41955_,  CHEMICAL_AI);
        addSimpleRecipe(Items.f_42783_,  CHEMICAL_AJ);
        addSimpleRecipe(Items.f_41868_,  CHEMICAL_AK);
        addSimpleRecipe(Items.f_42591_,  CHEMICAL_AL);
        addSimpleRecipe(Items.f_42533_,  CHEMICAL_AM);
        addSimpleRecipe(Items.f_42799_,  CHEMICAL_AN);
        addSimpleRecipe(Items.f_41954_,  CHEMICAL_AO);
        addSimpleRecipe(Items.f_42003_,  CHEMICAL_AP);
        addSimpleRecipe(Items.f_41956_,  CHEMICAL_AQ);
        addSimpleRecipe(Items.f_220175_, CHEMICAL_AR);
        addSimpleRecipe(Items.f_42029_,  CHEMICAL_AS);
        addSimpleRecipe(Items.f_42593_,  CHEMICAL_AT);
        addSimpleRecipe(Items.f_42542_,  CHEMICAL_AU);
        addSimpleRecipe(Items.f_42546_,  CHEMICAL_AV);
        addSimpleRecipe(Items.f_42586_,  CHEMICAL_AW);
        addSimpleRecipe(Items.f_42518_,  CHEMICAL_AX);
        addSimpleRecipe(Items.f_41828_,  CHEMICAL_AY);
        addSimpleRecipe(Items.f_42436_,  CHEMICAL_AZ);
        addSimpleRecipe(Items.f_42800_,  CHEMICAL_BA);
        addSimpleRecipe(Items.f_42801_,  CHEMICAL_BB);
        addSimpleRecipe(Items.f_41826_,  CHEMICAL_BC);
        addSimpleRecipe(Items.f_271375_, CHEMICAL_BD);
        addSimpleRecipe(Items.f_41944_,  CHEMICAL_BE);
        addSimpleRecipe(Items.f_42451_,  CHEMICAL_BF);
        addSimpleRecipe(Items.f_41867_,  CHEMICAL_BG);
        addSimpleRecipe(Items.f_42499_,  CHEMICAL_BH);
        addSimpleRecipe(Items.f_42532_,  CHEMICAL_BI);
        addSimpleRecipe(Items.f_151016_, CHEMICAL_BJ);
        addSimpleRecipe(Items.f_42784_,  CHEMICAL_BK);
        addSimpleRecipe(Items.f_42454_,  CHEMICAL_BL);
        addSimpleRecipe(Items.f_42455_,  CHEMICAL_BM);
        addSimpleRecipe(Items.f_151057_, CHEMICAL_BN);
        addSimpleRecipe(Items.f_220180_, CHEMICAL_BO);
        addSimpleRecipe(Items.f_151025_, CHEMICAL_BP);
        addSimpleRecipe(Items.f_42049_,  CHEMICAL_BQ);
        addSimpleRecipe(Items.f_42050_,  CHEMICAL_BR);
        addSimpleRecipe(Items.f_42102_,  CHEMICAL_BS);
        addSimpleRecipe(Items.f_42048_,  CHEMICAL_BT);
        addSimpleRecipe(Items.f_42094_,  CHEMICAL_BU);
        addSimpleRecipe(Items.f_41908_,  CHEMICAL_BV);
        addSimpleRecipe(Items.f_41907_,  CHEMICAL_BW);
        addSimpleRecipe(Items.f_41947_,  CHEMICAL_BX);
        addSimpleRecipe(Items.f_42528_,  CHEMICAL_BY);
        addSimpleRecipe(Items.f_42695_,  CHEMICAL_BZ);
        addSimpleRecipe(Items.f_42403_,  CHEMICAL_CA);

        // ── 化学物质组合 → 药物 ────────────────────────────────
        addMedicineRecipe(new Item[]{CHEMICAL_F.get(), CHEMICAL_M.get(), CHEMICAL_U.get()}, ISONIAZID);
        // Medicine recipes take one to four chemicals. As a worked chain, F, M and U give
        // ISONIAZID, and later ISONIAZID plus SYRINGE gives ISONIAZID_INJECTION, so one output of
        // this table is itself an input.
        addMedicineRecipe(new Item[]{CHEMICAL_K.get(), CHEMICAL_AH.get(), CHEMICAL_AO.get()}, ETHAMBUTOL);
        addMedicineRecipe(new Item[]{CHEMICAL_AD.get(), CHEMICAL_R.get(), CHEMICAL_AX.get()}, OSELTAMIVIR);
        addMedicineRecipe(new Item[]{CHEMICAL_C.get(), CHEMICAL_AW.get(), CHEMICAL_AQ.get()}, CLINDAMYCIN);
        addMedicineRecipe(new Item[]{CHEMICAL_P.get(), CHEMICAL_AN.get(), CHEMICAL_AE.get()}, CEFAZOLIN);
        addMedicineRecipe(new Item[]{CHEMICAL_Z.get(), CHEMICAL_W.get(), CHEMICAL_AJ.get()}, SERTRALINE);
        addMedicineRecipe(new Item[]{CHEMICAL_E.get(), CHEMICAL_T.get(), CHEMICAL_AI.get()}, PYRAZINAMIDE);
        addMedicineRecipe(new Item[]{CHEMICAL_J.get(), CHEMICAL_N.get(), CHEMICAL_AP.get()}, BILASTINE);
        addMedicineRecipe(new Item[]{CHEMICAL_Q.get(), CHEMICAL_AC.get(), CHEMICAL_AV.get()}, RIFAMPICIN);
        addMedicineRecipe(new Item[]{CHEMICAL_S.get(), CHEMICAL_AG.get(), CHEMICAL_AZ.get()}, ANTIEMETIC);
        addMedicineRecipe(new Item[]{CHEMICAL_BB.get(), CHEMICAL_BG.get(), CHEMICAL_CA.get()}, COLD_MEDICINE);
        // A two-chemical recipe: BA and BX give ANTIPYRETIC_ANALGESIC, which the BA and BX
        // single-item recipes above can supply.
        addMedicineRecipe(new Item[]{CHEMICAL_BA.get(), CHEMICAL_BX.get()}, ANTIPYRETIC_ANALGESIC);
        // A one-chemical input, so it goes through addMedicineRecipe with a one-element array
        // rather than addSimpleRecipe; both end in the same addRecipe call with 1 as the last
        // argument.
        addMedicineRecipe(new Item[]{CHEMICAL_BU.get()}, ANTIPYRETIC_ORAL);
        addMedicineRecipe(new Item[]{CHEMICAL_BE.get(), CHEMICAL_BQ.get()}, PAINKILLER_ORAL);
        addMedicineRecipe(new Item[]{CHEMICAL_Y.get(), CHEMICAL_AA.get()}, COUGH_SUPPRESSANT);
        addMedicineRecipe(new Item[]{CHEMICAL_A.get(), CHEMICAL_B.get()}, SLEEPING_PILL);
        addMedicineRecipe(new Item[]{CHEMICAL_I.get(), CHEMICAL_AB.get(), CHEMICAL_V.get()}, ZANAMIVIR_INHALER);
        // ── 注射药（化学物质 + 注射器） ────────────────────
        addInjectionRecipe(new Item[]{CHEMICAL_AT.get(), CHEMICAL_G.get(), CHEMICAL_AL.get()}, EPINEPHRINE_INJECTION);
        // addInjectionRecipe appends SYRINGE, so the epinephrine recipe just above becomes AT, G,
        // AL and a syringe, four inputs, and penicillin becomes O, AK, AY and a syringe.
        addInjectionRecipe(new Item[]{CHEMICAL_O.get(), CHEMICAL_AK.get(), CHEMICAL_AY.get()}, PENICILLIN_INJECTION);
        addInjectionRecipe(new Item[]{CHEMICAL_H.get(), CHEMICAL_L.get(), CHEMICAL_AR.get()}, TETANUS_IMMUNOGLOBULIN_INJECTION);
        addInjectionRecipe(new Item[]{CHEMICAL_BH.get(), CHEMICAL_BD.get()}, ANTIPYRETIC_INJECTION);
        addInjectionRecipe(new Item[]{CHEMICAL_BK.get(), CHEMICAL_BO.get(), CHEMICAL_BV.get()}, PAINKILLER_INJECTION);
        addInjectionRecipe(new Item[]{CHEMICAL_BS.get(), CHEMICAL_BI.get(), CHEMICAL_BP.get()}, SEDATIVE_INJECTION);
        addInjectionRecipe(new Item[]{CHEMICAL_BR.get(), CHEMICAL_BL.get(), CHEMICAL_BW.get()}, ANESTHESIA_INJECTION);
        // The only injection built from a crafted medicine instead of chemicals: its inputs become
        // {ISONIAZID, SYRINGE}.
        addInjectionRecipe(new Item[]{ISONIAZID.get()}, ISONIAZID_INJECTION);

        // === 点滴 ===
        addMedicineRecipe(new Item[]{CHEMICAL_D.get(), CHEMICAL_AM.get(), CHEMICAL_AS.get()}, IV_DOXYCYCLINE);
        // IV recipes go through addMedicineRecipe, so no syringe is added; vancomycin needs only
        // X, AF and AU.
        addMedicineRecipe(new Item[]{CHEMICAL_X.get(), CHEMICAL_AF.get(), CHEMICAL_AU.get()}, IV_VANCOMYCIN);
        // === 口服药 ===
        addMedicineRecipe(new Item[]{CHEMICAL_BF.get(), CHEMICAL_BC.get(), CHEMICAL_AE.get()}, XOCOVA);
        // WARFARIN and STOMACH_MEDICINE, below, both use BJ, so the two differ only in their
        // second chemical, BT or BY.
        addMedicineRecipe(new Item[]{CHEMICAL_BJ.get(), CHEMICAL_BT.get()}, WARFARIN);
        addMedicineRecipe(new Item[]{CHEMICAL_BM.get(), CHEMICAL_BN.get(), CHEMICAL_K.get()}, AZITHROMYCIN);
        addMedicineRecipe(new Item[]{CHEMICAL_BY.get(), CHEMICAL_BZ.get(), CHEMICAL_N.get()}, AVIGAN);
        // The four-chemical oral anticancer recipe; IV_ANTICANCER later reuses BC, BT and AZ with
        // X as the fourth input.
        addMedicineRecipe(new Item[]{CHEMICAL_BC.get(), CHEMICAL_BT.get(), CHEMICAL_AZ.get(), CHEMICAL_AU.get()}, ANTICANCER_ORAL);
        addMedicineRecipe(new Item[]{CHEMICAL_BJ.get(), CHEMICAL_BY.get()}, STOMACH_MEDICINE);
        // === 注射药 ===
        addInjectionRecipe(new Item[]{CHEMICAL_BF.get(), CHEMICAL_BJ.get(), CHEMICAL_V.get()}, HEPARIN_INJECTION);
        // Shares BN and BM with AZITHROMYCIN and IV_AZITHROMYCIN; the syringe appended by
        // addInjectionRecipe and AW are what set this injection apart.
        addInjectionRecipe(new Item[]{CHEMICAL_BN.get(), CHEMICAL_BM.get(), CHEMICAL_AW.get()}, RABIES_IMMUNOGLOBULIN_INJECTION);
        // === 点滴 ===
        addMedicineRecipe(new Item[]{CHEMICAL_BF.get(), CHEMICAL_BY.get(), CHEMICAL_AP.get()}, IV_REMDESIVIR);
        // IV_DEXAMETHASONE takes BZ, BH and AD; IV_REMDESIVIR, just above, takes BF, BY and AP.
        addMedicineRecipe(new Item[]{CHEMICAL_BZ.get(), CHEMICAL_BH.get(), CHEMICAL_AD.get()}, IV_DEXAMETHASONE);
        addMedicineRecipe(new Item[]{CHEMICAL_BM.get(), CHEMICAL_BN.get(), CHEMICAL_AS.get()}, IV_AZITHROMYCIN);
        addMedicineRecipe(new Item[]{CHEMICAL_BC.get(), CHEMICAL_BT.get(), CHEMICAL_AZ.get(), CHEMICAL_X.get()}, IV_ANTICANCER);
        // The output here is the oral ACETAMINOPHEN item. Its inputs BU, BA and BD are also used
        // by ANTIPYRETIC_ORAL, ANTIPYRETIC_ANALGESIC and ANTIPYRETIC_INJECTION.
        addMedicineRecipe(new Item[]{CHEMICAL_BU.get(), CHEMICAL_BA.get(), CHEMICAL_BD.get()}, ACETAMINOPHEN);
        // === 抗疟/驱虫等口服药 ===
        addMedicineRecipe(new Item[]{CHEMICAL_AR.get(), CHEMICAL_AO.get(), CHEMICAL_BV.get()}, ARTEMETHER);
        addMedicineRecipe(new Item[]{CHEMICAL_AP.get(), CHEMICAL_AQ.get(), CHEMICAL_BW.get()}, LUMEFANTRINE);
        addMedicineRecipe(new Item[]{CHEMICAL_BO.get(), CHEMICAL_BL.get(), CHEMICAL_BT.get()}, ALBENDAZOLE);
        // DOXYCYCLINE_ORAL shares D and AM with IV_DOXYCYCLINE; the third input, K here and AS
        // there, decides which of the two is made.
        addMedicineRecipe(new Item[]{CHEMICAL_D.get(), CHEMICAL_AM.get(), CHEMICAL_K.get()}, DOXYCYCLINE_ORAL);
        addMedicineRecipe(new Item[]{CHEMICAL_CA.get(), CHEMICAL_AT.get(), CHEMICAL_AU.get()}, NITROGLYCERIN);
        // === 注射药 ===
        addInjectionRecipe(new Item[]{CHEMICAL_BP.get(), CHEMICAL_BS.get(), CHEMICAL_BI.get()}, METOPROLOL_INJECTION);
        // ANTIHISTAMINE_INJECTION takes BK, BE, BX and the appended syringe; METOPROLOL_INJECTION,
        // just above, takes BP, BS, BI and a syringe.
        addInjectionRecipe(new Item[]{CHEMICAL_BK.get(), CHEMICAL_BE.get(), CHEMICAL_BX.get()}, ANTIHISTAMINE_INJECTION);
        // === 点滴 ===
        addMedicineRecipe(new Item[]{CHEMICAL_AR.get(), CHEMICAL_AQ.get(), CHEMICAL_BI.get()}, IV_ARTESUNATE);
        addMedicineRecipe(new Item[]{CHEMICAL_AP.get(), CHEMICAL_BG.get(), CHEMICAL_BV.get()}, IV_MEFLOQUINE);
        addMedicineRecipe(new Item[]{CHEMICAL_AL.get(), CHEMICAL_AK.get(), CHEMICAL_BQ.get()}, IV_CIPROFLOXACIN);
        // IV_MEBENDAZOLE shares BO and BL with ALBENDAZOLE; BR instead of BT selects the IV form.
        // The ore prevention recipe after it is the only four-chemical recipe outside the
        // anticancer pair.
        addMedicineRecipe(new Item[]{CHEMICAL_BO.get(), CHEMICAL_BL.get(), CHEMICAL_BR.get()}, IV_MEBENDAZOLE);
        // === 预防药 ===
        addMedicineRecipe(new Item[]{CHEMICAL_W.get(), CHEMICAL_BQ.get(), CHEMICAL_BT.get(), CHEMICAL_AK.get()}, ORE_PREVENTION_MEDICINE);
    }

    /** 注射药：化学物质 + 注射器 */
    private static void addInjectionRecipe(Item[] chemicals, RegistryObject<Item> output) {
        // Copies the chemicals into an array one slot longer and puts SYRINGE in the last slot.
        // For three chemicals the result has length 4 with the syringe at index 3; for the
        // isoniazid case it has length 2. The caller's array is left unchanged, and an empty array
        // would give a syringe-only recipe.
        Item[] inputs = new Item[chemicals.length + 1];
        System.arraycopy(chemicals, 0, inputs, 0, chemicals.length);
        inputs[chemicals.length] = SYRINGE.get();
        MedicineMakerBlockEntity.addRecipe(inputs, output.get(), 1);
    }

    /** 单一原料 → 化学物质 */
    private static void addSimpleRecipe(Item input, RegistryObject<Item> output) {
        // Wraps the single input in a one-element array; all three helpers pass 1 as the last
        // argument of MedicineMakerBlockEntity.addRecipe.
        MedicineMakerBlockEntity.addRecipe(new Item[]{input}, output.get(), 1);
    }

    /** 化学物质组合 → 药物 */
    private static void addMedicineRecipe(Item[] chemicals, RegistryObject<Item> output) {
        // Passes the caller's array straight through, unlike addInjectionRecipe, which builds a
        // new one.
        MedicineMakerBlockEntity.addRecipe(chemicals, output.get(), 1);
    }

    /**
     * Reached because the constructor registers this instance on the Forge bus; the dispatcher
     * comes from the event each time it fires.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        MedicalCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        // Only logs; server-side state for the mod is set up elsewhere, in the handlers and
        // registries above.
        LOGGER.info("Medical Mod Server Starting");
    }

    /** 注册实体属性和生成规则（mod bus） */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        /**
         * The class-level annotation subscribes static methods only, which is why these mod-bus
         * handlers are static while the Forge-bus handlers above are instance methods.
         */
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Each living entity type gets an attribute map here, built from the entity class's
            // createAttributes result finished with m_22265_; the mosquito and rat need these
            // entries.
            event.put(ModEntities.MOSQUITO.get(), MosquitoEntity.createAttributes().m_22265_());
            event.put(ModEntities.RAT.get(), RatEntity.createAttributes().m_22265_());
        }

        @SubscribeEvent
        public static void onSpawnPlacementRegister(SpawnPlacementRegisterEvent event) {
            // Mosquitoes use NO_RESTRICTIONS, while rats use ON_GROUND below. Both use the
            // MOTION_BLOCKING_NO_LEAVES heightmap, and Operation.AND means the custom rule is
            // combined with any predicate already registered instead of replacing it.
            event.register(ModEntities.MOSQUITO.get(),
                    SpawnPlacements.Type.NO_RESTRICTIONS,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    MosquitoEntity::checkMosquitoSpawnRules,
                    SpawnPlacementRegisterEvent.Operation.AND);
        // The rat's rule checkRatSpawnRules is combined with AND in the same way, so both it and
        // any existing predicate must accept a position before a rat spawns there.
        event.register(ModEntities.RAT.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RatEntity::checkRatSpawnRules,
                SpawnPlacementRegisterEvent.Operation.AND);
    }

    }

    /** 自动给予 Medical Manual Patchouli 书（首次登录） */
    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern match both filters and binds sp; the flags and timestamp below are read from
        // and written to sp's persistent data tag.
        if (event.getEntity() instanceof ServerPlayer sp) {
            CompoundTag data = sp.getPersistentData();
            // The gate reads only the _v2 key, so a player whose tag holds just the key without
            // the suffix still receives the book once. Both keys are set to true before the book
            // is handed out.
            if (!data.m_128471_("medicalmod_given_manual_v2")) {
                data.m_128379_("medicalmod_given_manual_v2", true);
                data.m_128379_("medicalmod_given_manual", true);
                // The book stack is requested from PatchouliAPI under the location
                // medicalmod:manual, written as literals rather than from MODID.
                ItemStack book = PatchouliAPI.get()
                        .getBookStack(new ResourceLocation("medicalmod", "manual"));
                // The stack is passed to m_150109_().m_36054_; the flags were written beforehand,
                // so this login handler does not offer the book again whatever that call does with
                // the stack.
                sp.m_150109_().m_36054_(book);
            }
            // 记录首次登录时间戳
            if (!data.m_128441_("medicalmod_ez_mode_start")) {
                // Stores System.currentTimeMillis() only when the m_128441_ check reports the key
                // absent, so the value written on the first qualifying login is kept on later
                // logins.
                data.m_128356_("medicalmod_ez_mode_start", System.currentTimeMillis());
            }
        }
    }

    /** 医生村民交易（1-5级） */
    @SubscribeEvent
    public void onVillagerTrades(VillagerTradesEvent event) {
        // The event fires for every profession; anything other than the registered doctor
        // profession returns before the trade lists are touched.
        if (!event.getType().equals(DOCTOR_PROFESSION.get())) return;
        // The map is keyed by villager level 1 to 5; each add below appends to the list the event
        // holds for that level.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        // 1级：口罩/绷带/铁剂
        trades.get(1).add(sell(MASK, 1, 1, 12, 2));
        // The arguments are item, payment count, result count, max uses and villager xp. For the
        // mask line above, one Items.f_42616_ buys one mask, usable 12 times, granting 2 xp; the
        // bandage costs 2 with the same limits.
        trades.get(1).add(sell(BANDAGE, 2, 1, 12, 2));
        trades.get(1).add(sell(IRON_SUPPLEMENT, 4, 1, 8, 2));
        // 2级：急救箱/止咳药/维C/止呕药
        trades.get(2).add(sell(FIRST_AID_ITEM, 18, 1, 4, 5));
        // Level-2 offers all grant 5 xp; the first-aid box is the priciest at 18 with 4 uses,
        // while the cough suppressant and antiemetic cost 3 each with 8 uses.
        trades.get(2).add(sell(COUGH_SUPPRESSANT, 3, 1, 8, 5));
        trades.get(2).add(sell(VITAMIN_C, 6, 1, 6, 5));
        trades.get(2).add(sell(ANTIEMETIC, 3, 1, 8, 5));
        // 3级：预防药/点滴/担架/注射器
        trades.get(3).add(sell(ORE_PREVENTION_MEDICINE, 11, 1, 4, 10));
        // Level-3 offers grant 10 xp each; the ore prevention medicine at 11 and the stretcher at
        // 10 allow 4 uses, while the IV bag of clean water and the syringe allow 6.
        trades.get(3).add(sell(IV_CLEAN_WATER, 5, 1, 6, 10));
        trades.get(3).add(sell(STRETCHER_ITEM, 10, 1, 4, 10));
        trades.get(3).add(sell(SYRINGE, 4, 1, 6, 10));
        // 4级：医疗书/针剂
        trades.get(4).add(sell(MEDICAL_BOOK, 28, 1, 2, 15));
        // Level-4 offers grant 15 xp; the medical book costs 28 with only 2 uses, and the three
        // injections range from 8 to 12.
        trades.get(4).add(sell(PENICILLIN_INJECTION, 12, 1, 4, 15));
        trades.get(4).add(sell(RABIES_IMMUNOGLOBULIN_INJECTION, 10, 1, 4, 15));
        trades.get(4).add(sell(ANTIPYRETIC_INJECTION, 8, 1, 6, 15));
        // 5级：培养皿/秘制药液
        trades.get(5).add(sell(PETRI_DISH, 10, 1, 4, 30));
        // Level-5 offers grant 30 xp each; the three secret potions cost 25 and allow 2 uses,
        // while the petri dish costs 10 with 4 uses.
        trades.get(5).add(sell(VILLAGER_SECRET_POTION_A, 25, 1, 2, 30));
        trades.get(5).add(sell(VILLAGER_SECRET_POTION_B, 25, 1, 2, 30));
        trades.get(5).add(sell(VILLAGER_SECRET_POTION_C, 25, 1, 2, 30));
    }

    /**
     * Returns a listing lambda that ignores trader and rand and builds a new MerchantOffer each
     * time it is called, so item.get() runs only then, after registration. The payment is
     * Items.f_42616_ in the quantity given by emeraldCost, and the final 0.05F argument is the
     * same for every listing.
     */
    private static VillagerTrades.ItemListing sell(RegistryObject<Item> item, int emeraldCost, int resultCount, int maxUses, int xp) {
        return (trader, rand) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, emeraldCost),
                new ItemStack(item.get(), resultCount), maxUses, xp, 0.05F);
    }}
