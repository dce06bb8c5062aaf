/*
 * Declares an empty class with no fields or methods.
 */
package crypto.keys;

public class a5Placeholder
{
}
