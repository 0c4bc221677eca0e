/*
 * Registers the /medical command tree. Its one branch, infect, takes a single-word disease key,
 * looks it up among the registered diseases and infects the player running it.
 */
package com.example.examplemod.command;

import com.example.examplemod.disease.Disease;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class MedicalCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("medical")
                .then(Commands.m_82127_("infect")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("disease", StringArgumentType.word())
                                .executes(ctx -> infect(ctx.getSource(), StringArgumentType.getString(ctx, "disease"))))));
    }

    // The disease is named by its sample key, the one the microscope shows.
    private static int infect(CommandSourceStack source, String key) throws CommandSyntaxException {
        Disease disease = Disease.bySampleKey(key);
        if (disease == null) {
            // Keys are matched exactly against each registered disease's sample key. An unknown
            // key sends a failure message and returns 0 as the command's result.
            source.m_81352_(Component.m_237110_("command.medicalmod.infect.unknown", key));
            return 0;
        }
        // Infecting a player who is already infected overwrites the stored infection time, so the
        // stage count restarts at 1.
        disease.infect(source.m_81375_());
        source.m_288197_(() -> Component.m_237110_("command.medicalmod.infect.success", key), false);
        return 1;
    }
}
