// Stands in for an AndroidX lifecycle interface.
package androidx.lifecycle;

public interface q_2 {
}
