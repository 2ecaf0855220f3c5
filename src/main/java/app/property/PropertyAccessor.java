package app.property;

import r8.PropertyRef;

public interface PropertyAccessor<T, V> {
    V read(T receiver, PropertyRef<?> property);

    void write(T receiver, PropertyRef<?> property, V value);
}
