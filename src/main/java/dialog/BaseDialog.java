package dialog;

import android.app.Dialog;

import androidx.lifecycle.q_2;

import state.StateOwner;

public abstract class BaseDialog extends Dialog implements q_2, StateOwner {
  /**
   * Passes a null context to Dialog.
   */
  protected BaseDialog() {
    super(null);
  }
}
