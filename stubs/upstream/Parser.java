// Stands in for Media3's loadable parser.
package upstream;

public interface Parser {
}
