/*
 * Binds three different ConstraintLayout-rooted layouts through one class and records which
 * constructor ran in variant, as 0, 1 or 2. Java picks the constructor from the argument types,
 * and each layout puts its own widget types into the same slots, so most slots are declared
 * Object. The typed getters at the bottom cast those slots the way variant 2 fills them. root and
 * getRoot behave the same in every variant. A caller must know a binding's variant before using a
 * getter, because the same slot holds another type in another variant.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.viewbinding.BindingHolder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.cydador.android.core.ui.edittext.UnfocusableEditText;
import com.cydador.android.core.ui.view.InfoItemArrowedView;
import com.cydador.android.core.ui.views.avatar.NamedAvatarView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText;
import com.cydador.android.shared.ui.InfoItemBelowValueArrowedView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ContentBinding implements BindingHolder {

    /**
     * Only the constructors set this: the first sets 2, the second 0 and the third 1. getRoot and
     * getRootLayout switch on it, but both give root in every case.
     */
    public final int variant;
    public final ConstraintLayout root;
    /**
     * Declared Object because this slot holds a TextView in variant 2, an ImageView in variant 0
     * and a TintableTextInputEditText in variant 1. The other Object slots vary by variant in the
     * same way.
     */
    public final Object target;
    public final Object source;
    public final Object separator;
    /**
     * Typed because all three constructors pass an InfoItemArrowedView here. action and
     * dividerView are likewise a TextView and a View in every variant.
     */
    public final InfoItemArrowedView intensitySection;
    public final Object controlsSection;
    public final Object seekBar;
    public final Object subtitleText;
    public final Object infoText;
    public final Object doneButton;
    public final Object closeButton;
    public final TextView action;
    public final View dividerView;
    public final Object progressView;
    public final Object inputLayout;
    public final Object toolbarView;

    /**
     * Variant 2 is the one the getters below read. Its parameter order differs from the field
     * order, and controlsSection receives a Guideline, so arguments must follow this list rather
     * than the field list.
     */
    public ContentBinding(ConstraintLayout root,
                          View dividerView,
                          View progressView,
                          TextView action,
                          TextView source,
                          View inputLayout,
                          Guideline guideline,
                          TextView target,
                          View toolbarView,
                          InfoItemArrowedView intensitySection,
                          Guideline controlsSection,
                          TabLayout separator,
                          View seekBar,
                          UnfocusableEditText subtitleText,
                          View infoText,
                          View doneButton,
                          ViewPager2 closeButton) {
        this.variant = 2;
        this.root = root;
        this.dividerView = dividerView;
        this.progressView = progressView;
        this.action = action;
        this.source = source;
        this.inputLayout = inputLayout;
        this.target = target;
        this.toolbarView = toolbarView;
        this.intensitySection = intensitySection;
        this.controlsSection = controlsSection;
        this.separator = separator;
        this.seekBar = seekBar;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
    }

    /**
     * Variant 0 is chosen when the second argument is a Barrier. Its slots hold types the
     * variant-2 getters do not expect: separator is an EditText, for example, so getThirdView on
     * such a binding throws ClassCastException.
     */
    public ContentBinding(ConstraintLayout root,
                          Barrier barrier,
                          ImageView target,
                          ConstraintLayout source,
                          EditText separator,
                          InfoItemArrowedView intensitySection,
                          ImageView controlsSection,
                          MaterialProgressBar seekBar,
                          NamedAvatarView subtitleText,
                          NestedScrollView infoText,
                          PaletteSolidGradientButton doneButton,
                          Space closeButton,
                          TextView action,
                          View dividerView, View progressView, View inputLayout, View toolbarView) {
        this.variant = 0;
        this.root = root;
        this.target = target;
        this.source = source;
        this.separator = separator;
        this.intensitySection = intensitySection;
        this.controlsSection = controlsSection;
        this.seekBar = seekBar;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
        this.action = action;
        this.dividerView = dividerView;
        this.progressView = progressView;
        this.inputLayout = inputLayout;
        this.toolbarView = toolbarView;
    }

    /**
     * Variant 1 is chosen when the second argument is a ConstraintLayout. Here target and
     * controlsSection hold the two text inputs, and separator and seekBar hold Guidelines.
     */
    public ContentBinding(ConstraintLayout root,
                          ConstraintLayout source,
                          ConstraintLayout layout,
                          TintableTextInputEditText target,
                          TintableTextInputEditText controlsSection,
                          Guideline separator,
                          Guideline seekBar,
                          InfoItemArrowedView intensitySection,
                          InfoItemArrowedView subtitleText,
                          InfoItemBelowValueArrowedView doneButton,
                          InfoItemArrowedView closeButton,
                          NestedScrollView infoText,
                          ProgressBar progressView,
                          TextInputLayout inputLayout,
                          Toolbar toolbarView, TextView action, View dividerView) {
        this.variant = 1;
        this.root = root;
        this.source = source;
        this.target = target;
        this.controlsSection = controlsSection;
        this.separator = separator;
        this.seekBar = seekBar;
        this.intensitySection = intensitySection;
        this.subtitleText = subtitleText;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
        this.infoText = infoText;
        this.progressView = progressView;
        this.inputLayout = inputLayout;
        this.toolbarView = toolbarView;
        this.action = action;
        this.dividerView = dividerView;
    }

    @Override
    public View getRoot() {
        // Every branch gives the same result, so the root does not depend on the variant. A
        // variant that needs a different root only has to change its own case here.
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    // Variant 2's views under the names PaymentRequestFragment and its observers read them by.

    /** The overlay over the currency row while the currency may not be changed. */
    public View getContentView() {
        // Every variant stores a plain View in dividerView, so this getter works on any binding.
        return dividerView;
    }

    /** The currency row's title. */
    public TextView getTitleText() {
        return action;
    }

    /** The currency's code. */
    public TextView getSecondView() {
        // Only variant 2 passes a TextView as source. Variants 0 and 1 store a ConstraintLayout
        // there, and this cast throws ClassCastException on them.
        return (TextView) source;
    }

    /** The pricing type tabs. */
    public TabLayout getThirdView() {
        // separator holds a TabLayout only in variant 2. Variant 0 stores an EditText there and
        // variant 1 a Guideline, so the cast throws on those bindings.
        return (TabLayout) separator;
    }

    /** The required-info row. */
    public InfoItemArrowedView getFourthView() {
        return intensitySection;
    }

    /** The request's title field. */
    public UnfocusableEditText getSeventhView() {
        // subtitleText holds an UnfocusableEditText only in variant 2. This getter and getEditText
        // return the same object, so a change made through one is seen through the other.
        return (UnfocusableEditText) subtitleText;
    }

    /** The request's title field, as EditTextObserver names it. */
    public UnfocusableEditText getEditText() {
        return (UnfocusableEditText) subtitleText;
    }

    /** The overlay over the title while it may not be edited. */
    public View getEighthView() {
        // The cast is only to View, so it works in every variant: infoText holds a plain View in
        // variant 2 and a NestedScrollView in variants 0 and 1.
        return (View) infoText;
    }

    /** The amount and products pages. */
    public ViewPager2 getTenthView() {
        // Only variant 2 passes a ViewPager2 as closeButton. Variant 0 stores a Space in that slot
        // and variant 1 an InfoItemArrowedView.
        return (ViewPager2) closeButton;
    }

    /**
     * Returns root in all three variants. getRoot goes through here, and the ConstraintLayout
     * return type lets callers avoid a cast.
     */
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
