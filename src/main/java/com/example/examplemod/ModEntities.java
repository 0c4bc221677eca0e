/*
 * Builds the mod's 12 entity types through one DeferredRegister. The helper captures the factory,
 * MobCategory, width, height and name in a supplier, so each EntityType is built only once the
 * register is attached and registration fires. Ten of them use MobCategory.MISC; only mosquito
 * (MONSTER) and rat (CREATURE) differ.
 */
package com.example.examplemod;

import com.example.examplemod.entity.AmbulanceBedCollisionEntity;
import com.example.examplemod.entity.AmbulanceEntity;
import com.example.examplemod.entity.AmbulanceFloorEntity;
import com.example.examplemod.entity.DoctorCarEntity;
import com.example.examplemod.entity.MRISeatEntity;
import com.example.examplemod.entity.MedicalBedSeatEntity;
import com.example.examplemod.entity.MobilePowerVehicleBlockSeatEntity;
import com.example.examplemod.entity.MobilePowerVehicleEntity;
import com.example.examplemod.entity.MosquitoEntity;
import com.example.examplemod.entity.RatEntity;
import com.example.examplemod.entity.StretcherEntity;
import com.example.examplemod.entity.XraySeatEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Must stay above the RegistryObject fields: static initializers run in textual order, and
     * register() would otherwise use a null ENTITY_TYPES.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ExampleMod.MODID);

    /**
     * All four seat types (mri_seat, xray_seat, medical_bed_seat, mpv_block_seat) measure 0.5 by
     * 0.5; MedicalBedSeatEntity also supplies the layDown call that CancerTreatmentBedBlock uses.
     */
    public static final RegistryObject<EntityType<MRISeatEntity>> MRI_SEAT =
            register("mri_seat", MRISeatEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<XraySeatEntity>> XRAY_SEAT =
            register("xray_seat", XraySeatEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<MosquitoEntity>> MOSQUITO =
            register("mosquito", MosquitoEntity::new, MobCategory.MONSTER, 0.4F, 0.3F);
    public static final RegistryObject<EntityType<RatEntity>> RAT =
            register("rat", RatEntity::new, MobCategory.CREATURE, 0.5F, 0.4F);
    public static final RegistryObject<EntityType<MedicalBedSeatEntity>> MEDICAL_BED_SEAT =
            register("medical_bed_seat", MedicalBedSeatEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<MobilePowerVehicleBlockSeatEntity>> MPV_BLOCK_SEAT =
            register("mpv_block_seat", MobilePowerVehicleBlockSeatEntity::new, MobCategory.MISC, 0.5F, 0.5F);
    public static final RegistryObject<EntityType<StretcherEntity>> STRETCHER =
            register("stretcher", StretcherEntity::new, MobCategory.MISC, 1.0F, 0.5F);
    public static final RegistryObject<EntityType<AmbulanceEntity>> AMBULANCE =
            register("ambulance", AmbulanceEntity::new, MobCategory.MISC, 2.5F, 2.5F);
    public static final RegistryObject<EntityType<DoctorCarEntity>> DOCTOR_CAR =
            register("doctor_car", DoctorCarEntity::new, MobCategory.MISC, 2.0F, 1.8F);
    public static final RegistryObject<EntityType<MobilePowerVehicleEntity>> MOBILE_POWER_VEHICLE =
            register("mobile_power_vehicle", MobilePowerVehicleEntity::new, MobCategory.MISC, 2.5F, 2.5F);
    /**
     * Following register()'s width-then-height order, ambulance_floor is 2.5 wide like ambulance
     * but only 0.1 high.
     */
    public static final RegistryObject<EntityType<AmbulanceFloorEntity>> AMBULANCE_FLOOR =
            register("ambulance_floor", AmbulanceFloorEntity::new, MobCategory.MISC, 2.5F, 0.1F);
    public static final RegistryObject<EntityType<AmbulanceBedCollisionEntity>> AMBULANCE_BED_COLLISION =
            register("ambulance_bed_collision", AmbulanceBedCollisionEntity::new, MobCategory.MISC, 1.0F, 0.5F);

    private static <T extends Entity> RegistryObject<EntityType<T>> register(
            String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        // The same name string is both the registry path and the argument to m_20712_, so renaming
        // an entry means changing one literal. The factory is an EntityType.EntityFactory, so each
        // constructor reference above must take an EntityType and a Level.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }
}
