/*
 * Holds the views of pager_layout, a ConstraintLayout with a divider, a pay button, a tabs row, a
 * page container and a ViewPager2; inflate builds the layout and fills the binding, and getRoot
 * returns the root for attaching.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;

import binding.BindingHolder;

public final class PagerLayoutBinding implements BindingHolder {

    public final ConstraintLayout root;

    public final View divider;

    public final PaletteSolidGradientButton payButton;

    public final LinearLayout tabsLayout;

    public final FrameLayout pageContainer;

    public final ViewPager2 pager;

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

    /** Inflates pager_layout and binds its views. */
    public static PagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true with a non-null parent, LayoutInflater returns the parent
        // rather than the inflated view, so this cast then needs the parent itself to be a
        // ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(com.vitastudent.my.R.layout.pager_layout, parent, attachToParent);
        // findViewById results are not checked, so a view missing from the layout leaves its field
        // null instead of failing here.
        return new PagerLayoutBinding(
            root,
            root.findViewById(com.vitastudent.my.R.id.divider),
            root.findViewById(com.vitastudent.my.R.id.content_layout),
            root.findViewById(com.vitastudent.my.R.id.pay_button),
            root.findViewById(com.vitastudent.my.R.id.tabs_layout),
            root.findViewById(com.vitastudent.my.R.id.page_container),
            root.findViewById(com.vitastudent.my.R.id.pager));
    }
}
