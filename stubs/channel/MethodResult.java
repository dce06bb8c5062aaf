// Stands in for Flutter's embedding: the reply to a channel call.
package channel;

public interface MethodResult {
  void success(Object result);

  void notImplemented();
}
