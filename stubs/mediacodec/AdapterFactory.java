// Stands in for Media3's codec adapter factory.
package mediacodec;

import java.io.IOException;

public interface AdapterFactory {
  AsyncCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
