/*
 * Holds a parent's saved Parcelable state and writes it as one nested parcelable, with
 * StateCreator(0) as its CREATOR. In memory, EMPTY_STATE stands for "no superstate"; in the
 * parcel, null does.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import nullness.NullChecks;

public abstract class SuperStateHolder implements Parcelable {
  public static final Parcelable.Creator<SuperStateHolder> CREATOR = new StateCreator(0);
  public static final EmptyState
      EMPTY_STATE =
      new EmptyState();

  public final Parcelable superState;

  public SuperStateHolder() {
    this.superState = null;
  }

  public SuperStateHolder(Parcelable superState) {
    if (superState == null) {
      NullChecks.throwNull("superState must not be null");
      throw null;
    }
    // Passing EMPTY_STATE stores null, so writeToParcel writes a null parcelable, which the Parcel
    // constructor reads back as EMPTY_STATE.
    this.superState = superState == EMPTY_STATE ? null : superState;
  }

  public SuperStateHolder(Parcel source, ClassLoader loader) {
    Parcelable superState = source.readParcelable(loader);
    this.superState = superState == null ? EMPTY_STATE : superState;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.superState, flags);
  }

}
