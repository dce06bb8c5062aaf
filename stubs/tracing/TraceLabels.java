// Stands in for AndroidX tracing's label helper.
package tracing;

public final class TraceLabels {
  public static String truncated(String label) {
    return label.length() <= 127 ? label : label.substring(0, 127);
  }
}
