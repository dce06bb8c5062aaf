// Stands in for AndroidX lifecycle's LifecycleOwner.
package androidx.lifecycle;

public interface LifecycleOwner {
}
