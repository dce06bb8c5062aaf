// Stands in for AndroidX core's notification builder.
package core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationBuilder {
  private final Context context;
  private final String channelId;
  public CharSequence title;
  public CharSequence text;
  public final Notification notification = new Notification();
  public PendingIntent contentIntent;
  public int color;
  public boolean localOnly;

  public NotificationBuilder(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
  }

  public static CharSequence prepareText(CharSequence text) {
    return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
  }

  public void setFlag(int mask, boolean value) {
    notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
  }

  /**
   * Uses the platform builder with a channel id, which needs API 26; AndroidX's builder also
   * supports older releases.
   */
  public Notification build() {
    Notification built = new Notification.Builder(context, channelId)
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(notification.icon)
        .setContentIntent(contentIntent)
        .setColor(color)
        .setLocalOnly(localOnly)
        .build();
    built.flags |= notification.flags;
    return built;
  }
}
