/*
 * Calls MainActivity's foreground channel as the Dart side would and checks the replies and the
 * intents each method starts.
 */
package com.garmedex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import channel.MethodResult;
import invocation.ChannelCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * JUnit makes a new test instance for each test, so each test gets a fresh activity and an empty
   * reply list.
   */
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  private final List<String> replies = new ArrayList<>();

  private void call(String method) {
    // Records each reply in order so tests can check that every call answered exactly once.
    activity.invokeMethod(activity.foregroundChannel, new ChannelCall(method), new MethodResult() {
      @Override
      public void success(Object result) {
        replies.add("success");
      }

      @Override
      public void notImplemented() {
        replies.add("notImplemented");
      }
    });
  }

  @Test
  public void batteryExemptionPromptsOnlyWhenNotExempt() {
    call("requestBatteryExemption");
    Intent prompt = shadowOf(activity).getNextStartedActivity();
    // While the app is not yet exempt, the call opens the system prompt for this app's package.
    assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, prompt.getAction());
    assertEquals(Uri.parse("package:com.garmedex.mobile"), prompt.getData());

    // After the package is marked exempt, the same call starts nothing but still replies success.
    shadowOf(activity.getSystemService(PowerManager.class))
        .setIgnoringBatteryOptimizations("com.garmedex.mobile", true);
    call("requestBatteryExemption");
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(List.of("success", "success"), replies);
  }

  @Test
  public void startAndStopServiceReachHeartbeatService() {
    call("startService");
    // Start and stop both target HeartbeatService by class name.
    assertEquals(HeartbeatService.class.getName(),
        shadowOf(activity).getNextStartedService().getComponent().getClassName());
    call("stopService");
    assertEquals(HeartbeatService.class.getName(),
        shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    assertEquals(List.of("success", "success"), replies);
  }

  @Test
  public void unknownMethodIsNotImplemented() {
    // A method name without a case falls through to notImplemented.
    call("ping");
    assertEquals(List.of("notImplemented"), replies);
  }
}
