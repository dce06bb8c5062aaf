// Stands in for a shrunk helper of the host app: null checks and lookup of an optional class's constructor.
package io.flutter.plugin.editing;

import java.lang.reflect.Constructor;

public final class j_2 {
  private final String className;
  private final Class<?>[] parameterTypes;

  public j_2(String className, Class<?>... parameterTypes) {
    this.className = className;
    this.parameterTypes = parameterTypes;
  }

  public static void k(String message) {
    throw new NullPointerException(message);
  }

  public Constructor<?> a() throws ClassNotFoundException, NoSuchMethodException {
    return Class.forName(className).getConstructor(parameterTypes);
  }
}
