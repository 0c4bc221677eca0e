// Stand-in for Minecraft 1.20.1's NumericTag: the shared base of the immutable number tags.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    private final String suffix;

    NumericTag(int id, Number value, String suffix) {
        this.id = (byte) id;
        this.value = value;
        this.suffix = suffix;
    }

    @Override
    public byte m_7060_() { return id; }

    @Override
    public Tag m_6426_() { return this; }

    public long m_7046_() { return value.longValue(); }
    public int m_7047_() { return value.intValue(); }
    public byte m_7063_() { return value.byteValue(); }
    public float m_7057_() { return value.floatValue(); }
    public double m_7061_() { return value.doubleValue(); }

    /**
     * Number.equals here makes 0.0 differ from -0.0 and NaN equal NaN; Minecraft's float and
     * double tags compare the primitives with ==.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((NumericTag) o).value);
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value + suffix; }
}
