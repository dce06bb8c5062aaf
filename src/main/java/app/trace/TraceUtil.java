/*
 * Opens Android trace sections with clipped labels: for a 130-character name, truncate keeps 124
 * characters plus "...", giving 127.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceUtil implements AutoCloseable {
  public static String truncate(String str) {
    return str.length() < 124 ? str : str.substring(0, 124).concat("...");
  }

  public static void beginTrace(String str) {
    Trace.beginSection(tracing.TraceLabels.truncated(truncate(str)));
  }
}
