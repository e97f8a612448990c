// Material Dialogs' MaterialDialog under its shrunken name (the library itself has a stand-in in
// com.afollestad.materialdialogs): the same dialog, with the members the code calls by shrunken names.
package d3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.Collection;

public class g_2 extends dialog.AlertDialog {

    public g_2(MaterialDialog.Builder builder) {
        // The app also builds a dialog straight from its builder (new g_2(builder)): its fields are handed on first.
        super(builder instanceof a_2 ? ((a_2) builder).handOn() : builder);
    }

    /** getActionButton */
    public final Button c(DialogAction which) {
        return getActionButton(which);
    }

    /** getInputEditText (read as the property o) */
    public final android.widget.EditText getO() {
        return getInputEditText();
    }

    /** SingleButtonCallback */
    public interface f_2 extends MaterialDialog.SingleButtonCallback {
        void a(g_2 dialog, DialogAction which);

        @Override
        default void onClick(MaterialDialog dialog, DialogAction which) {
            a((g_2) dialog, which);
        }
    }

    /** ListCallback */
    public interface d_2 extends MaterialDialog.ListCallback {
        void a(g_2 dialog, View itemView, int position, CharSequence text);

        @Override
        default void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
            a((g_2) dialog, itemView, position, text);
        }
    }

    /** ListCallbackSingleChoice */
    public interface e_2 extends MaterialDialog.ListCallbackSingleChoice {
        boolean a(g_2 dialog, View itemView, int which, CharSequence text);

        @Override
        default boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            return a((g_2) dialog, itemView, which, text);
        }
    }

    /** InputCallback */
    public interface c_2 extends MaterialDialog.InputCallback {
        void a(g_2 dialog, CharSequence input);

        @Override
        default void onInput(MaterialDialog dialog, CharSequence input) {
            a((g_2) dialog, input);
        }
    }

    /** Builder, with its fields and setters under shrunken names. */
    public static class a_2 extends MaterialDialog.Builder {
        /** title */
        public CharSequence b;
        /** titleColor */
        public int N;
        /** titleColorSet */
        public boolean g0;
        /** positiveText */
        public CharSequence m;
        /** negativeText */
        public CharSequence n;
        /** customView */
        public View o;
        /** progress: shown */
        public boolean O;
        /** progress: max (below 0: indeterminate) */
        public int P;
        /** alwaysCallInputCallback */
        public boolean W;
        /** itemsIds */
        public int[] a0;
        /** onPositive */
        public MaterialDialog.SingleButtonCallback u;
        /** onNegative */
        public MaterialDialog.SingleButtonCallback v;
        /** itemsCallback */
        public MaterialDialog.ListCallback x;
        /** itemsCallbackSingleChoice */
        public MaterialDialog.ListCallbackSingleChoice y;
        /** cancelListener */
        public android.content.DialogInterface.OnCancelListener J;
        /** cancelable */
        public boolean A = true;
        /** canceledOnTouchOutside */
        public boolean B = true;
        /** autoDismiss */
        public boolean D = true;
        /** contentGravity */
        public GravityEnum g;
        /** theme, as its ordinal in the shrunken build's own order (1: light) */
        public int z;
        /** inputType */
        public int V;

        public a_2(Context context) {
            super(context);
        }

        public a_2(Fragment fragment) {
            this(fragment.requireContext());
        }

        /** backgroundColorRes */
        public a_2 a(@ColorRes int res) { backgroundColorRes(res); return this; }
        /** title(res) */
        public a_2 p(@StringRes int res) { title(res); return this; }
        /** titleColorRes */
        public a_2 q(@ColorRes int res) { titleColorRes(res); return this; }
        /** content(res) */
        public a_2 b(@StringRes int res) { content(res); return this; }
        /** content(res, formatArgs) */
        public a_2 c(@StringRes int res, Object... formatArgs) { content(res, formatArgs); return this; }
        /** content(text) */
        public a_2 d(CharSequence text) { content(text); return this; }
        /** contentColorRes */
        public a_2 e(@ColorRes int res) { contentColorRes(res); return this; }
        /** items */
        public a_2 h(Collection<? extends CharSequence> list) { items(list); return this; }
        /** items(array) */
        public a_2 i(CharSequence[] list) { items(list); return this; }
        /** negativeColorRes */
        public a_2 k(@ColorRes int res) { negativeColorRes(res); return this; }
        /** negativeText(res) */
        public a_2 l(@StringRes int res) { negativeText(res); return this; }
        /** positiveColorRes */
        public a_2 m(@ColorRes int res) { positiveColorRes(res); return this; }
        /** positiveText(res) */
        public a_2 n(@StringRes int res) { positiveText(res); return this; }
        /** widgetColorRes */
        public a_2 s(@ColorRes int res) { widgetColorRes(res); return this; }
        /** input(hint, prefill, allowEmptyInput, callback) */
        public a_2 g(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, MaterialDialog.InputCallback callback) {
            input(hint, prefill, allowEmptyInput, callback);
            return this;
        }

        /** itemsCallbackSingleChoice */
        public a_2 j(int selectedIndex, MaterialDialog.ListCallbackSingleChoice callback) { itemsCallbackSingleChoice(selectedIndex, callback); return this; }

        /** show */
        public g_2 o() {
            return (g_2) show();
        }

        @Override
        public MaterialDialog build() {
            return new g_2(this);
        }

        /** Hands the fields the app sets on to the builder's own. */
        a_2 handOn() {
            // Unlike the library, where these are the builder's own fields, the values here reach
            // the dialog only through this copy, taken when the dialog is built. A field changed
            // after build has no effect. A field left at its default keeps whatever the builder's
            // setters put there, so such a default cannot clear an earlier setter. The defaults
            // are null, 0 and false, or true for A, B and D.
            if (b != null) title = b;
            if (g0 || N != 0) titleColor = N;
            if (m != null) positiveText = m;
            if (n != null) negativeText = n;
            if (o != null) customView = o;
            if (O) progress(P < 0, P);
            if (W) alwaysCallInputCallback = true;
            if (a0 != null) itemIds = a0;
            if (u != null) onPositiveCallback = u;
            if (v != null) onNegativeCallback = v;
            if (x != null) itemsCallback(x);
            if (y != null) itemsCallbackSingleChoice(selectedIndex, y);
            if (J != null) cancelListener = J;
            if (!A) cancelable = false;
            if (!B) canceledOnTouchOutside = false;
            if (!D) autoDismiss = false;
            if (g != null) contentGravity = g;
            if (V != 0) inputType = V;
            return this;
        }
    }
}
