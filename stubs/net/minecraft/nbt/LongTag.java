// Stand-in for Minecraft 1.20.1's LongTag: an NBT long (type 4).
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private LongTag(long value) {
        super(4, value, "L");
    }

    public static LongTag m_128882_(long value) {
        return new LongTag(value);
    }
}
