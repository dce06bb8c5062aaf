// Stands in for Media3's Log.
package mediautil;

public final class Log {
  public static void w(String tag, String message) {
    android.util.Log.w(tag, message);
  }
}
