// Stand-in for Forge's ModLoader: boots one mod the way Forge does, once per JVM, with a small static API of the stand-in's own.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    // vanilla's registration order; registries only a DeferredRegister names follow
    private static final List<String> REGISTRY_ORDER = List.of("block", "fluid", "item", "mob_effect", "sound_event",
            "potion", "entity_type", "block_entity_type", "menu", "recipe_serializer", "point_of_interest_type",
            "villager_profession", "worldgen/feature", "worldgen/structure_processor", "creative_mode_tab");

    /** What a load collected; MenuScreens keeps the screens and ItemBlockRenderTypes the render layers. */
    public record LoadedMod(String modId,
                            Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes,
                            Map<EntityType<?>, SpawnPlacementRegisterEvent.Placement<?>> spawnPlacements,
                            Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers,
                            Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers,
                            Map<ModelLayerLocation, LayerDefinition> layerDefinitions,
                            Map<Item, ItemColor> itemColors) {
    }

    public static LoadedMod load(String modId, Class<?> modClass, Dist dist) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null || !mod.value().equals(modId)) throw new IllegalArgumentException(modClass + " is not the @Mod class of " + modId);
        // Forge fixes the dist once at launch, but here each load overwrites this static field, so
        // a later load changes it for every reader.
        FMLEnvironment.dist = dist;
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        construct(modClass);
        for (Class<?> c : subscriberClasses(modClass)) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if ((sub.modid().isEmpty() || sub.modid().equals(modId)) && Arrays.asList(sub.value()).contains(dist)) {
                sub.bus().bus().get().register(c);
            }
        }
        registryKeys().forEach(key -> modBus.post(new RegisterEvent(key)));

        ForgeHooks.modifyAttributes();
        Map<EntityType<?>, SpawnPlacementRegisterEvent.Placement<?>> placements = new LinkedHashMap<>();
        modBus.post(new SpawnPlacementRegisterEvent(placements));
        // Forge posts setup events to mods in parallel on worker threads, but here the post runs
        // on the calling thread and the queued work runs straight after it.
        setup(modBus, new FMLCommonSetupEvent());

        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        RegisterColorHandlersEvent.Item colors = new RegisterColorHandlersEvent.Item();
        Map<ModelLayerLocation, LayerDefinition> layerDefinitions = new LinkedHashMap<>();
        // Common and client setup are the only lifecycle events posted here, whereas Forge's
        // loader also posts dedicated-server setup, the inter-mod enqueue and process events, and
        // load complete.
        if (dist.isClient()) {
            setup(modBus, new FMLClientSetupEvent());
            modBus.post(renderers);
            modBus.post(layers);
            layers.getLayerDefinitions().forEach((location, definition) -> layerDefinitions.put(location, definition.get()));
            modBus.post(colors);
        }
        return new LoadedMod(modId, ForgeHooks.getAttributesView(), placements, renderers.getEntityRenderers(),
                renderers.getBlockEntityRenderers(), layerDefinitions, colors.getColorsByItem());
    }

    private static void setup(IEventBus modBus, ParallelDispatchEvent event) {
        modBus.post(event);
        event.runQueuedWork();
    }

    private static Object construct(Class<?> modClass) {
        try {
            return modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException re) throw re;
            throw new IllegalStateException("Failed to construct " + modClass, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass, e);
        }
    }

    /**
     * A registry that is neither listed here nor created by a DeferredRegister gets no
     * RegisterEvent, whereas Forge fires one for every registry.
     */
    private static List<ResourceKey<? extends Registry<?>>> registryKeys() {
        List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
        REGISTRY_ORDER.forEach(name -> keys.add(ResourceKey.m_135788_(new ResourceLocation(name))));
        for (ResourceKey<? extends Registry<?>> key : DeferredRegister.createdRegistryKeys()) {
            if (keys.stream().noneMatch(k -> k.m_135782_().equals(key.m_135782_()))) keys.add(key);
        }
        return keys;
    }

    // Forge's scan: classes in the mod class's package and below, in its classpath folder (the mod is
    // always run from one here)
    private static List<Class<?>> subscriberClasses(Class<?> modClass) {
        String packagePath = modClass.getPackageName().replace('.', '/') + "/";
        List<String> files = new ArrayList<>();
        try {
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (Stream<Path> walk = Files.walk(root.resolve(packagePath))) {
                walk.map(p -> root.relativize(p).toString().replace('\\', '/')).forEach(files::add);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<Class<?>> found = new ArrayList<>();
        files.stream().filter(n -> n.endsWith(".class")).sorted().forEach(n -> {
            try {
                Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, modClass.getClassLoader());
                if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) found.add(c);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return found;
    }
}
