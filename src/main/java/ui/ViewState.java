/*
 * Parcelable holder of a super state; its CREATOR, a StateCreator given 1, reads ViewState
 * instances back from parcels.
 */
package ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.StateCreator;
import app.parcel.SuperStateHolder;

public class ViewState extends SuperStateHolder {
  public static final Parcelable.Creator<ViewState> CREATOR = new StateCreator(1);

  public ViewState(Parcel source, ClassLoader loader) {
    super(source, loader);
  }
}
