// Stands in for Media3's lookup of an optional extension's constructor.
package extractor;

import java.lang.reflect.Constructor;

public final class ConstructorSupplier {
  private final String className;
  private final Class<?>[] parameterTypes;

  public ConstructorSupplier(String className, Class<?>... parameterTypes) {
    this.className = className;
    this.parameterTypes = parameterTypes;
  }

  public Constructor<?> getConstructor() throws ClassNotFoundException, NoSuchMethodException {
    return Class.forName(className).getConstructor(parameterTypes);
  }
}
