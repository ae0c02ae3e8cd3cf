/*
 * Changes a CompoundButton's checked state only when it differs from the requested value.
 */
package app.ui;

import android.widget.CompoundButton;

public abstract class CompoundButtonHelper {

  public static void setCheckedIfDiffers(CompoundButton button, boolean checked) {
    if (button.isChecked() != checked) {
      button.setChecked(checked);
    }
  }
}
