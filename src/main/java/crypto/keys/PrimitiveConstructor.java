/*
 * Pairs a key class with a primitive class in two public final fields fixed at construction.
 */
package crypto.keys;

public class PrimitiveConstructor
{
    public final Class<?> keyClass;
    public final Class<?> primitiveClass;

    public PrimitiveConstructor(Class<?> keyClass, Class<?> primitiveClass)
    {
        this.keyClass = keyClass;
        this.primitiveClass = primitiveClass;
    }
}
