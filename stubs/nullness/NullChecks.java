// Stands in for a shrunk helper of the host app that throws for a null argument.
package nullness;

public final class NullChecks {
  public static void throwNull(String message) {
    throw new NullPointerException(message);
  }
}
