// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: an in-memory byte buffer with Minecraft's encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    // The stand-in's own: real buffers wrap a netty ByteBuf, this one starts empty.
    public FriendlyByteBuf() {
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    public FriendlyByteBuf writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        return data[readerIndex++];
    }

    public FriendlyByteBuf writeBoolean(boolean b) {
        return writeByte(b ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public FriendlyByteBuf writeInt(int v) {
        return writeLong(v, 4);
    }

    public int readInt() {
        return (int) readLong(4);
    }

    public FriendlyByteBuf writeLong(long v) {
        return writeLong(v, 8);
    }

    public long readLong() {
        return readLong(8);
    }

    private FriendlyByteBuf writeLong(long v, int bytes) {
        for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) writeByte((int) (v >>> shift));
        return this;
    }

    private long readLong(int bytes) {
        long v = 0;
        for (int i = 0; i < bytes; i++) v = v << 8 | readByte() & 0xFF;
        return v;
    }

    public FriendlyByteBuf m_130130_(int v) {
        while ((v & -128) != 0) {
            writeByte(v & 127 | 128);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int m_130242_() {
        int v = 0, n = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 127) << n++ * 7;
            if (n > 5) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return v;
    }

    /**
     * Strings are not length-checked when written or read here; Minecraft's writeUtf and readUtf
     * reject strings over 32767 characters by default.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public String m_130277_() {
        int len = m_130242_();
        if (len > readableBytes()) throw new IndexOutOfBoundsException("String length " + len + " exceeds readable bytes");
        String s = new String(data, readerIndex, len, StandardCharsets.UTF_8);
        readerIndex += len;
        return s;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeLong(pos.m_121878_());
    }

    public BlockPos m_130135_() {
        return BlockPos.m_122022_(readLong());
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    // Items go by registry name here, where the real buffer writes their numeric registry id.
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        writeByte(stack.m_41613_());
        return m_130079_(stack.m_41783_());
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    /**
     * The NBT bytes follow this stub's own layout: sizes are VarInts, a list has no element-type
     * byte, a compound gives an entry count instead of ending with a zero byte, and the root has
     * no name string. This does not match Minecraft's NBT format, so bytes cannot be exchanged
     * with the real buffer.
     */
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        if (tag == null) return writeByte(0);
        writeTag(tag);
        return this;
    }

    /**
     * Reads have no size quota here; Minecraft's readNbt throws once a received tag passes its
     * byte limit.
     */
    @Nullable
    public CompoundTag m_130260_() {
        return (CompoundTag) readTag(readByte());
    }

    // Writes a tag's type id, then its payload.
    private void writeTag(Tag tag) {
        writeByte(tag.m_7060_());
        switch (tag.m_7060_()) {
            case 1 -> writeByte(((NumericTag) tag).m_7063_());
            case 3 -> writeInt(((NumericTag) tag).m_7047_());
            case 4 -> writeLong(((NumericTag) tag).m_7046_());
            case 5 -> writeInt(Float.floatToIntBits(((NumericTag) tag).m_7057_()));
            case 6 -> writeLong(Double.doubleToLongBits(((NumericTag) tag).m_7061_()));
            case 8 -> m_130070_(tag.m_7916_());
            case 9 -> {
                m_130130_(((ListTag) tag).size());
                for (Tag element : (ListTag) tag) writeTag(element);
            }
            case 10 -> {
                CompoundTag compound = (CompoundTag) tag;
                m_130130_(compound.m_128431_().size());
                for (String key : compound.m_128431_()) {
                    m_130070_(key);
                    writeTag(compound.m_128423_(key));
                }
            }
            case 11 -> {
                int[] data = ((IntArrayTag) tag).m_128648_();
                m_130130_(data.length);
                for (int v : data) writeInt(v);
            }
            // Types 2, 7 and 12 (short, byte array, long array) throw here, and again in readTag;
            // Minecraft's NBT code handles them.
            default -> throw new IllegalArgumentException("Unknown tag type " + tag.m_7060_());
        }
    }

    @Nullable
    private Tag readTag(int type) {
        switch (type) {
            case 0: return null;
            case 1: return ByteTag.m_128266_(readByte());
            case 3: return IntTag.m_128679_(readInt());
            case 4: return LongTag.m_128882_(readLong());
            case 5: return FloatTag.m_128566_(Float.intBitsToFloat(readInt()));
            case 6: return DoubleTag.m_128500_(Double.longBitsToDouble(readLong()));
            case 8: return StringTag.m_129297_(m_130277_());
            case 9: {
                ListTag list = new ListTag();
                for (int n = m_130242_(); n > 0; n--) list.add(readTag(readByte()));
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (int n = m_130242_(); n > 0; n--) compound.m_128365_(m_130277_(), readTag(readByte()));
                return compound;
            }
            case 11: {
                int[] data = new int[m_130242_()];
                for (int i = 0; i < data.length; i++) data[i] = readInt();
                return new IntArrayTag(data);
            }
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }
}
