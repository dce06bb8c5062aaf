// Stands in for Tink's pseudo-random function.
package prf;

public interface Prf {
}
