package com.garmedex.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import embedding.EngineActivity;

import channel.MethodResult;

import invocation.ChannelCall;

public final class MainActivity extends EngineActivity {
  public final String foregroundChannel = "com.garmedex.mobile/foreground";

  @Override
  public void configureEngine() {
    setMethodCallHandler(foregroundChannel, (call, result) -> handleMethodCall(this, call, result));
  }

  /**
   * Every branch must answer the result exactly once; unknown methods reply notImplemented.
   */
  public static void handleMethodCall(final MainActivity thiz, ChannelCall phVal, MethodResult result) {
    switch (phVal.method) {
      case "requestBatteryExemption": {
        // Request battery optimization exemption
        PowerManager powerManager = (PowerManager) thiz.getSystemService(Context.POWER_SERVICE);
        assert powerManager != null;
        // The settings prompt opens only when the app is not already exempt; success is reported
        // either way, before the user answers.
        if (!powerManager.isIgnoringBatteryOptimizations(thiz.getPackageName())) {
          Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
          intent.setData(Uri.parse("package:" + thiz.getPackageName()));
          thiz.startActivity(intent);
        }
        result.success(null);
        break;
      }
      case "startService": {
        // Start the heartbeat service
        final Intent serviceIntent = new Intent(thiz, HeartbeatService.class);
        // From API 26 a background start must use startForegroundService, and the service must
        // then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          thiz.startForegroundService(serviceIntent);
        } else {
          thiz.startService(serviceIntent);
        }
        result.success(null);
        break;
      }
      case "stopService": {
        // Stop the heartbeat service
        final Intent serviceIntent = new Intent(thiz, HeartbeatService.class);
        // Stopping triggers onDestroy, which removes the notification and releases the wake lock.
        thiz.stopService(serviceIntent);
        result.success(null);
        break;
      }
      default:
        result.notImplemented();
        break;
    }
  }
}
