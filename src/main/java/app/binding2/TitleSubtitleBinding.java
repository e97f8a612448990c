/*
 * Binds a layout whose root is itself the title TextView, plus a second TextView. Both a() and
 * getRoot return the title view.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.viewbinding.BindingHolder;

public final class TitleSubtitleBinding implements BindingHolder, x1.a_2 {

    public final TextView titleText;
    public final TextView textView;

    /**
     * The root argument is stored as titleText, because there is no separate container view.
     */
    public TitleSubtitleBinding(TextView root,
                                TextView textView) {
        this.titleText = root;
        this.textView = textView;
    }

    @Override
    public View a() {
        return titleText;
    }

    @Override
    public View getRoot() {
        return titleText;
    }
}
