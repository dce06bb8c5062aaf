// Stands in for Play services' remote call.
package tasks;

public interface RemoteCall {
}
