// Material Dialogs' MaterialDialog under its own name in another package of the shrunken build: the
// same dialog (dialogs are made as d3.g_2, which extends this), with the builder the code names here.
package dialogs;

import android.content.Context;

public class MaterialDialog extends AlertDialog {

    public MaterialDialog(com.afollestad.materialdialogs.MaterialDialog.Builder builder) {
        super(builder);
    }

    public static class AlertDialogBuilder extends AlertDialog.AlertDialogBuilder {
        public AlertDialogBuilder(Context context) {
            super(context);
        }
    }
}
