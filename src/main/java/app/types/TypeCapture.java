package app.types;

import java.util.Objects;
import com.google.gson.internal.GsonTypes;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type {@code T}.
 *
 * <p>Create an anonymous subclass to capture the type argument despite Java type erasure:
 *
 * <pre>{@code
 * TypeCapture<List<String>> type = new TypeCapture<List<String>>() {};
 * }</pre>
 *
 * <p>A type can also be captured explicitly by calling {@link #ofType} or {@link #of}.
 */

public class TypeCapture<T> {

    /**
     * Canonicalized in both constructors so that equal types built by different Type
     * implementations are treated alike by equals and hashCode.
     */
    public final Type type;
    public final Class<? super T> rawType;

    /** Constructor for capturing the type via a subclass. */
    @SuppressWarnings("unchecked")
    public TypeCapture() {
        // Subclasses of TypeCapture *must* supply a type arg.
        Type superclass = getClass().getGenericSuperclass();

        // Only the direct superclass is inspected. A plain `new TypeCapture()`, or a subclass that
        // gives no type argument, sees a Class here and fails at construction.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        // Get type arg
        Type arg = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        this.type = GsonTypes.canonicalize(arg);
        // This is unchecked, but the raw class of T is always T or one of its supertypes.
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        hash = type.hashCode();
    }

    /**
     * Constructor for capturing a type via an instance.
     * @param type the manually specified type.
     */
    @SuppressWarnings("unchecked")
    public TypeCapture(Type type) {
        this.type = GsonTypes.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) GsonTypes.getRawType(this.type);
        hash = this.type.hashCode();
    }

    /**
     * The hash is computed once per constructor. This works because the type is final and never
     * changes after construction.
     */
    public final int hash;

    /**
     * Creates a {@code TypeCapture} for the given class.
     *
     * @param clazz the class to capture
     * @return a {@code TypeCapture} for {@code clazz}
     */
    public static <T> TypeCapture<T> of(Class<T> clazz) {
        // The class itself is the type, so no subclass is needed and nothing can be missing.
        return new TypeCapture<>(clazz);
    }

    /**
     * This returns a wildcard because nothing ties an arbitrary Type to a static T.
     */
    public static TypeCapture<?> ofType(Type type) {
        return new TypeCapture<>(type);
    }

    /** Returns the raw (nonparameterized) type. */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    /** Returns the captured type. */
    public final Type getType() {
        return type;
    }

    /**
     * Gets the hashcode of this TypeCapture object.
     * @return the hashcode of the captured type
     */
    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return GsonTypes.typeToString(type);
    }

    /**
     * Gets whether this TypeCapture is equivalent to the given object.
     * @param o the TypeCapture to compare to the current
     * @return boolean value for TypeCapture's equality
     */
    @Override
    public final boolean equals(Object o) {
        // Matching is on the captured type alone, so instances of different anonymous subclasses
        // are equal when their types match.
        return o instanceof TypeCapture
                && GsonTypes.equals(type, ((TypeCapture<?>) o).type);
    }

    /**
     * Utility method to resolve the type argument for a
     * {@code TypeCapture}.
     *
     * @param subclass the subclass of {@code TypeCapture}
     * @return the type argument for the subclass
     */
    public static Type resolveSuperTypeArgument(Class<?> subclass) {
        // This applies the same rule as the subclass constructor, but to a given class, so no
        // instance is needed.
        Type superclass = subclass.getGenericSuperclass();

        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");

        } else {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return GsonTypes.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }
}
