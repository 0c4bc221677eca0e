/*
 * Builds the mod's 29 block entity types through one DeferredRegister, pairing each registry path
 * with a block entity constructor and the supplier of the block that may host it. The helper wraps
 * both in a lambda, so nothing is constructed when the class loads. A type is built only once the
 * register is attached to the mod event bus and Forge fires block entity registration, which
 * follows block registration, so block.get() can resolve. Blocks such as BatteryBlock receive the
 * RegistryObject rather than the type. Ticking blocks call get() on it only when a ticker is
 * requested, which breaks the cycle in which the type needs the block and the block needs the
 * type.
 */
package com.example.examplemod;

import com.example.examplemod.blockentity.BatteryBlockEntity;
import com.example.examplemod.blockentity.BreakerBlockEntity;
import com.example.examplemod.blockentity.CableBlockEntity;
import com.example.examplemod.blockentity.CancerTreatmentBedBlockEntity;
import com.example.examplemod.blockentity.CancerTreatmentBlockEntity;
import com.example.examplemod.blockentity.CentrifugeBlockEntity;
import com.example.examplemod.blockentity.ECGMonitorBlockEntity;
import com.example.examplemod.blockentity.EcmoBlockEntity;
import com.example.examplemod.blockentity.FuelMakerBlockEntity;
import com.example.examplemod.blockentity.FuelPumpBlockEntity;
import com.example.examplemod.blockentity.GeneratorBlockEntity;
import com.example.examplemod.blockentity.HighEnergyTransmitterBlockEntity;
import com.example.examplemod.blockentity.IVStandBlockEntity;
import com.example.examplemod.blockentity.LargeBatteryBlockEntity;
import com.example.examplemod.blockentity.LowEnergyTransmitterBlockEntity;
import com.example.examplemod.blockentity.MRIBedBlockEntity;
import com.example.examplemod.blockentity.MRIBlockEntity;
import com.example.examplemod.blockentity.MachinePartBlockEntity;
import com.example.examplemod.blockentity.MedicalBedBlockEntity;
import com.example.examplemod.blockentity.MedicalPumpBlockEntity;
import com.example.examplemod.blockentity.MedicineMakerBlockEntity;
import com.example.examplemod.blockentity.MicroscopeBlockEntity;
import com.example.examplemod.blockentity.MobilePowerVehicleBlockEntity;
import com.example.examplemod.blockentity.OpeStationBlockEntity;
import com.example.examplemod.blockentity.OxygenConcentratorBlockEntity;
import com.example.examplemod.blockentity.PortableMedicalDeviceBlockEntity;
import com.example.examplemod.blockentity.SmallGeneratorBlockEntity;
import com.example.examplemod.blockentity.XrayBlockEntity;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    /**
     * Declared before every RegistryObject field because static initializers run in textual order;
     * placed below them, register() would call a still-null BLOCK_ENTITY_TYPES and class loading
     * would fail with a NullPointerException.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ExampleMod.MODID);

    /**
     * Each path becomes MODID:path in the block entity type registry only, so "ecg_monitor" can
     * also name a menu type in ModMenus without clashing. ECGMonitorBlock checks requested types
     * against this ECG_MONITOR_BE when it supplies its ticker.
     */
    public static final RegistryObject<BlockEntityType<ECGMonitorBlockEntity>> ECG_MONITOR_BE =
            register("ecg_monitor", ECGMonitorBlockEntity::new, ExampleMod.ECG_MONITOR);
    public static final RegistryObject<BlockEntityType<MRIBlockEntity>> MRI_BE =
            register("mri", MRIBlockEntity::new, ExampleMod.MRI);
    public static final RegistryObject<BlockEntityType<MRIBedBlockEntity>> MRI_BED_BE =
            register("mri_bed", MRIBedBlockEntity::new, ExampleMod.MRI_BED);
    public static final RegistryObject<BlockEntityType<XrayBlockEntity>> XRAY_BE =
            register("xray", XrayBlockEntity::new, ExampleMod.XRAY);
    public static final RegistryObject<BlockEntityType<CentrifugeBlockEntity>> CENTRIFUGE_BE =
            register("centrifuge", CentrifugeBlockEntity::new, ExampleMod.CENTRIFUGE);
    public static final RegistryObject<BlockEntityType<IVStandBlockEntity>> IV_STAND_BE =
            register("iv_stand", IVStandBlockEntity::new, ExampleMod.IV_STAND);
    public static final RegistryObject<BlockEntityType<OxygenConcentratorBlockEntity>> OXYGEN_CONCENTRATOR_BE =
            register("oxygen_concentrator", OxygenConcentratorBlockEntity::new, ExampleMod.OXYGEN_CONCENTRATOR);
    public static final RegistryObject<BlockEntityType<MedicalPumpBlockEntity>> MEDICAL_PUMP_BE =
            register("medical_pump", MedicalPumpBlockEntity::new, ExampleMod.MEDICAL_PUMP);
    public static final RegistryObject<BlockEntityType<OpeStationBlockEntity>> OPE_STATION_BE =
            register("ope_station", OpeStationBlockEntity::new, ExampleMod.OPE_STATION);
    /**
     * The left and right beds share MedicalBedBlockEntity::new but are two separate types, each
     * tied to its own block, so a check against one bed type does not match the other.
     */
    public static final RegistryObject<BlockEntityType<MedicalBedBlockEntity>> MEDICAL_BED_L_BE =
            register("medical_bed_l", MedicalBedBlockEntity::new, ExampleMod.MEDICAL_BED_L);
    public static final RegistryObject<BlockEntityType<MedicalBedBlockEntity>> MEDICAL_BED_R_BE =
            register("medical_bed_r", MedicalBedBlockEntity::new, ExampleMod.MEDICAL_BED_R);
    public static final RegistryObject<BlockEntityType<MedicineMakerBlockEntity>> MEDICINE_MAKER_BE =
            register("medicine_maker", MedicineMakerBlockEntity::new, ExampleMod.MEDICINE_MAKER);
    public static final RegistryObject<BlockEntityType<CancerTreatmentBlockEntity>> CANCER_TREATMENT_BE =
            register("cancer_treatment", CancerTreatmentBlockEntity::new, ExampleMod.CANCER_TREATMENT);
    /**
     * The block class and this entry point at each other: CancerTreatmentBedBlock hands CTD_BED_BE
     * to MachineBlock, and the type built here is tied to ExampleMod.CTD_BED.
     */
    public static final RegistryObject<BlockEntityType<CancerTreatmentBedBlockEntity>> CTD_BED_BE =
            register("ctd_bed", CancerTreatmentBedBlockEntity::new, ExampleMod.CTD_BED);
    public static final RegistryObject<BlockEntityType<FuelMakerBlockEntity>> FUEL_MAKER_BE =
            register("fuel_maker", FuelMakerBlockEntity::new, ExampleMod.FUEL_MAKER);
    public static final RegistryObject<BlockEntityType<FuelPumpBlockEntity>> FUEL_PUMP_BE =
            register("fuel_pump", FuelPumpBlockEntity::new, ExampleMod.FUEL_PUMP);
    public static final RegistryObject<BlockEntityType<PortableMedicalDeviceBlockEntity>> PORTABLE_MEDICAL_DEVICE_BE =
            register("portable_medical_device", PortableMedicalDeviceBlockEntity::new, ExampleMod.PORTABLE_MEDICAL_DEVICE);
    public static final RegistryObject<BlockEntityType<MicroscopeBlockEntity>> MICROSCOPE_BE =
            register("microscope", MicroscopeBlockEntity::new, ExampleMod.MICROSCOPE);
    public static final RegistryObject<BlockEntityType<MachinePartBlockEntity>> MACHINE_PART_BE =
            register("machine_part", MachinePartBlockEntity::new, ExampleMod.MACHINE_PART);
    public static final RegistryObject<BlockEntityType<GeneratorBlockEntity>> GENERATOR_BE =
            register("generator", GeneratorBlockEntity::new, ExampleMod.GENERATOR);
    public static final RegistryObject<BlockEntityType<SmallGeneratorBlockEntity>> SMALL_GENERATOR_BE =
            register("small_generator", SmallGeneratorBlockEntity::new, ExampleMod.SMALL_GENERATOR);
    public static final RegistryObject<BlockEntityType<LargeBatteryBlockEntity>> LARGE_BATTERY_BE =
            register("large_battery", LargeBatteryBlockEntity::new, ExampleMod.LARGE_BATTERY);
    public static final RegistryObject<BlockEntityType<BatteryBlockEntity>> BATTERY_BE =
            register("battery", BatteryBlockEntity::new, ExampleMod.BATTERY);
    public static final RegistryObject<BlockEntityType<CableBlockEntity>> CABLE_BE =
            register("cable", CableBlockEntity::new, ExampleMod.CABLE);
    public static final RegistryObject<BlockEntityType<EcmoBlockEntity>> ECMO_BE =
            register("ecmo", EcmoBlockEntity::new, ExampleMod.ECMO);
    public static final RegistryObject<BlockEntityType<BreakerBlockEntity>> BREAKER_BE =
            register("breaker", BreakerBlockEntity::new, ExampleMod.BREAKER);
    public static final RegistryObject<BlockEntityType<LowEnergyTransmitterBlockEntity>> LOW_ENERGY_TRANSMITTER_BE =
            register("low_energy_transmitter", LowEnergyTransmitterBlockEntity::new, ExampleMod.LOW_ENERGY_TRANSMITTER);
    public static final RegistryObject<BlockEntityType<HighEnergyTransmitterBlockEntity>> HIGH_ENERGY_TRANSMITTER_BE =
            register("high_energy_transmitter", HighEnergyTransmitterBlockEntity::new, ExampleMod.HIGH_ENERGY_TRANSMITTER);
    /**
     * The block supplier here is ExampleMod.MOBILE_POWER_VEHICLE_BLOCK; the same path
     * "mobile_power_vehicle" is also used by an entity type in ModEntities and a menu type in
     * ModMenus, which live in other registries.
     */
    public static final RegistryObject<BlockEntityType<MobilePowerVehicleBlockEntity>> MOBILE_POWER_VEHICLE_BE =
            register("mobile_power_vehicle", MobilePowerVehicleBlockEntity::new, ExampleMod.MOBILE_POWER_VEHICLE_BLOCK);

    // Each type is valid on the one block it is registered with; the block is read when the type is built.
    private static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> register(
            String name, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<Block> block) {
        // Keeping block.get() inside the lambda defers it to registration time; called while the
        // field is initialised, it would ask for a block that does not exist yet. The factory is a
        // BlockEntityType.BlockEntitySupplier, so each constructor reference above must take a
        // BlockPos and a BlockState.
        return BLOCK_ENTITY_TYPES.register(name, () -> BlockEntityType.Builder.m_155273_(factory, block.get()).m_58966_(null));
    }
}
