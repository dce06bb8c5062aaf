// Stands in for Media3's codec info.
package mediacodec;

public final class CodecInfo {
  public final String name;

  public CodecInfo(String name) {
    this.name = name;
  }
}
