/*
 * Keeps the app alive in the background as a foreground service with an ongoing notification and a
 * partial wake lock. MainActivity starts and stops it. Each start rebuilds the notification, calls
 * startForeground and replaces the wake lock. onDestroy removes the notification and releases any
 * lock still held.
 */
package com.garmedex.mobile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.os.PowerManager;

import core.NotificationBuilder;

public final class HeartbeatService extends Service {
  /**
   * Null until the first start, then held until onDestroy or until its timeout expires.
   */
  public PowerManager.WakeLock wakeLock;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    stopForeground(STOP_FOREGROUND_REMOVE);
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
  }

  @Override
  public int onStartCommand(
      final Intent intent,
      final int flags,
      final int startId) {
    // Create notification channel
    NotificationChannel channel = new NotificationChannel(
      "cs_heartbeat_channel",
      "Hero Mode Monitoring",
      NotificationManager.IMPORTANCE_LOW);
    channel.setDescription("Keeps Hero Mode active while app is in background");
    channel.setShowBadge(false);
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    assert notificationManager != null;
    // Creating a channel whose ID already exists does not duplicate it, so repeating this on every
    // start is harmless.
    notificationManager.createNotificationChannel(channel);

    // Create an Intent to launch MainActivity when the notification is tapped
    Intent notificationIntent = new Intent(this, MainActivity.class);
    // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent for request code 0 instead of adding
    // another.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
      PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

    // Build the notification
    NotificationBuilder builder = new NotificationBuilder(this, "cs_heartbeat_channel");
    builder.title = NotificationBuilder.prepareText("DriveBuddy Mobile");
    builder.text = NotificationBuilder.prepareText("Hero Mode monitoring active");
    builder.notification.icon = R.drawable.ic_notification;
    // Ongoing: the user cannot dismiss the notification while the service runs.
    builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
    builder.contentIntent = pendingIntent;
    builder.color = Color.WHITE;
    builder.localOnly = true;
    Notification notification = builder.build();
    assert notification != null;

    // Start as foreground service with persistent notification
    startForeground(1001, notification);

    // Acquire wake lock to keep CPU running in background
    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    assert powerManager != null;
    // Releasing the old lock first stops a repeated start from leaving an earlier lock held with
    // nothing referencing it.
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
      "DriveBuddy:HeartbeatWakeLock");
    // Acquire for 12 hours max
    if (wakeLock != null) {
      // 12 * 60 * 60 * 1000 = 43,200,000 ms; the lock then releases itself even if onDestroy never
      // runs.
      wakeLock.acquire(12 * 60 * 60 * 1000L);
    }
    // START_STICKY asks the system to recreate a killed service and call onStartCommand again.
    return START_STICKY;
  }
}
