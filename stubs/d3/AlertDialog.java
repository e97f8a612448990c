// Material Dialogs' MaterialDialog under a readable second name that the shrunken build gives it, with
// its builder's setters under the names the code calls. One dialog with d3.g_2 (which extends it) and
// MaterialDialog (which it extends).
package d3;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.Collection;

public class AlertDialog extends MaterialDialog {

    public AlertDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    public final EditText getInputField() {
        return getInputEditText();
    }

    public interface DialogButtonListener extends MaterialDialog.SingleButtonCallback {
        void onClick(AlertDialog dialog, DialogAction action);

        @Override
        default void onClick(MaterialDialog dialog, DialogAction which) {
            onClick((AlertDialog) dialog, which);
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
        void onInput(AlertDialog dialog, CharSequence input);

        @Override
        default void onInput(MaterialDialog dialog, CharSequence input) {
            onInput((AlertDialog) dialog, input);
        }
    }

    /** The builder; colours are given as colour resources. */
    public static class AlertDialogBuilder extends MaterialDialog.Builder {
        private int dialogType;
        private int choiceMode;
        private int inputLines;
        private boolean dimmedBackground = true;

        public AlertDialogBuilder(Context context) {
            super(context);
        }

        private int color(@ColorRes int res) {
            return ContextCompat.getColor(context, res);
        }

        public CharSequence getTitle() { return title; }
        public void setTitle(CharSequence value) { title = value; }
        public CharSequence getMessage() { return content; }
        public void setMessage(CharSequence value) { content = value; }
        public int getBackgroundColor() { return backgroundColor; }
        public void setBackgroundColor(int value) { backgroundColor = value; }
        public MaterialDialog.SingleButtonCallback getOnPositive() { return onPositiveCallback; }
        public void setOnPositive(MaterialDialog.SingleButtonCallback value) { onPositiveCallback = value; }
        public MaterialDialog.SingleButtonCallback getPositiveCallback() { return onPositiveCallback; }
        public void setPositiveCallback(MaterialDialog.SingleButtonCallback value) { onPositiveCallback = value; }
        public MaterialDialog.SingleButtonCallback getNegativeCallback() { return onNegativeCallback; }
        public void setNegativeCallback(MaterialDialog.SingleButtonCallback value) { onNegativeCallback = value; }
        /** the positive button's callback */
        public MaterialDialog.SingleButtonCallback getListener() { return onPositiveCallback; }
        public void setListener(MaterialDialog.SingleButtonCallback value) { onPositiveCallback = value; }
        public MaterialDialog.SingleButtonCallback getPositiveListener() { return onPositiveCallback; }
        public void setPositiveListener(MaterialDialog.SingleButtonCallback value) { onPositiveCallback = value; }
        public MaterialDialog.SingleButtonCallback getNegativeListener() { return onNegativeCallback; }
        public void setNegativeListener(MaterialDialog.SingleButtonCallback value) { onNegativeCallback = value; }
        public MaterialDialog.SingleButtonCallback getOnPositiveCallback() { return onPositiveCallback; }
        public void setOnPositiveCallback(MaterialDialog.SingleButtonCallback value) { onPositiveCallback = value; }
        /** the callback of every button */
        public MaterialDialog.SingleButtonCallback getButtonListener() { return onAnyCallback; }
        public void setButtonListener(MaterialDialog.SingleButtonCallback value) { onAnyCallback = value; }
        public boolean getCancelable() { return cancelable; }
        public void setCancelable(boolean value) { cancelable = value; }
        public boolean isCancelable() { return cancelable; }
        /** Material dialogs dim what lies behind them; the flag is kept for the callers that set it. */
        public boolean isDimmedBackground() { return dimmedBackground; }
        public void setDimmedBackground(boolean value) { dimmedBackground = value; }
        public boolean getCancelableOnTouchOutside() { return canceledOnTouchOutside; }
        public void setCancelableOnTouchOutside(boolean value) { canceledOnTouchOutside = value; }
        public boolean getCanceledOnTouchOutside() { return canceledOnTouchOutside; }
        public void setCanceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; }
        public int getInputType() { return inputType; }
        public void setInputType(int value) { inputType = value; }
        /** lines of the input field */
        public int getInputLines() { return inputLines; }
        public void setInputLines(int value) { inputLines = value; }
        /** kept as given; the dialog looks the same for each */
        public int getDialogType() { return dialogType; }
        public void setDialogType(int value) { dialogType = value; }
        /** 1: the items are a single choice list */
        public int getChoiceMode() { return choiceMode; }
        public void setChoiceMode(int value) { choiceMode = value; }

        @Override public AlertDialogBuilder title(@StringRes int res) { super.title(res); return this; }
        /**
         * Unlike the library's Builder.titleColor, which takes a colour int (titleColorRes is the
         * one for resources), this takes a colour resource and resolves it through ContextCompat.
         * A colour int passed here is looked up as a resource id.
         */
        @Override public AlertDialogBuilder titleColor(@ColorRes int res) { super.titleColor(color(res)); return this; }
        @Override public AlertDialogBuilder content(CharSequence text) { super.content(text); return this; }
        /**
         * contentColor takes a colour resource here and resolves it before handing on, whereas the
         * library's contentColor takes a colour int and contentColorRes takes the resource.
         */
        @Override public AlertDialogBuilder contentColor(@ColorRes int res) { super.contentColor(color(res)); return this; }
        @Override public AlertDialogBuilder positiveText(@StringRes int res) { super.positiveText(res); return this; }
        @Override public AlertDialogBuilder negativeText(@StringRes int res) { super.negativeText(res); return this; }
        /**
         * positiveColor and negativeColor here take a colour resource and resolve it to a colour
         * int first. The library's versions take the colour int itself and keep positiveColorRes
         * and negativeColorRes for resources.
         */
        @Override public AlertDialogBuilder positiveColor(@ColorRes int res) { super.positiveColor(color(res)); return this; }
        @Override public AlertDialogBuilder negativeColor(@ColorRes int res) { super.negativeColor(color(res)); return this; }

        public AlertDialogBuilder setTitle(@StringRes int res) { super.title(res); return this; }
        public AlertDialogBuilder formattedContent(@StringRes int res, Object... formatArgs) { return setMessage(res, formatArgs); }
        public AlertDialogBuilder setFormattedMessage(@StringRes int res, Object... formatArgs) { return setMessage(res, formatArgs); }
        public AlertDialogBuilder setButtonColor(@ColorRes int res) { return buttonColor(res); }
        public AlertDialogBuilder setColor(@ColorRes int res) { return buttonColor(res); }
        public AlertDialogBuilder singleChoice(int selected, MaterialDialog.ListCallbackSingleChoice callback) { return setSingleChoice(selected, callback); }
        public MaterialDialog showDialog() { return show(); }
        public AlertDialogBuilder setMessageWithArgs(@StringRes int res, Object... formatArgs) { return setMessage(res, formatArgs); }
        public AlertDialogBuilder setPrimaryColor(@ColorRes int res) { return buttonColor(res); }
        /** the callback of every button, which is how these dialogs are dismissed */
        public MaterialDialog.SingleButtonCallback getOnDismiss() { return onAnyCallback; }
        public void setOnDismiss(MaterialDialog.SingleButtonCallback value) { onAnyCallback = value; }
        /**
         * This writes content straight into the field, as do setMessage and message(CharSequence).
         * It therefore skips the check in the library's content(), which throws
         * IllegalStateException when a custom view has already been set.
         */
        public AlertDialogBuilder message(@StringRes int res) { content = context.getText(res); return this; }
        public AlertDialogBuilder setView(View view, boolean wrapInScrollView) { customView(view, wrapInScrollView); return this; }
        public AlertDialogBuilder message(@StringRes int res, Object... formatArgs) { return setMessage(res, formatArgs); }
        public AlertDialogBuilder setMessage(@StringRes int res, Object... formatArgs) { content = context.getString(res, formatArgs); return this; }
        public AlertDialogBuilder positiveButton(@StringRes int res) { return positiveText(res); }
        public AlertDialogBuilder setPositiveButton(@StringRes int res) { return positiveText(res); }
        public AlertDialogBuilder negativeButton(@StringRes int res) { return negativeText(res); }
        public AlertDialogBuilder setNegativeButton(@StringRes int res) { return negativeText(res); }
        /** colour of both buttons */
        public AlertDialogBuilder buttonColor(@ColorRes int res) { positiveColor = negativeColor = neutralColor = color(res); return this; }
        public AlertDialogBuilder setButtonTextColor(@ColorRes int res) { return buttonColor(res); }
        /** colour of the title and content */
        public AlertDialogBuilder textColor(@ColorRes int res) { titleColor = contentColor = color(res); return this; }
        /** colour of the input field and of the positive button */
        public AlertDialogBuilder inputColor(@ColorRes int res) { widgetColor = positiveColor = color(res); return this; }
        public AlertDialogBuilder setAccentColor(@ColorRes int res) { return inputColor(res); }
        public AlertDialogBuilder setHeaderColor(@ColorRes int res) { return titleColor(res); }
        /** The input's line count, length range, range error colour, empty-input rule, and whether each keystroke reaches the input callback. */
        public int getMaxLines() { return inputLines; }
        public void setMaxLines(int value) { inputLines = value; }
        public int getMinLength() { return inputMinLength; }
        public void setMinLength(int value) { inputMinLength = value; }
        public int getMaxLength() { return inputMaxLength; }
        public void setMaxLength(int value) { inputMaxLength = value; }
        public int getErrorColor() { return inputRangeErrorColor; }
        public void setErrorColor(int value) { inputRangeErrorColor = value; }
        public boolean getAllowEmpty() { return inputAllowEmpty; }
        public void setAllowEmpty(boolean value) { inputAllowEmpty = value; }
        public boolean getValidateInput() { return alwaysCallInputCallback; }
        public void setValidateInput(boolean value) { alwaysCallInputCallback = value; }
        public AlertDialogBuilder message(CharSequence text) { content = text; return this; }

        public AlertDialogBuilder setInput(CharSequence hint, CharSequence prefill, boolean allowEmpty, MaterialDialog.InputCallback callback) {
            input(hint, prefill, allowEmpty, callback);
            return this;
        }
        public AlertDialogBuilder setItems(Collection<? extends CharSequence> list) { items(list); return this; }
        public AlertDialogBuilder setSingleChoice(int selected, MaterialDialog.ListCallbackSingleChoice callback) {
            itemsCallbackSingleChoice(selected, callback);
            return this;
        }
        public AlertDialogBuilder setSingleChoiceItems(int selected, MaterialDialog.ListCallbackSingleChoice callback) {
            return setSingleChoice(selected, callback);
        }
    }

    /** The same builder under its other name. */
    public static class Builder extends AlertDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
