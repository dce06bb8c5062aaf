/*
 * Prints one line per channel call describing what it replied and what it started or stopped,
 * keeping one service controller across calls so a stop destroys the instance an earlier start
 * built.
 */
package com.garmedex.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import channel.MethodResult;
import invocation.ChannelCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/** The start: plays the Dart side, sending each method in -Dcalls on the foreground channel. */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
  @Test
  public void run() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity android = shadowOf(activity);
    ServiceController<HeartbeatService> service = null;
    // Without the property, this runs the exemption request, a start and a stop in that order.
    String calls = System.getProperty("calls", "requestBatteryExemption,startService,stopService");
    for (String method : calls.split(",")) {
      StringBuilder line = new StringBuilder(method).append(" -> ");
      activity.invokeMethod(activity.foregroundChannel, new ChannelCall(method), new MethodResult() {
        @Override
        public void success(Object result) {
          line.append("success(").append(result).append(")");
        }

        @Override
        public void notImplemented() {
          line.append("notImplemented");
        }
      });
      // Each getNext call consumes that intent, so one call's side effects are not reported again
      // for the next.
      Intent started = android.getNextStartedActivity();
      if (started != null) {
        line.append("; started activity ").append(started.getAction()).append(" ").append(started.getData());
      }
      Intent startedService = android.getNextStartedService();
      if (startedService != null) {
        // Builds the service only on the first start; later starts rerun startCommand on the same
        // instance.
        if (service == null) {
          service = Robolectric.buildService(HeartbeatService.class, startedService).create();
        }
        service.startCommand(0, 1);
        // The notification comes from the service's last startForeground call.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        line.append("; started service ").append(startedService.getComponent().getShortClassName())
            .append(", notification \"").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
            .append(": ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT))
            .append("\", wake lock held ").append(service.get().wakeLock.isHeld());
      }
      Intent stoppedService = android.getNextStoppedService();
      if (stoppedService != null) {
        line.append("; stopped service ").append(stoppedService.getComponent().getShortClassName());
        if (service != null) {
          // Destroy runs only if a start built the service; the controller is then cleared so a
          // later start builds a fresh one.
          service.destroy();
          line.append(", wake lock held ").append(service.get().wakeLock.isHeld());
          service = null;
        }
      }
      System.out.println(line);
    }
  }
}
