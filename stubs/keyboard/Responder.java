// Stands in for Flutter's keyboard responder.
package keyboard;

public interface Responder {
}
