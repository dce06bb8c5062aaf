/*
 * Shows an empty anonymous BaseDialog subclass over a set-up MainActivity and checks that it
 * reports showing.
 */
package dialog;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garmedex.mobile.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {
  @Test
  public void subclassShows() {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BaseDialog dialog = new BaseDialog(activity) {};
    dialog.show();
    assertTrue(dialog.isShowing());
  }
}
