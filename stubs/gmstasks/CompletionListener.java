// Stands in for Play services' task completion listener.
package gmstasks;

public interface CompletionListener {
}
