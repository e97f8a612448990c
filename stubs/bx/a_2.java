// Stand-in for the message bar library that the shrunken build names bx.a_2 (it cannot be told apart
// from its use, so it is not asked for): a bar with a text at the bottom of the activity, shown with
// Material's Snackbar, or a Toast when the context is no activity.
package bx;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.material.snackbar.Snackbar;

public class a_2 {
    private a_2() {}

    /** Builder */
    public static class b_2 {
        protected final Context context;
        /** backgroundColor (0: the default) */
        public int a;
        /** textColor (0: the default) */
        public int c;
        /** text */
        public CharSequence e;

        public b_2(Context context) {
            this.context = context;
        }

        /** show */
        public void a() {
            Activity activity = activityOf(context);
            View root = activity == null ? null : activity.findViewById(android.R.id.content);
            if (root == null) {
                Toast.makeText(context, e, Toast.LENGTH_LONG).show();
                return;
            }
            Snackbar snackbar = Snackbar.make(root, e == null ? "" : e, Snackbar.LENGTH_LONG);
            if (a != 0) snackbar.getView().setBackgroundColor(a);
            if (c != 0) {
                TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                if (text != null) text.setTextColor(c);
            }
            snackbar.show();
        }

        private static Activity activityOf(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
