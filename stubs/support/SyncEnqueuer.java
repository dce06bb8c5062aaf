// Stands in for Media3's synchronous codec buffer enqueuer.
package support;

import android.media.MediaCodec;

import mediacodec.Enqueuer;

public final class SyncEnqueuer implements Enqueuer {
  public final int kind;
  public final MediaCodec codec;

  public SyncEnqueuer(int kind, MediaCodec codec) {
    this.kind = kind;
    this.codec = codec;
  }
}
