// Stands in for Flutter's platform views channel handler.
package systemchannels;

public interface PlatformViewsHandler {
}
