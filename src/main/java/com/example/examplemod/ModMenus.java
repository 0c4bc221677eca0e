/*
 * Registers 25 menu types through one DeferredRegister, each built with IForgeMenuType.create from
 * a menu class's constructor reference. The MenuType is created inside a supplier, so nothing is
 * built until MENUS is attached to the mod event bus and registration runs; the RegistryObject
 * fields resolve only after that. Paths live in the menu registry only, so sharing names such as
 * "ecg_monitor" or "mobile_power_vehicle" with the block entity or entity registries causes no
 * clash.
 */
package com.example.examplemod;

import com.example.examplemod.menu.AmbulanceStorageMenu;
import com.example.examplemod.menu.BatteryMenu;
import com.example.examplemod.menu.BreakerMenu;
import com.example.examplemod.menu.CancerTreatmentMenu;
import com.example.examplemod.menu.CentrifugeMenu;
import com.example.examplemod.menu.DoctorCarStorageMenu;
import com.example.examplemod.menu.ECGMonitorMenu;
import com.example.examplemod.menu.EcmoMenu;
import com.example.examplemod.menu.FuelMakerMenu;
import com.example.examplemod.menu.FuelPumpMenu;
import com.example.examplemod.menu.GeneratorMenu;
import com.example.examplemod.menu.HighEnergyTransmitterMenu;
import com.example.examplemod.menu.IVStandMenu;
import com.example.examplemod.menu.LargeBatteryMenu;
import com.example.examplemod.menu.LowEnergyTransmitterMenu;
import com.example.examplemod.menu.MRIMenu;
import com.example.examplemod.menu.MedicalBedMenu;
import com.example.examplemod.menu.MedicineMakerMenu;
import com.example.examplemod.menu.MicroscopeMenu;
import com.example.examplemod.menu.MobilePowerVehicleMenu;
import com.example.examplemod.menu.MobilePowerVehicleStorageMenu;
import com.example.examplemod.menu.OpeStationMenu;
import com.example.examplemod.menu.PortableMedicalDeviceMenu;
import com.example.examplemod.menu.SmallGeneratorMenu;
import com.example.examplemod.menu.XrayMenu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    /**
     * Declared before the fields below because static initializers run in textual order; otherwise
     * register() would call a null MENUS.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, ExampleMod.MODID);

    /**
     * Each field carries its own menu class as the type argument, so get() yields, for example, a
     * MenuType<ECGMonitorMenu> with no cast needed.
     */
    public static final RegistryObject<MenuType<ECGMonitorMenu>> ECG_MONITOR_MENU =
            register("ecg_monitor", ECGMonitorMenu::new);
    public static final RegistryObject<MenuType<MRIMenu>> MRI_MENU =
            register("mri", MRIMenu::new);
    public static final RegistryObject<MenuType<XrayMenu>> XRAY_MENU =
            register("xray", XrayMenu::new);
    public static final RegistryObject<MenuType<CentrifugeMenu>> CENTRIFUGE_MENU =
            register("centrifuge", CentrifugeMenu::new);
    public static final RegistryObject<MenuType<IVStandMenu>> IV_STAND_MENU =
            register("iv_stand", IVStandMenu::new);
    public static final RegistryObject<MenuType<OpeStationMenu>> OPE_STATION_MENU =
            register("ope_station", OpeStationMenu::new);
    /**
     * There is a single medical_bed menu type, whereas the block entity registry splits the bed
     * into medical_bed_l and medical_bed_r.
     */
    public static final RegistryObject<MenuType<MedicalBedMenu>> MEDICAL_BED_MENU =
            register("medical_bed", MedicalBedMenu::new);
    public static final RegistryObject<MenuType<MedicineMakerMenu>> MEDICINE_MAKER_MENU =
            register("medicine_maker", MedicineMakerMenu::new);
    public static final RegistryObject<MenuType<CancerTreatmentMenu>> CANCER_TREATMENT_MENU =
            register("cancer_treatment", CancerTreatmentMenu::new);
    /**
     * ambulance_storage, doctor_car_storage and mobile_power_vehicle_storage have no block entity
     * type of the same name.
     */
    public static final RegistryObject<MenuType<AmbulanceStorageMenu>> AMBULANCE_STORAGE_MENU =
            register("ambulance_storage", AmbulanceStorageMenu::new);
    public static final RegistryObject<MenuType<FuelMakerMenu>> FUEL_MAKER_MENU =
            register("fuel_maker", FuelMakerMenu::new);
    public static final RegistryObject<MenuType<FuelPumpMenu>> FUEL_PUMP_MENU =
            register("fuel_pump", FuelPumpMenu::new);
    public static final RegistryObject<MenuType<PortableMedicalDeviceMenu>> PORTABLE_MEDICAL_DEVICE_MENU =
            register("portable_medical_device", PortableMedicalDeviceMenu::new);
    public static final RegistryObject<MenuType<DoctorCarStorageMenu>> DOCTOR_CAR_STORAGE_MENU =
            register("doctor_car_storage", DoctorCarStorageMenu::new);
    public static final RegistryObject<MenuType<MicroscopeMenu>> MICROSCOPE_MENU =
            register("microscope", MicroscopeMenu::new);
    public static final RegistryObject<MenuType<BreakerMenu>> BREAKER_MENU =
            register("breaker", BreakerMenu::new);
    public static final RegistryObject<MenuType<BatteryMenu>> BATTERY_MENU =
            register("battery", BatteryMenu::new);
    public static final RegistryObject<MenuType<GeneratorMenu>> GENERATOR_MENU =
            register("generator", GeneratorMenu::new);
    public static final RegistryObject<MenuType<SmallGeneratorMenu>> SMALL_GENERATOR_MENU =
            register("small_generator", SmallGeneratorMenu::new);
    public static final RegistryObject<MenuType<MobilePowerVehicleMenu>> MOBILE_POWER_VEHICLE_MENU =
            register("mobile_power_vehicle", MobilePowerVehicleMenu::new);
    public static final RegistryObject<MenuType<MobilePowerVehicleStorageMenu>> MOBILE_POWER_VEHICLE_STORAGE_MENU =
            register("mobile_power_vehicle_storage", MobilePowerVehicleStorageMenu::new);
    public static final RegistryObject<MenuType<LargeBatteryMenu>> LARGE_BATTERY_MENU =
            register("large_battery", LargeBatteryMenu::new);
    public static final RegistryObject<MenuType<EcmoMenu>> ECMO_MENU =
            register("ecmo", EcmoMenu::new);
    public static final RegistryObject<MenuType<HighEnergyTransmitterMenu>> HIGH_ENERGY_TRANSMITTER_MENU =
            register("high_energy_transmitter", HighEnergyTransmitterMenu::new);
    public static final RegistryObject<MenuType<LowEnergyTransmitterMenu>> LOW_ENERGY_TRANSMITTER_MENU =
            register("low_energy_transmitter", LowEnergyTransmitterMenu::new);

    // Every menu is opened with extra data (the block position or the vehicle's id), read back by its buffer constructor on the client.
    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> register(String name, IContainerFactory<T> factory) {
        // IContainerFactory.create receives the window id, the player's Inventory and a
        // FriendlyByteBuf, so each Menu::new above must resolve to a constructor with those three
        // parameters; T is inferred from that reference.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }
}
