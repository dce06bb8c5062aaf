// Stands in for Media3's track output that drops all data.
package extractor;

public final class DiscardingTrackOutput implements TrackOutput {
}
