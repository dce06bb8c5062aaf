/*
 * Exposes the battery-exemption prompt and control of the heartbeat service to the engine over a
 * named method channel. configureEngine routes each call to handleMethodCall, which matches the
 * method name and answers the MethodResult once.
 */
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
    // Calls arrive only on this channel name, so the caller on the engine side must use the same
    // string.
    setMethodCallHandler(foregroundChannel, (call, result) -> handleMethodCall(this, call, result));
  }

  public static void handleMethodCall(final MainActivity activity, ChannelCall call, MethodResult result) {
    switch (call.method) {
      case "requestBatteryExemption": {
        // Request battery optimization exemption
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        assert powerManager != null;
        // The settings prompt opens only if the app is not yet exempt, and success is reported at
        // once without waiting for the user's choice.
        if (!powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
          Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
          intent.setData(Uri.parse("package:" + activity.getPackageName()));
          activity.startActivity(intent);
        }
        result.success(null);
        break;
      }
      case "startService": {
        // Start the heartbeat service
        final Intent serviceIntent = new Intent(activity, HeartbeatService.class);
        // From Android O, HeartbeatService is started with startForegroundService and then calls
        // startForeground in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          activity.startForegroundService(serviceIntent);
        } else {
          activity.startService(serviceIntent);
        }
        result.success(null);
        break;
      }
      case "stopService": {
        // Stop the heartbeat service
        final Intent serviceIntent = new Intent(activity, HeartbeatService.class);
        // Stopping the service runs HeartbeatService.onDestroy, which drops the notification and
        // releases the wake lock.
        activity.stopService(serviceIntent);
        result.success(null);
        break;
      }
      default:
        result.notImplemented();
        break;
    }
  }
}
