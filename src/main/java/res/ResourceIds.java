package res;

import com.britetro.nexatv.R;

/** R.id under the name its importers use. */
public final class ResourceIds {
    public static final int cancelButton = R.id.cancelButton;
    public static final int confirmPasswordInput = R.id.confirmPasswordInput;
    public static final int dialogMessage = R.id.dialogMessage;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int favoriteButton = R.id.favoriteButton;
    public static final int lockButton = R.id.lockButton;
    public static final int okButton = R.id.okButton;
    public static final int passwordInput = R.id.passwordInput;
    public static final int saveButton = R.id.saveButton;
    public static final int submitButton = R.id.submitButton;
    public static final int vodButton = R.id.vodButton;
}
