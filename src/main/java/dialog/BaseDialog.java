package dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.q_2;

import state.StateOwner;

public abstract class BaseDialog extends Dialog implements q_2, StateOwner {
  /**
   * Passes the given context to Dialog.
   */
  protected BaseDialog(Context context) {
    super(context);
  }
}
