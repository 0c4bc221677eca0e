// Stand-in for Brigadier's CommandSyntaxException: thrown when a command line cannot be parsed or run.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(CommandExceptionType type, Message message) {
        // The type is dropped, unlike Brigadier, which keeps it for getType.
        super(message.getString(), null, false, false);
    }
}
