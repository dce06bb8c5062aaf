// Stands in for Media3's codec adapter configuration.
package mediacodec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import mediacommon.Format;

/**
 * Media3's Configuration also carries an int flags field, absent here.
 */
public final class CodecConfiguration {
  public final CodecInfo codecInfo;
  public final Format format;
  public final MediaFormat mediaFormat;
  public final Surface surface;
  public final MediaCrypto crypto;

  public CodecConfiguration(
      CodecInfo codecInfo, Format format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
    this.codecInfo = codecInfo;
    this.format = format;
    this.mediaFormat = mediaFormat;
    this.surface = surface;
    this.crypto = crypto;
  }
}
