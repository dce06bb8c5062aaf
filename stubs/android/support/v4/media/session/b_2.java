// Stands in for AndroidX's trace helper.
package android.support.v4.media.session;

public final class b_2 {
  public static String S(String label) {
    return label.length() <= 127 ? label : label.substring(0, 127);
  }
}
