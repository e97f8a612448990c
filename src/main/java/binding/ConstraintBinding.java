/*
 * Holds a screen's root ConstraintLayout and its ContentFeature, with a() handing back the root
 * view.
 */
package binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ContentFeature;

public final class ConstraintBinding implements x1.a_2 {
    public final ContentFeature content;
    public final ConstraintLayout root;

    @Override
    public View a() {
        return root;
    }

    /**
     * The layout passed first is the root that a() later returns.
     */
    public ConstraintBinding(ConstraintLayout constraintLayout, ContentFeature contentFeature, ScrollView scrollView) {
        this.root = constraintLayout;
        this.content = contentFeature;
    }
}
