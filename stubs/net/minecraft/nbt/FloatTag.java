// Stand-in for Minecraft 1.20.1's FloatTag: an NBT float (type 5).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float value) {
        super(5, value, "f");
    }

    public static FloatTag m_128566_(float value) {
        return new FloatTag(value);
    }
}
