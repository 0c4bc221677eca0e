/*
 * Client-only tooltip handler: for a sample, used cotton swab or blood-filled syringe stack it
 * appends a gray patient line built from the stack's SourcePlayerName tag. For samples only, it
 * also appends a red warning when the tag holds neither a Diseases nor an AllDiseases entry.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * サンプル・ガーゼ・注射器のツールチップに患者名を追加するイベントハンドラ。
 * クライアントのみで動作して見た目だけを変える。
 *   サンプル：「患者: yourname」、データが無ければ警告も表示
 *   ガーゼ／注射器：「患者: yourname」
 */
@Mod.EventBusSubscriber(modid = "medicalmod", value = Dist.CLIENT)
public class PatientDataTooltip {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        boolean isSample = stack.m_150930_(ExampleMod.SAMPLE.get());
        boolean isSwabOrSyringe = stack.m_150930_(ExampleMod.USED_COTTON_SWAB.get())
                || stack.m_150930_(ExampleMod.BLOOD_FILLED_SYRINGE.get());
        // Any other item returns before its tag is read, so its tooltip is left untouched.
        if (!isSample && !isSwabOrSyringe) return;

        CompoundTag tag = stack.m_41783_();
        // A missing tag or an empty name adds no patient line; the name is read once for the check
        // and again as the translation argument.
        if (tag != null && !tag.m_128461_("SourcePlayerName").isEmpty()) {
            event.getToolTip().add(
                    Component.m_237110_("tooltip.medicalmod.patient", tag.m_128461_("SourcePlayerName"))
                            .m_130940_(ChatFormatting.GRAY)
            );
        }

        // サンプルでデータなし警告
        if (isSample) {
            // Both keys are checked with the same type id 9; a sample with no tag at all, or with
            // neither key, counts as having no data and gets the warning.
            boolean hasData = tag != null && (tag.m_128425_("Diseases", 9) || tag.m_128425_("AllDiseases", 9));
            if (!hasData) {
                event.getToolTip().add(
                        Component.m_237115_("tooltip.medicalmod.sample_no_data").m_130940_(ChatFormatting.RED)
                );
            }
        }
    }
}
