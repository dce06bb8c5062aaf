// Stands in for AndroidX's saved-state owner interface.
package state;

public interface StateOwner {
}
