// Stand-in for Minecraft 1.20.1's LivingEntity: health within the max health of its attributes, the two hands
// and the item being used. Damage simply lowers health (no armour, no invulnerability ticks, no death drops).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // The mod's types get theirs from EntityAttributeCreationEvent; others get the living default.
        AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
        this.attributes = supplier != null ? supplier
                : new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, Attributes.f_22276_.m_22082_()).m_22265_();
        this.health = m_21233_();
    }

    // No synced data, and nothing of a living entity is saved in the stand-in.
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) attributes.m_22245_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && !m_21224_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        m_21153_(health - amount);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    // The break animation and sound; nothing to show in the stand-in.
    public void m_21190_(InteractionHand hand) {
    }

    // Finishing the use is the caller's (the tests call Item.finishUsingItem and fire Forge's Finish event).
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // Nothing in this stub clears useItem, so after one start the entity stays using and later
        // starts are ignored, unlike the real one.
        if (!stack.m_41619_() && !m_6117_()) useItem = stack;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }
}
