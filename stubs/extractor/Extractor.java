// Stands in for Media3's extractor.
package extractor;

public interface Extractor {
}
