// Stands in for Flutter's method call handler.
package methodchannel;

public interface MethodCallHandler {
}
