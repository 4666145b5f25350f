// Stand-in for Treasure (com.baoyz.treasure): turns a stored string into a value and back; the
// Factory hands out the converter for a type (the generated $$Preferences classes use it).
package com.baoyz.treasure;

import java.lang.reflect.Type;

public interface Converter<F, T> {

    T convert(F value);

    interface Factory {

        <T> Converter<String, T> toType(Type type);

        <F> Converter<F, String> fromType(Type type);
    }
}
