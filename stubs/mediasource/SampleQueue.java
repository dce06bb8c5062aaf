// Stands in for Media3's sample queue.
package mediasource;

import extractor.TrackOutput;

public class SampleQueue implements TrackOutput {
}
