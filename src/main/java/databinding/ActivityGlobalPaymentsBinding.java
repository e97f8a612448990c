/*
 * Holds the payment web view, its progress bar and their FrameLayout root. The public constructor
 * takes views the caller has already found, so nothing here checks that they come from one layout.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views of res/layout/activity_global_payments.xml, which GlobalPaymentsActivity looks up and hands in.
 */
public final class ActivityGlobalPaymentsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView hppWebView;

    @NonNull
    public final MaterialProgressBar loading;

    public ActivityGlobalPaymentsBinding(@NonNull FrameLayout rootView, @NonNull WebView hppWebView,
            @NonNull MaterialProgressBar loading) {
        this.rootView = rootView;
        this.hppWebView = hppWebView;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Declared as FrameLayout rather than View, so callers can use FrameLayout members on the
        // root without a cast.
        return rootView;
    }
}
