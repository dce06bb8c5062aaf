// Stands in for a shrunk Flutter platform interface.
package io.flutter.plugin.platform;

public interface i_2 {
}
