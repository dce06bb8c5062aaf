/*
 * Round-trips super-state holders through real parcels under Robolectric, checking which type each
 * creator gives back and that a null super state is refused.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.ViewState;

@RunWith(RobolectricTestRunner.class)
public class StateCreatorTest {
  private static Parcel holding(Parcelable parcelable) {
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(parcelable, 0);
    // Rewinds to the start so the following read sees the value just written.
    parcel.setDataPosition(0);
    return parcel;
  }

  @Test
  public void viewStateReadsBackWithItsSuperState() {
    Rect superState = new Rect(1, 2, 3, 4);
    ViewState state = ViewState.CREATOR.createFromParcel(holding(superState));
    assertEquals(superState, state.superState);

    // Writing the holder itself and reading it back proves its CREATOR rebuilds a ViewState with
    // the same super state.
    Object back = holding(state).readParcelable(ViewState.class.getClassLoader());
    assertTrue(back instanceof ViewState);
    assertEquals(superState, ((ViewState) back).superState);
  }

  @Test
  public void emptyStateReadsBackAsItself() {
    // EMPTY_STATE must come back as the very same instance, not a copy.
    assertSame(SuperStateHolder.EMPTY_STATE,
        holding(SuperStateHolder.EMPTY_STATE).readParcelable(EmptyState.class.getClassLoader()));
  }

  @Test
  public void kindZeroWithSuperStateYieldsNull() {
    // The base CREATOR, given a parcel holding a super state, yields null.
    assertNull(SuperStateHolder.CREATOR.createFromParcel(holding(new Rect())));
  }

  @Test
  public void nullSuperStateIsRefused() {
    assertThrows(NullPointerException.class, () -> new SuperStateHolder((Parcelable) null) {});
  }
}
