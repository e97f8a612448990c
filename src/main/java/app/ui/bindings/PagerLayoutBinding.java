package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;

import binding.BindingHolder;

/**
 * Exposes the pager, tab strip, page container and pay button under a ConstraintLayout root.
 */
public final class PagerLayoutBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final View divider;

    public final PaletteSolidGradientButton payButton;

    public final LinearLayout tabsLayout;

    public final FrameLayout pageContainer;

    public final ViewPager2 pager;

    /**
     * The two ConstraintLayout parameters share a type, so swapping root and contentLayout still
     * compiles but roots the binding at the wrong view.
     */
    public PagerLayoutBinding(ConstraintLayout root, View divider, ConstraintLayout contentLayout, PaletteSolidGradientButton payButton, LinearLayout tabsLayout, FrameLayout pageContainer, ViewPager2 pager) {
        this.root = root;
        this.divider = divider;
        this.payButton = payButton;
        this.tabsLayout = tabsLayout;
        this.pageContainer = pageContainer;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
