// Stands in for Media3's supplier of a codec adapter's handler threads.
package mediacodec;

import android.os.HandlerThread;

public interface HandlerThreadSupplier {
  HandlerThread get();
}
