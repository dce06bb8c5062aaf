/*
 * A final subclass of SuperStateHolder that adds no fields or methods.
 */
package app.parcel;

public final class EmptyState extends SuperStateHolder {
}
