// Stand-in for Minecraft 1.20.1's DamageSource: the kind of harm, by its message id.
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;

    // The stand-in's own constructor: the real one takes a registered DamageType.
    public DamageSource(String msgId) {
        this.msgId = msgId;
    }
}
