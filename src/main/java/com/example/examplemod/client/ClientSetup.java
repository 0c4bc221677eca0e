/*
 * Wires the mod's client-only visuals into Forge by answering four mod-bus events, with no state
 * kept between calls. The renderer event binds each block entity type and entity type to a
 * renderer factory, and each menu type to a screen constructor. The layer event supplies model
 * geometry keyed by each model's layer location, the item color event tints one item, and client
 * setup assigns a render type to three blocks. Every registry object is read through its
 * supplier's get(), so these handlers rely on the registries being filled before Forge fires the
 * events.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.ModEntities;
import com.example.examplemod.ModMenus;
import com.example.examplemod.client.model.AmbulanceModel;
import com.example.examplemod.client.model.DoctorCarModel;
import com.example.examplemod.client.model.MaskArmorModel;
import com.example.examplemod.client.model.MobilePowerVehicleModel;
import com.example.examplemod.client.model.PortableMedicalDeviceModel;
import com.example.examplemod.client.model.RatModel;
import com.example.examplemod.client.model.StretcherModel;
import com.example.examplemod.client.renderer.AmbulanceFloorRenderer;
import com.example.examplemod.client.renderer.AmbulanceRenderer;
import com.example.examplemod.client.renderer.BreakerBlockEntityRenderer;
import com.example.examplemod.client.renderer.CancerTreatmentBedBlockEntityRenderer;
import com.example.examplemod.client.renderer.CancerTreatmentBlockEntityRenderer;
import com.example.examplemod.client.renderer.CentrifugeBlockEntityRenderer;
import com.example.examplemod.client.renderer.DoctorCarRenderer;
import com.example.examplemod.client.renderer.ECGMonitorBlockEntityRenderer;
import com.example.examplemod.client.renderer.EcmoBlockEntityRenderer;
import com.example.examplemod.client.renderer.FuelMakerBlockEntityRenderer;
import com.example.examplemod.client.renderer.FuelPumpBlockEntityRenderer;
import com.example.examplemod.client.renderer.GeneratorBlockEntityRenderer;
import com.example.examplemod.client.renderer.IVStandBlockEntityRenderer;
import com.example.examplemod.client.renderer.LargeBatteryBlockEntityRenderer;
import com.example.examplemod.client.renderer.MRIBedBlockEntityRenderer;
import com.example.examplemod.client.renderer.MRIBlockEntityRenderer;
import com.example.examplemod.client.renderer.MRISeatRenderer;
import com.example.examplemod.client.renderer.MedicalBedBlockEntityRenderer;
import com.example.examplemod.client.renderer.MedicalBedSeatRenderer;
import com.example.examplemod.client.renderer.MedicalPumpBlockEntityRenderer;
import com.example.examplemod.client.renderer.MedicineMakerBlockEntityRenderer;
import com.example.examplemod.client.renderer.MicroscopeBlockEntityRenderer;
import com.example.examplemod.client.renderer.MobilePowerVehicleBlockEntityRenderer;
import com.example.examplemod.client.renderer.MobilePowerVehicleBlockSeatRenderer;
import com.example.examplemod.client.renderer.MobilePowerVehicleRenderer;
import com.example.examplemod.client.renderer.MosquitoRenderer;
import com.example.examplemod.client.renderer.OpeStationBlockEntityRenderer;
import com.example.examplemod.client.renderer.OxygenConcentratorBlockEntityRenderer;
import com.example.examplemod.client.renderer.PortableMedicalDeviceBlockEntityRenderer;
import com.example.examplemod.client.renderer.RatRenderer;
import com.example.examplemod.client.renderer.SmallGeneratorBlockEntityRenderer;
import com.example.examplemod.client.renderer.StretcherRenderer;
import com.example.examplemod.client.renderer.XrayBlockEntityRenderer;
import com.example.examplemod.client.renderer.XraySeatRenderer;
import com.example.examplemod.client.screen.AmbulanceStorageScreen;
import com.example.examplemod.client.screen.BatteryScreen;
import com.example.examplemod.client.screen.BreakerScreen;
import com.example.examplemod.client.screen.CancerTreatmentScreen;
import com.example.examplemod.client.screen.CentrifugeScreen;
import com.example.examplemod.client.screen.DoctorCarStorageScreen;
import com.example.examplemod.client.screen.ECGMonitorScreen;
import com.example.examplemod.client.screen.EcmoScreen;
import com.example.examplemod.client.screen.FuelMakerScreen;
import com.example.examplemod.client.screen.FuelPumpScreen;
import com.example.examplemod.client.screen.GeneratorScreen;
import com.example.examplemod.client.screen.HighEnergyTransmitterScreen;
import com.example.examplemod.client.screen.IVStandScreen;
import com.example.examplemod.client.screen.LargeBatteryScreen;
import com.example.examplemod.client.screen.LowEnergyTransmitterScreen;
import com.example.examplemod.client.screen.MRIScreen;
import com.example.examplemod.client.screen.MedicalBedScreen;
import com.example.examplemod.client.screen.MedicineMakerScreen;
import com.example.examplemod.client.screen.MicroscopeScreen;
import com.example.examplemod.client.screen.MobilePowerVehicleScreen;
import com.example.examplemod.client.screen.MobilePowerVehicleStorageScreen;
import com.example.examplemod.client.screen.OpeStationScreen;
import com.example.examplemod.client.screen.PortableMedicalDeviceScreen;
import com.example.examplemod.client.screen.SmallGeneratorScreen;
import com.example.examplemod.client.screen.XrayScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "medicalmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    // ================================ RENDERERS ================================

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Block Entity Renderers
        event.registerBlockEntityRenderer(ModBlockEntities.ECG_MONITOR_BE.get(), ECGMonitorBlockEntityRenderer::new);
        // Each `::new` is a factory that Forge calls later, when the game builds its renderers, so
        // no renderer is constructed inside this method. A block entity type maps to one renderer,
        // and registering the same type twice replaces the earlier factory.
        event.registerBlockEntityRenderer(ModBlockEntities.MRI_BE.get(), MRIBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MRI_BED_BE.get(), MRIBedBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.XRAY_BE.get(), XrayBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CENTRIFUGE_BE.get(), CentrifugeBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.IV_STAND_BE.get(), IVStandBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.OXYGEN_CONCENTRATOR_BE.get(), OxygenConcentratorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MEDICAL_PUMP_BE.get(), MedicalPumpBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.OPE_STATION_BE.get(), OpeStationBlockEntityRenderer::new);
        // The left and right bed halves are distinct block entity types, and both are drawn by the
        // same renderer class through separate registrations.
        event.registerBlockEntityRenderer(ModBlockEntities.MEDICAL_BED_L_BE.get(), MedicalBedBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MEDICAL_BED_R_BE.get(), MedicalBedBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MEDICINE_MAKER_BE.get(), MedicineMakerBlockEntityRenderer::new);
        // The treatment machine and its bed, on the next line, are separate block entity types,
        // each with its own renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.CANCER_TREATMENT_BE.get(), CancerTreatmentBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CTD_BED_BE.get(), CancerTreatmentBedBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.FUEL_MAKER_BE.get(), FuelMakerBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.FUEL_PUMP_BE.get(), FuelPumpBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PORTABLE_MEDICAL_DEVICE_BE.get(), PortableMedicalDeviceBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.MICROSCOPE_BE.get(), MicroscopeBlockEntityRenderer::new);
        // The large and small generators use separate renderer classes even though their names
        // share a stem.
        event.registerBlockEntityRenderer(ModBlockEntities.GENERATOR_BE.get(), GeneratorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.SMALL_GENERATOR_BE.get(), SmallGeneratorBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.ECMO_BE.get(), EcmoBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.BREAKER_BE.get(), BreakerBlockEntityRenderer::new);
        // A block entity type left out of this list gets no block entity renderer at all.
        event.registerBlockEntityRenderer(ModBlockEntities.LARGE_BATTERY_BE.get(), LargeBatteryBlockEntityRenderer::new);
        
        // Entity Renderers
        event.registerEntityRenderer(ModEntities.MRI_SEAT.get(), MRISeatRenderer::new);
        // Minecraft needs a renderer for every entity type it draws, so the seat entities are
        // registered here alongside the visible mobs and vehicles.
        event.registerEntityRenderer(ModEntities.XRAY_SEAT.get(), XraySeatRenderer::new);
        // The two mobs, the mosquito and the rat, get their own renderer classes.
        event.registerEntityRenderer(ModEntities.MOSQUITO.get(), MosquitoRenderer::new);
        event.registerEntityRenderer(ModEntities.RAT.get(), RatRenderer::new);
        event.registerEntityRenderer(ModEntities.MEDICAL_BED_SEAT.get(), MedicalBedSeatRenderer::new);
        event.registerEntityRenderer(ModEntities.MPV_BLOCK_SEAT.get(), MobilePowerVehicleBlockSeatRenderer::new);
        // The stretcher and the three vehicles below each get a dedicated entity renderer.
        event.registerEntityRenderer(ModEntities.STRETCHER.get(), StretcherRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBULANCE.get(), AmbulanceRenderer::new);
        event.registerEntityRenderer(ModEntities.DOCTOR_CAR.get(), DoctorCarRenderer::new);
        event.registerEntityRenderer(ModEntities.MOBILE_POWER_VEHICLE.get(), MobilePowerVehicleRenderer::new);
        // The mobile power vehicle appears both as an entity on the line above and as a block
        // entity here, and each form has its own renderer. Placing this block entity call among
        // the entity calls has no effect, because every registration is keyed only by its own
        // type.
        event.registerBlockEntityRenderer(ModBlockEntities.MOBILE_POWER_VEHICLE_BE.get(), MobilePowerVehicleBlockEntityRenderer::new);
        // The ambulance floor and the bed collision entity on the next line are separate entity
        // types that share one renderer class.
        event.registerEntityRenderer(ModEntities.AMBULANCE_FLOOR.get(), AmbulanceFloorRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBULANCE_BED_COLLISION.get(), AmbulanceFloorRenderer::new);
        
        // Menu Screens
        MenuScreens.m_96206_(ModMenus.ECG_MONITOR_MENU.get(), (menu, inv, title) -> new ECGMonitorScreen(menu, inv, title));
        // Each call pairs a menu type with a lambda that forwards the menu, the player inventory
        // and the title to the screen's constructor. The client runs that lambda when the server
        // opens the menu, and a menu type with no pairing here has no screen to show.
        MenuScreens.m_96206_(ModMenus.MRI_MENU.get(), (menu, inv, title) -> new MRIScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.XRAY_MENU.get(), (menu, inv, title) -> new XrayScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.CENTRIFUGE_MENU.get(), (menu, inv, title) -> new CentrifugeScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.IV_STAND_MENU.get(), (menu, inv, title) -> new IVStandScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.OPE_STATION_MENU.get(), (menu, inv, title) -> new OpeStationScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.MEDICAL_BED_MENU.get(), (menu, inv, title) -> new MedicalBedScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.MEDICINE_MAKER_MENU.get(), (menu, inv, title) -> new MedicineMakerScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.CANCER_TREATMENT_MENU.get(), (menu, inv, title) -> new CancerTreatmentScreen(menu, inv, title));
        // The ambulance, the doctor car and the mobile power vehicle each expose a storage menu
        // that is bound to a storage screen here.
        MenuScreens.m_96206_(ModMenus.AMBULANCE_STORAGE_MENU.get(), (menu, inv, title) -> new AmbulanceStorageScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.FUEL_MAKER_MENU.get(), (menu, inv, title) -> new FuelMakerScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.FUEL_PUMP_MENU.get(), (menu, inv, title) -> new FuelPumpScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.PORTABLE_MEDICAL_DEVICE_MENU.get(), (menu, inv, title) -> new PortableMedicalDeviceScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.DOCTOR_CAR_STORAGE_MENU.get(), (menu, inv, title) -> new DoctorCarStorageScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.MICROSCOPE_MENU.get(), (menu, inv, title) -> new MicroscopeScreen(menu, inv, title));
        // The breaker, battery, generator and large battery menus below are bound one to one with
        // their screens.
        MenuScreens.m_96206_(ModMenus.BREAKER_MENU.get(), (menu, inv, title) -> new BreakerScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.BATTERY_MENU.get(), (menu, inv, title) -> new BatteryScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.GENERATOR_MENU.get(), (menu, inv, title) -> new GeneratorScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.SMALL_GENERATOR_MENU.get(), (menu, inv, title) -> new SmallGeneratorScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.MOBILE_POWER_VEHICLE_MENU.get(), (menu, inv, title) -> new MobilePowerVehicleScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.MOBILE_POWER_VEHICLE_STORAGE_MENU.get(), (menu, inv, title) -> new MobilePowerVehicleStorageScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.LARGE_BATTERY_MENU.get(), (menu, inv, title) -> new LargeBatteryScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.ECMO_MENU.get(), (menu, inv, title) -> new EcmoScreen(menu, inv, title));
        // The two energy transmitters get screens but no renderer in this class.
        MenuScreens.m_96206_(ModMenus.HIGH_ENERGY_TRANSMITTER_MENU.get(), (menu, inv, title) -> new HighEnergyTransmitterScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenus.LOW_ENERGY_TRANSMITTER_MENU.get(), (menu, inv, title) -> new LowEnergyTransmitterScreen(menu, inv, title));
    }

    // ================================ MODELS ================================

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Entity Models
        event.registerLayerDefinition(RatModel.LAYER_LOCATION, RatModel::createBodyLayer);
        // Each model's createBodyLayer is registered under its LAYER_LOCATION, the key that code
        // baking that model must use. A model whose location is absent here cannot be baked from
        // the model set.
        event.registerLayerDefinition(MaskArmorModel.LAYER_LOCATION, MaskArmorModel::createBodyLayer);
        event.registerLayerDefinition(StretcherModel.LAYER_LOCATION, StretcherModel::createBodyLayer);
        event.registerLayerDefinition(AmbulanceModel.LAYER_LOCATION, AmbulanceModel::createBodyLayer);
        event.registerLayerDefinition(DoctorCarModel.LAYER_LOCATION, DoctorCarModel::createBodyLayer);
        // The vehicle models registered here sit beside the vehicle renderers bound in
        // registerRenderers.
        event.registerLayerDefinition(MobilePowerVehicleModel.LAYER_LOCATION, MobilePowerVehicleModel::createBodyLayer);
        
        // Block Entity Models
        event.registerLayerDefinition(PortableMedicalDeviceModel.LAYER_LOCATION, PortableMedicalDeviceModel::createBodyLayer);
    }

    // ================================ ITEM COLORS ================================

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // The handler runs for every draw of the clean water item, once per tinted layer, and
        // receives that layer's tint index.
        event.register((stack, tintIndex) -> {
            // Only layer 0 is tinted, with the fixed ARGB color shown. Any other index, for
            // example 1, returns 0xFFFFFFFF, which leaves that layer's texture colors unchanged.
            return tintIndex == 0 ? 0xFF3F76E4 : 0xFFFFFFFF;
        }, ExampleMod.CLEAN_WATER.get());
    }

    // ================================ SETUP ================================

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // FMLClientSetupEvent handlers may run in parallel with other mods, so enqueueWork defers
        // these render-type assignments to the main thread after setup.
        event.enqueueWork(() -> {
            // Set render types for cutout blocks
            ItemBlockRenderTypes.setRenderLayer(ExampleMod.TUMETAI_POPI.get(), RenderType.m_110463_());
            // Each of the three blocks is given the same render type from m_110463_, and a block
            // missing from this list keeps whatever render type it otherwise has.
            ItemBlockRenderTypes.setRenderLayer(ExampleMod.DOCTOR_BLOCK.get(), RenderType.m_110463_());
            // To change how another block is layered, add a matching call inside this same queued
            // lambda so that it also runs on the main thread.
            ItemBlockRenderTypes.setRenderLayer(ExampleMod.OPEKIT_TABLE.get(), RenderType.m_110463_());
        });
    }
}
