/*
 * Compares and hashes a key class and primitive class pair by value, so equal pairs find the same
 * map entry; toString names both classes.
 */
package crypto.keys;

import java.util.Objects;

public final class PrimitiveConstructorIndex
{
    private final Class<?> keyClass;
    private final Class<?> primitiveClass;

    public PrimitiveConstructorIndex(Class<?> keyClass, Class<?> primitiveClass)
    {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }

    @Override
    public boolean equals(Object o)
    {
        // The instanceof test also returns false for null.
        if (!(o instanceof PrimitiveConstructorIndex)) {
            return false;
        }
        PrimitiveConstructorIndex other = (PrimitiveConstructorIndex) o;
        return keyClass.equals(other.keyClass) && primitiveClass.equals(other.primitiveClass);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, so equal indexes land in one bucket.
        return Objects.hash(keyClass, primitiveClass);
    }

    @Override
    public String toString()
    {
        return keyClass.getName() + " with primitive type " + primitiveClass.getName();
    }
}
