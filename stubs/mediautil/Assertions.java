// Stands in for Media3's Assertions.
package mediautil;

public final class Assertions {
  public static void fail(String message) {
    throw new NullPointerException(message);
  }
}
