/*
 * Holds a screen's two NestedScrollViews and a ToolbarScreenBinding, with a() returning the first
 * scroll view as the root.
 */
package binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.binding2.ToolbarScreenBinding;

public final class ScrollBinding implements x1.a_2 {
    public final ToolbarScreenBinding helper;
    public final NestedScrollView topScroll;
    public final NestedScrollView scrollView;

    @Override
    public View a() {
        return topScroll;
    }

    /**
     * Both scroll views share a type: the first argument is the root that a() returns, and the
     * third is stored as scrollView.
     */
    public ScrollBinding(NestedScrollView nestedScrollView, ToolbarScreenBinding toolbarScreenBinding, NestedScrollView nestedScrollView2) {
        this.topScroll = nestedScrollView;
        this.helper = toolbarScreenBinding;
        this.scrollView = nestedScrollView2;
    }
}
