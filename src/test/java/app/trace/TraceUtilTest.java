/*
 * Pins TraceUtil's label limit: 123 characters pass unchanged, 124 come back as 127 characters
 * ending in an ellipsis, and a 200-character label opens a 127-character trace section.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceUtilTest {
  @Test
  public void labelsAreCutToTraceLimit() {
    String short123 = "a".repeat(123);
    assertEquals(short123, TraceUtil.truncate(short123));
    String cut = TraceUtil.truncate("b".repeat(124));
    assertEquals(127, cut.length());
    assertTrue(cut.endsWith("..."));

    TraceUtil.beginTrace("c".repeat(200));
    assertEquals(127, ShadowTrace.getCurrentSections().peekLast().length());
  }
}
