// Stands in for Media3's Format.
package mediacommon;

public final class Format {
  public final String sampleMimeType;

  public Format(String sampleMimeType) {
    this.sampleMimeType = sampleMimeType;
  }
}
