// Stand-in for Minecraft 1.20.1's BlockEntityRendererProvider: makes a block entity renderer from the client context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> m_173570_(Context context);

    /** Stand-in: the real context carries the client's dispatchers and model set. */
    class Context {
    }
}
