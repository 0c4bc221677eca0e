/*
 * Defines a medicine item that is used over time and checked against the player's illness when the
 * use finishes. Using it from a hand starts a use lasting USE_DURATION ticks, shown with a
 * configurable animation. When m_5922_ runs on the server for a player,
 * TreatmentManager.applyOralMedicine decides whether the item fits. A mismatch hurts the player,
 * either by a fixed amount or in proportion to current health, and sends a red message. The
 * constructors chain, so any argument left out falls back to the health-based penalty and the EAT
 * animation.
 */
package com.example.examplemod.item;

import com.example.examplemod.treatment.TreatmentManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * 通用口服药物处理：右键进入使用动画，使用完成后消耗一个并尝试匹配疾病。
 * 错误用药时的惩罚：mildPenalty 为 3 点伤害，否则扣除当前生命值的三分之二。
 */
public class OralMedicineItem extends Item {

    /**
     * Returned from m_8105_ for every stack, so all oral medicines share one use length whatever
     * the constructor arguments.
     */
    private static final int USE_DURATION = 32;

    /**
     * When true, a wrong dose deals a flat 3.0 damage; when false, the damage scales with the
     * player's current health.
     */
    private final boolean mildPenalty;
    private final UseAnim useAnim;

    /**
     * Uses the health-scaled penalty and UseAnim.EAT.
     */
    public OralMedicineItem(Properties props) {
        this(props, false);
    }

    public OralMedicineItem(Properties props, boolean mildPenalty) {
        this(props, mildPenalty, UseAnim.EAT);
    }

    public OralMedicineItem(Properties props, boolean mildPenalty, UseAnim useAnim) {
        super(props);
        this.mildPenalty = mildPenalty;
        this.useAnim = useAnim;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // 开始使用动作，具体治疗在 m_5922_（使用完成）中进行
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return USE_DURATION;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return useAnim;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // If level.f_46443_ is set or the user is not a ServerPlayer, the stack is returned
        // untouched, so that path has no treatment, no penalty and no m_41774_ call.
        if (!level.f_46443_ && livingEntity instanceof ServerPlayer sp) {
            boolean correct = TreatmentManager.applyOralMedicine(sp, stack.m_41720_());
            if (!correct) {
                if (mildPenalty) {
                    sp.m_6469_(sp.m_269291_().m_269425_(), 3.0F);
                } else {
                    // Two thirds of current health: at 18 health this requests 12 damage, and at 0
                    // health dmg is 0, so the damage call is skipped.
                    float dmg = sp.m_21223_() * 2.0F / 3.0F;
                    if (dmg > 0.0F) {
                        sp.m_6469_(sp.m_269291_().m_269425_(), dmg);
                    }
                }
                sp.m_213846_(
                        Component.m_237115_("message.medicalmod.oral_medicine.wrong")
                                .m_130940_(ChatFormatting.RED));
            }
            // Runs after any penalty and message, and also after a correct dose.
            stack.m_41774_(1);
        }
        return stack;
    }
}
