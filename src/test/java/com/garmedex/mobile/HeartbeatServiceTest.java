/*
 * Drives HeartbeatService through the app's own startService channel call and checks what a start
 * sets up (a foreground notification on a low-importance channel, a sticky return and a held wake
 * lock) and that destroy undoes it, including after two starts.
 */
package com.garmedex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.PowerManager;

import channel.MethodResult;
import invocation.ChannelCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatServiceTest {
  /**
   * Builds the service from the intent the activity actually started, calling only create, so each
   * test chooses when start commands run.
   */
  private ServiceController<HeartbeatService> startedByApp() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.invokeMethod(activity.foregroundChannel, new ChannelCall("startService"), new MethodResult() {
      @Override
      public void success(Object result) {}

      @Override
      public void notImplemented() {}
    });
    Intent intent = shadowOf(activity).getNextStartedService();
    return Robolectric.buildService(HeartbeatService.class, intent).create();
  }

  @Test
  public void startRunsInForegroundAndDestroyCleansUp() {
    ServiceController<HeartbeatService> controller = startedByApp();
    HeartbeatService service = controller.get();
    // Calling onStartCommand directly returns START_STICKY, asking the system to recreate the
    // service if it is killed.
    assertEquals(Service.START_STICKY, service.onStartCommand(controller.getIntent(), 0, 1));

    NotificationManager manager = service.getSystemService(NotificationManager.class);
    assertEquals(NotificationManager.IMPORTANCE_LOW,
        manager.getNotificationChannel("cs_heartbeat_channel").getImportance());
    ShadowService shadow = shadowOf(service);
    // 1001 is the id the service passes when going foreground.
    assertEquals(1001, shadow.getLastForegroundNotificationId());
    Notification notification = shadow.getLastForegroundNotification();
    assertEquals("DriveBuddy Mobile", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Hero Mode monitoring active",
        notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertNotNull(notification.contentIntent);
    // The latest wake lock created must be held after the start.
    PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
    assertTrue(lock.isHeld());

    // Destroy must stop the foreground state, remove the notification and release the lock.
    controller.destroy();
    assertTrue(shadow.isForegroundStopped());
    assertTrue(shadow.getNotificationShouldRemoved());
    assertFalse(lock.isHeld());
  }

  @Test
  public void secondStartReleasesTheFirstLock() {
    ServiceController<HeartbeatService> controller = startedByApp().startCommand(0, 1);
    // Holds on to the first start's lock so the check after a second start and destroy can see
    // that it was released too.
    PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
    controller.startCommand(0, 2).destroy();
    assertFalse(first.isHeld());
    assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
  }
}
