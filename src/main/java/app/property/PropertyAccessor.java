/*
 * Read and write pair for a value of type V held for a receiver T, keyed by a Kotlin property.
 */
package app.property;

import kotlin.reflect.KProperty;

public interface PropertyAccessor<T, V> {
    V read(T receiver, KProperty<?> property);

    void write(T receiver, KProperty<?> property, V value);
}
