package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views that GlobalPaymentsActivity looks up and hands in.
 */
public final class ActivityGlobalPaymentsBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView hppWebView;

    @NonNull
    public final MaterialProgressBar loading;

    public ActivityGlobalPaymentsBinding(@NonNull FrameLayout rootView, @NonNull WebView hppWebView, @NonNull MaterialProgressBar loading) {
        this.rootView = rootView;
        this.hppWebView = hppWebView;
        this.loading = loading;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
