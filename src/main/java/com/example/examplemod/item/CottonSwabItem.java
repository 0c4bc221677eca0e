/*
 * Turns one swab into a filled sample item tagged with the patient's UUID, their display name and
 * the sample key of each Disease now infecting them. Both ways of using it, on another player or
 * in the air, lead into takeSample, which does its work only on the server. filledItem and useUp
 * are hooks: SyringeItem swaps in a blood-filled syringe and damages the item instead of shrinking
 * the stack.
 */
package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.disease.Disease;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Takes a sample of another player, or of oneself when used in the air.
public class CottonSwabItem extends Item {
    public CottonSwabItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Non-player targets get PASS, so other interactions can still run.
        if (!(target instanceof Player patient)) return InteractionResult.PASS;
        takeSample(stack, player, hand, patient);
        return InteractionResult.m_19078_(player.m_9236_().f_46443_);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        takeSample(stack, player, hand, player);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    private void takeSample(ItemStack stack, Player user, InteractionHand hand, Player patient) {
        // Client calls stop here; the sample shows up once the server's inventory change is
        // synced.
        if (user.m_9236_().f_46443_) return;
        ItemStack sample = new ItemStack(filledItem());
        CompoundTag tag = sample.m_41784_();
        tag.m_128362_("SourcePlayer", patient.m_20148_());
        // The name is copied at sampling time, so it stays as it was even if the player is later
        // renamed.
        tag.m_128359_("SourcePlayerName", patient.m_7755_().getString());
        ListTag diseases = new ListTag();
        // A patient with no infections still yields a sample, with an empty Diseases list.
        for (Disease d : Disease.all()) {
            if (d.isInfected(patient)) diseases.add(StringTag.m_129297_(d.sampleKey));
        }
        tag.m_128365_("Diseases", diseases);
        // The swab is taken before the sample is added, so using the last swab frees its slot for
        // the new item.
        useUp(stack, user, hand);
        // If the inventory has no room, the sample is dropped into the world at the user instead
        // of being lost.
        if (!user.m_150109_().m_36054_(sample)) user.m_36176_(sample, false);
    }

    protected Item filledItem() {
        return ExampleMod.USED_COTTON_SWAB.get();
    }

    protected void useUp(ItemStack stack, Player user, InteractionHand hand) {
        stack.m_41774_(1);
    }
}
