// Stands in for Media3's MimeTypes.
package mediacommon;

public final class MimeTypes {
  public static boolean isVideo(String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }
}
