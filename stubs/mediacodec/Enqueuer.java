// Stands in for Media3's codec buffer enqueuer.
package mediacodec;

public interface Enqueuer {
}
