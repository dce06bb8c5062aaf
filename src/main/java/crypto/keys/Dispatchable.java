/*
 * Declares an empty interface with no methods to implement.
 */
package crypto.keys;

public interface Dispatchable
{
}
