// Stands in for Media3's track output.
package extractor;

public interface TrackOutput {
}
