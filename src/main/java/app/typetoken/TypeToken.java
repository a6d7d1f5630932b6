package app.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 * <p/>
 * For example, to create a type literal for {@code List<String>}, you can
 * create an empty anonymous inner class:
 * <p/>
 * {@code TypeToken<List<String>> list = new TypeToken<List<String>>() {}; }
 */

public class TypeToken<T> {

    /**
     * The raw (non-generic) type for this type.
     */
    public final Class<? super T> rawType;

    /**
     * The type's hash code.
     */
    public final int hashCode;

    /**
     * Canonical form of the type argument; equals, hashCode and toString all work from this value.
     */
    public final Type type;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     * <p/>
     * <p>Clients create an empty anonymous subclass. Doing so embeds the type
     * parameter in the anonymous class's type hierarchy so we can reconstitute it
     * at runtime despite erasure.
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        // The generic superclass of the anonymous subclass is where the compiler keeps the type
        // argument that erasure drops elsewhere.
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // Only a direct subclass of TypeToken carries the argument at index 0; a deeper
            // subclass goes on to the final exception.
            if (parameterized.getRawType() == TypeToken.class) {
                Type arg0 = parameterized.getActualTypeArguments()[0];
                this.type = $Gson$Types.canonicalize(arg0);
                this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
                // Cached once, since the fields are final and the type never changes.
                this.hashCode = type.hashCode();
                return;
            }
        } else if (superclass == TypeToken.class) {
            // A raw subclass has no type argument to read, which is also what happens when generic
            // signatures are stripped.
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; " +
                    "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }

        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    /**
     * Constructs a type literal for the given type.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        // A null type fails here at once rather than later inside canonicalize.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    /**
     * Returns true if this type is the same type as {@code o}.
     */
    @Override
    public final boolean equals(Object o) {
        // Compares the canonical types, so two tokens built in different ways for the same type
        // are equal.
        return o instanceof TypeToken
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
