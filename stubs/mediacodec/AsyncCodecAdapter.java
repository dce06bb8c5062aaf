// Stands in for Media3's asynchronous codec adapter.
package mediacodec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public final class AsyncCodecAdapter {
  public final MediaCodec codec;
  public final HandlerThread callbackThread;
  public final Enqueuer enqueuer;

  public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, Enqueuer enqueuer) {
    this.codec = codec;
    this.callbackThread = callbackThread;
    this.enqueuer = enqueuer;
  }

  /**
   * Only configures and starts the codec; Media3's adapter also initializes its callback and
   * enqueuer.
   */
  public static void initialize(
      AsyncCodecAdapter adapter, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto, int flags) {
    adapter.codec.configure(mediaFormat, surface, crypto, flags);
    adapter.codec.start();
  }

  public void release() {
    codec.release();
  }
}
