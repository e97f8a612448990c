// Stand-in for Material Dialogs 0.9's MaterialDialog (the library is built on the pre-AndroidX support
// library and cannot load here). Only the members the app calls: a framework Dialog with a title,
// content, an optional text input, an optional item list (plain or single choice) and up to three
// buttons, whose callbacks run as the library runs them.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Reads the Builder's fields once, in the constructor, to build plain framework views (title,
 * content, custom view, progress, input, list, then a button row), so Builder changes made after
 * build() do not reach a dialog already made. A click runs the single-choice or input callback
 * first, then the Builder's button callbacks through dispatch, and dismisses only when autoDismiss
 * and any single-choice result allow it.
 */
public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    protected final Builder builder;
    private final Button positiveButton;
    private final Button neutralButton;
    private final Button negativeButton;
    private EditText inputEditText;
    private ListView listView;
    private int selectedIndex;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        selectedIndex = builder.selectedIndex;
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            if (builder.titleColor != 0) title.setTextColor(builder.titleColor);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            content.setGravity(builder.contentGravity.getGravityInt());
            if (builder.contentColor != 0) content.setTextColor(builder.contentColor);
            root.addView(content);
        }
        if (builder.customView != null) root.addView(builder.customView);
        if (builder.showProgress) {
            android.widget.ProgressBar progress = builder.progressMax < 0 || builder.progressIndeterminate
                    ? new android.widget.ProgressBar(context)
                    : new android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            if (builder.progressMax > 0) progress.setMax(builder.progressMax);
            progress.setIndeterminate(builder.progressIndeterminate);
            root.addView(progress);
        }
        if (builder.backgroundColor != 0) root.setBackgroundColor(builder.backgroundColor);
        if (builder.inputCallback != null) {
            inputEditText = new EditText(context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            if (builder.inputType != -1) inputEditText.setInputType(builder.inputType);
            if (builder.inputMaxLength > 0) {
                // The length filter stops typing past the maximum in this stub, unlike the
                // library, which lets the text run over and marks the count in the error colour.
                inputEditText.setFilters(new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(builder.inputMaxLength)});
            }
            if (builder.inputMinLength > 0) {
                // Text shorter than the minimum is marked in the error colour; the callback decides the buttons.
                inputEditText.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The error text is the minimum length as a number, inputRangeErrorColor
                        // is never read and the positive button stays enabled; in the library the
                        // range shows as a counter in the error colour and the positive button is
                        // disabled while the length is outside it.
                        inputEditText.setError(s.length() < builder.inputMinLength ? "" + builder.inputMinLength : null);
                    }
                    @Override public void afterTextChanged(Editable s) {}
                });
            }
            if (builder.alwaysCallInputCallback) {
                inputEditText.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                        builder.inputCallback.onInput(MaterialDialog.this, s);
                    }
                    @Override public void afterTextChanged(Editable s) {}
                });
            }
            root.addView(inputEditText);
        }
        if (builder.items != null && !builder.items.isEmpty()) {
            listView = new ListView(context);
            boolean single = builder.listCallbackSingleChoice != null;
            listView.setAdapter(new ArrayAdapter<>(context,
                    single ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                    builder.items));
            if (single) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (selectedIndex >= 0) listView.setItemChecked(selectedIndex, true);
            }
            listView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(view, position));
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        neutralButton = addButton(buttons, builder.neutralText, builder.neutralColor, DialogAction.NEUTRAL);
        View space = new View(context);
        buttons.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        negativeButton = addButton(buttons, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE);
        positiveButton = addButton(buttons, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE);
        root.addView(buttons);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
        if (builder.showListener != null) setOnShowListener(builder.showListener);
    }

    private Button addButton(LinearLayout parent, CharSequence text, int color, DialogAction which) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTag(which);
        if (color != 0) button.setTextColor(color);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> onButtonClicked(which));
        parent.addView(button);
        return button;
    }

    private void onItemClicked(View view, int position) {
        CharSequence text = builder.items.get(position);
        if (builder.itemIds != null && position < builder.itemIds.length) view.setId(builder.itemIds[position]);
        if (builder.listCallbackSingleChoice != null) {
            selectedIndex = position;
            if (builder.positiveText == null) {
                boolean accepted = builder.listCallbackSingleChoice.onSelection(this, view, position, text);
                if (accepted && builder.autoDismiss) dismiss();
            }
        } else {
            if (builder.listCallback != null) builder.listCallback.onSelection(this, view, position, text);
            if (builder.autoDismiss) dismiss();
        }
    }

    private void onButtonClicked(DialogAction which) {
        boolean dismiss = builder.autoDismiss;
        if (which == DialogAction.POSITIVE) {
            if (builder.listCallbackSingleChoice != null && selectedIndex >= 0) {
                View item = listView == null ? positiveButton : listView;
                dismiss = builder.listCallbackSingleChoice.onSelection(this, item, selectedIndex, builder.items.get(selectedIndex)) && dismiss;
            }
            if (builder.inputCallback != null && inputEditText != null && !builder.alwaysCallInputCallback) {
                builder.inputCallback.onInput(this, inputEditText.getText());
            }
        }
        builder.dispatch(this, which);
        if (dismiss) dismiss();
    }

    public final Builder getBuilder() {
        return builder;
    }

    public final Button getActionButton(DialogAction which) {
        switch (which) {
            case NEUTRAL: return neutralButton;
            case NEGATIVE: return negativeButton;
            default: return positiveButton;
        }
    }

    public final EditText getInputEditText() {
        return inputEditText;
    }

    public final ListView getListView() {
        return listView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected int titleColor;
        protected CharSequence content;
        protected int contentColor;
        protected GravityEnum contentGravity = GravityEnum.START;
        protected List<CharSequence> items;
        protected int[] itemIds;
        protected int selectedIndex = -1;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected int positiveColor;
        protected int negativeColor;
        protected int neutralColor;
        protected int widgetColor;
        protected int backgroundColor;
        protected View customView;
        protected boolean showProgress;
        protected boolean progressIndeterminate;
        protected int progressMax;
        protected Theme theme = Theme.LIGHT;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected SingleButtonCallback onNeutralCallback;
        protected SingleButtonCallback onAnyCallback;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected InputCallback inputCallback;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty = true;
        protected boolean alwaysCallInputCallback;
        protected int inputMinLength = -1;
        protected int inputMaxLength = -1;
        protected int inputRangeErrorColor;
        protected int inputType = -1;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected DialogInterface.OnDismissListener dismissListener;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        private int color(@ColorRes int res) {
            return ContextCompat.getColor(context, res);
        }

        public Builder title(@StringRes int res) { return title(context.getText(res)); }
        public Builder title(CharSequence text) { title = text; return this; }
        public Builder titleColor(int color) { titleColor = color; return this; }
        public Builder titleColorRes(@ColorRes int res) { titleColor = color(res); return this; }
        public Builder content(@StringRes int res) { return content(context.getText(res)); }
        public Builder content(@StringRes int res, Object... formatArgs) { return content(context.getString(res, formatArgs)); }
        public Builder content(CharSequence text) { content = text; return this; }
        public Builder contentColor(int color) { contentColor = color; return this; }
        public Builder contentColorRes(@ColorRes int res) { contentColor = color(res); return this; }
        public Builder contentGravity(GravityEnum gravity) { contentGravity = gravity; return this; }
        public Builder items(Collection<? extends CharSequence> list) { items = new ArrayList<>(list); return this; }
        public Builder items(CharSequence... list) { items = new ArrayList<>(Arrays.asList(list)); return this; }
        public Builder itemsIds(int[] ids) { itemIds = ids; return this; }
        public Builder itemsCallback(ListCallback callback) { listCallback = callback; listCallbackSingleChoice = null; return this; }
        public Builder itemsCallbackSingleChoice(int selected, ListCallbackSingleChoice callback) {
            selectedIndex = selected;
            listCallbackSingleChoice = callback;
            listCallback = null;
            return this;
        }
        public Builder positiveText(@StringRes int res) { return positiveText(context.getText(res)); }
        public Builder positiveText(CharSequence text) { positiveText = text; return this; }
        public Builder negativeText(@StringRes int res) { return negativeText(context.getText(res)); }
        public Builder negativeText(CharSequence text) { negativeText = text; return this; }
        public Builder neutralText(@StringRes int res) { return neutralText(context.getText(res)); }
        public Builder neutralText(CharSequence text) { neutralText = text; return this; }
        public Builder positiveColor(int color) { positiveColor = color; return this; }
        public Builder positiveColorRes(@ColorRes int res) { positiveColor = color(res); return this; }
        public Builder negativeColor(int color) { negativeColor = color; return this; }
        public Builder negativeColorRes(@ColorRes int res) { negativeColor = color(res); return this; }
        public Builder neutralColorRes(@ColorRes int res) { neutralColor = color(res); return this; }
        /**
         * The stored widget colour is never read in this stub, unlike the library, which tints the
         * dialog's widgets with it.
         */
        public Builder widgetColor(int color) { widgetColor = color; return this; }
        public Builder widgetColorRes(@ColorRes int res) { return widgetColor(color(res)); }
        public Builder backgroundColorRes(@ColorRes int res) { backgroundColor = color(res); return this; }
        /**
         * wrapInScrollView is ignored in this stub, so the view is added as it is, unlike the
         * library, which wraps it in a ScrollView when the flag is true.
         */
        public Builder customView(View view, boolean wrapInScrollView) { customView = view; return this; }
        public Builder progress(boolean indeterminate, int max) {
            showProgress = true;
            progressIndeterminate = indeterminate;
            progressMax = max;
            return this;
        }
        /**
         * The theme is stored but never read in this stub, so DARK looks the same as LIGHT, unlike
         * the library, which gives a DARK dialog dark colours.
         */
        public Builder theme(Theme theme) { this.theme = theme; return this; }
        public Builder onPositive(SingleButtonCallback callback) { onPositiveCallback = callback; return this; }
        public Builder onNegative(SingleButtonCallback callback) { onNegativeCallback = callback; return this; }
        public Builder onNeutral(SingleButtonCallback callback) { onNeutralCallback = callback; return this; }
        public Builder onAny(SingleButtonCallback callback) { onAnyCallback = callback; return this; }
        public Builder inputType(int type) { inputType = type; return this; }
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            // allowEmptyInput is stored but never read in this stub, so the positive button stays
            // enabled on empty input, unlike the library, which disables it while the input is
            // empty and the flag is false.
            inputAllowEmpty = allowEmptyInput;
            inputCallback = callback;
            return this;
        }
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) { return input(hint, prefill, true, callback); }
        public Builder alwaysCallInputCallback() { alwaysCallInputCallback = true; return this; }
        public Builder inputRange(int minLength, int maxLength, int errorColor) {
            inputMinLength = minLength;
            inputMaxLength = maxLength;
            inputRangeErrorColor = errorColor;
            return this;
        }
        public Builder autoDismiss(boolean dismiss) { autoDismiss = dismiss; return this; }
        public Builder cancelable(boolean value) { cancelable = value; canceledOnTouchOutside = value; return this; }
        public Builder canceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; return this; }
        public Builder dismissListener(DialogInterface.OnDismissListener listener) { dismissListener = listener; return this; }
        public Builder cancelListener(DialogInterface.OnCancelListener listener) { cancelListener = listener; return this; }
        public Builder showListener(DialogInterface.OnShowListener listener) { showListener = listener; return this; }

        /** Runs the callbacks of a pressed button. */
        protected void dispatch(MaterialDialog dialog, DialogAction which) {
            SingleButtonCallback callback = which == DialogAction.POSITIVE ? onPositiveCallback
                    : which == DialogAction.NEGATIVE ? onNegativeCallback : onNeutralCallback;
            if (callback != null) callback.onClick(dialog, which);
            if (onAnyCallback != null) onAnyCallback.onClick(dialog, which);
        }

        /**
         * Dialogs are made as d3.g_2, the same dialog under its shrunken name, so that callbacks
         * written against either name receive them.
         */
        public MaterialDialog build() {
            return new d3.g_2(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
