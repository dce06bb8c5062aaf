/*
 * Reports a failure by logging its message as an error under the tag Checks, without throwing.
 */
package util;

import android.util.Log;

public final class Checks {
  public static void fail(String message) {
    Log.e("Checks", message);
  }
}
