// Stand-in for DataFixerUpper's Codec: only the unit codec, which always decodes to one value.
package com.mojang.serialization;

public interface Codec<A> {
    static <A> Codec<A> unit(A defaultValue) {
        return () -> defaultValue;
    }

    /** Stand-in's own: the value this codec decodes to. */
    A decodedValue();
}
