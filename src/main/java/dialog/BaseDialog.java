/*
 * Abstract Dialog that also declares LifecycleOwner and StateOwner and leaves their methods to
 * subclasses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import state.StateOwner;

public abstract class BaseDialog extends Dialog implements LifecycleOwner, StateOwner {
  /**
   * Passes the given context to Dialog.
   */
  protected BaseDialog(Context context) {
    super(context);
  }
}
