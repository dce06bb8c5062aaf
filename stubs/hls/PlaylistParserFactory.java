// Stands in for Media3's HLS playlist parser factory.
package hls;

public interface PlaylistParserFactory {
}
