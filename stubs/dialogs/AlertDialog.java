// Material Dialogs' MaterialDialog under a readable name in another package of the shrunken build:
// the same dialog (dialogs are made as d3.g_2, which extends this), its builder and its callbacks
// under the names the code calls here.
package dialogs;

import android.content.Context;
import android.view.View;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class AlertDialog extends d3.AlertDialog {

    public AlertDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    /** The text input, as the input dialogs read it on confirm. */
    public android.widget.EditText getInput() {
        return getInputEditText();
    }

    public interface DialogButtonListener extends MaterialDialog.SingleButtonCallback {
        void onClick(AlertDialog dialog, DialogAction action);

        @Override
        default void onClick(MaterialDialog dialog, DialogAction which) {
            onClick((AlertDialog) dialog, which);
        }
    }

    /** Implementors override one of onButtonClick and onClick(AlertDialog, DialogAction), as their callers name it. */
    public interface ButtonCallback extends MaterialDialog.SingleButtonCallback {
        default void onButtonClick(AlertDialog dialog, DialogAction action) {
            onClick(dialog, action);
        }

        default void onClick(AlertDialog dialog, DialogAction action) {
            onButtonClick(dialog, action);
        }

        @Override
        default void onClick(MaterialDialog dialog, DialogAction which) {
            onButtonClick((AlertDialog) dialog, which);
        }
    }

    public interface ItemListener extends MaterialDialog.ListCallback {
        void onItemClick(AlertDialog dialog, View itemView, int position, CharSequence text);

        @Override
        default void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            onItemClick((AlertDialog) dialog, itemView, position, text);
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
