/*
 * Runs lightning shock therapy as a two-step timer kept in the player's persistent data. A strike
 * sets a deadline SURVIVE_TICKS after the current game time for infected players who lack the
 * shock_therapy flag. At each server player tick in the END phase the deadline is checked. Once it
 * is reached the key is removed, and a player who is alive and still infected gets the message and
 * the flag.
 */
package com.example.examplemod.treatment;

import com.example.examplemod.disease.PTSDDisease;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 电击治疗：只有尚未完成电击治疗的 PTSD 患者被雷击后才开始计时；
 * 从被雷击开始，必须存活 60 游戏刻（3 秒），
 * 才视为生存，并记录该患者的 PTSD 电击治疗标记。
 */
@Mod.EventBusSubscriber(modid = "medicalmod")
public class ShockTherapyEvents {

    private static final int SURVIVE_TICKS = 60;
    /**
     * Holds the game-time deadline; while this key is present, a check is pending.
     */
    private static final String KEY_PENDING_UNTIL = "medicalmod_shock_therapy_until";

    @SubscribeEvent
    public static void onStruckByLightning(EntityStruckByLightningEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!PTSDDisease.isInfected(sp)) return;
        if (TreatmentManager.hasTreatmentFlag(sp, "ptsd", "shock_therapy")) return;

        CompoundTag data = sp.getPersistentData();
        // A new strike overwrites a pending deadline, so repeated strikes restart the wait: a
        // strike at 1000 gives 1060, and another at 1030 moves it to 1090.
        long until = sp.m_9236_().m_46467_() + SURVIVE_TICKS;
        data.m_128356_(KEY_PENDING_UNTIL, until);
    }

    /**
     * 检查是否到期；若到期且玩家仍存活且仍患病，则记录 PTSD 电击治疗标记。
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer sp)) return;
        CompoundTag data = sp.getPersistentData();
        if (!data.m_128441_(KEY_PENDING_UNTIL)) return;

        long gameTime = sp.m_9236_().m_46467_();
        long until = data.m_128454_(KEY_PENDING_UNTIL);
        // Passes on the first tick where gameTime reaches until, so the flag can be set exactly 60
        // ticks after the strike.
        if (gameTime < until) return;

        // 计时结束：无论存活还是死亡都直接移除标记
        data.m_128473_(KEY_PENDING_UNTIL);
        if (!sp.m_6084_()) {
            return;
        }

        // If the player is no longer infected by now, the key is already gone, so no flag or
        // message is given and no retry follows.
        if (!PTSDDisease.isInfected(sp)) return;

        sp.m_213846_(
                Component.m_237115_("message.medicalmod.treatment.shock_therapy")
                        .m_130940_(ChatFormatting.GREEN));
        TreatmentManager.setTreatmentFlagPublic(sp, "ptsd", "shock_therapy");
    }
}
