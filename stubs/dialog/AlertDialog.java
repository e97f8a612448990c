// Material Dialogs' MaterialDialog under a readable name in a third package of the shrunken build:
// the same dialog (dialogs are made as d3.g_2, which extends this), its builder and its callbacks
// under the names the code calls here.
package dialog;

import android.content.Context;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class AlertDialog extends dialogs.MaterialDialog {

    public AlertDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    /** getInputEditText */
    public android.widget.EditText getInput() {
        return getInputEditText();
    }

    public interface DialogButtonListener extends MaterialDialog.SingleButtonCallback {
        /** The click; listeners override this or onClick(AlertDialog, DialogAction), the name some screens give it. */
        default void onDialogAction(AlertDialog dialog, DialogAction action) {
            onClick(dialog, action);
        }

        default void onClick(AlertDialog dialog, DialogAction action) {
        }

        @Override
        default void onClick(MaterialDialog dialog, DialogAction which) {
            onDialogAction((AlertDialog) dialog, which);
        }
    }

    public interface InputCallback extends MaterialDialog.InputCallback {
        void onTextChanged(AlertDialog dialog, CharSequence input);

        @Override
        default void onInput(MaterialDialog dialog, CharSequence input) {
            onTextChanged((AlertDialog) dialog, input);
        }
    }

    public static class AlertDialogBuilder extends d3.AlertDialog.AlertDialogBuilder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }

    public static class Builder extends AlertDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
