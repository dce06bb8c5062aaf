// Stands in for Flutter's event channel stream handler.
package methodchannel;

public interface StreamHandler {
}
