/*
 * Rebuilds saved view state from a Parcel according to kind. Kind 0 expects an empty nested
 * superstate and returns the shared SuperStateHolder.EMPTY_STATE; any other kind builds a
 * ViewState. Both createFromParcel overloads follow the same path, and the overload without a
 * loader passes a null ClassLoader.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ui.ViewState;

import util.Checks;

public final class StateCreator implements Parcelable.ClassLoaderCreator {
  public final int kind;

  public StateCreator(int kind) {
    this.kind = kind;
  }
  @Override
  public Object createFromParcel(Parcel in, ClassLoader loader) {
    switch (kind) {
      case 0:
        // A non-null nested parcelable means the data did not come from an empty holder, so
        // Checks.fail is called and null is returned.
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
          Checks.fail("superState must be null");
          return null;
        }
        return SuperStateHolder.EMPTY_STATE;

      default:
        return new ViewState(in, loader);
    }
  }
  @Override
  public Object createFromParcel(Parcel in) {
    switch (kind) {
      case 0:
        Parcelable superState = in.readParcelable(null);
        if (superState != null) {
          Checks.fail("superState must be null");
          return null;
        }
        return SuperStateHolder.EMPTY_STATE;

      default:
        return new ViewState(in, null);
    }
  }
  @Override
  public Object[] newArray(int size) {
    switch(kind) {
      case 0:
      return new SuperStateHolder[size];

    default:
      return new ViewState[size];
  }
  }
}
