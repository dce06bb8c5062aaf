// Stands in for Media3's asynchronous codec buffer enqueuer.
package mediacodec;

import android.media.MediaCodec;
import android.os.HandlerThread;

public final class AsyncEnqueuer implements Enqueuer {
  public final MediaCodec codec;
  public final HandlerThread queueingThread;

  public AsyncEnqueuer(MediaCodec codec, HandlerThread queueingThread) {
    this.codec = codec;
    this.queueingThread = queueingThread;
  }
}
