// Stands in for a plugin's cache handler.
package cache;

public interface CacheHandler {
}
