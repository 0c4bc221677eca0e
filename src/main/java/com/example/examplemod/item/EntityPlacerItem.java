/*
 * Generic spawner item. Subclasses pass a supplier of the entity type, which is only resolved when
 * the item is used. A server-side click on a block creates that entity, centres it on the block's
 * top face and takes one item from the stack.
 */
package com.example.examplemod.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

// Places its entity on top of the clicked block and is used up.
public class EntityPlacerItem extends Item {
    private final Supplier<? extends EntityType<?>> type;

    public EntityPlacerItem(Properties properties, Supplier<? extends EntityType<?>> type) {
        super(properties);
        this.type = type;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!level.f_46443_) {
            // If creation gives null, nothing is spawned and the item is kept.
            Entity entity = type.get().m_20615_(level);
            if (entity != null) {
                BlockPos pos = context.m_8083_();
                // The clicked face is ignored; clicking block (10, 64, -3) spawns at (10.5, 65,
                // -2.5).
                entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
                level.m_7967_(entity);
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
