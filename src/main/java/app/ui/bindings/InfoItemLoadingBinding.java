/*
 * Holds the views of the loading info item layout as its caller hands them in; the constructor
 * only stores them. Implementing ViewBinding lets code that takes any binding reach the root
 * through getRoot.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of res/layout/layout_info_item_loading_view.xml, which InfoItemLoadingView inflates into
 * itself, looks up and hands in.
 */
public final class InfoItemLoadingBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView additionalValue;

    @NonNull
    public final Guideline center;

    @NonNull
    public final TextView label;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final AppCompatTextView value;

    @NonNull
    public final ImageView valueIcon;

    /**
     * additionalValue and value share the type AppCompatTextView, so only the argument order at
     * the call site decides which field each lands in; the compiler will not catch a swap.
     */
    public InfoItemLoadingBinding(@NonNull View rootView, @NonNull AppCompatTextView additionalValue,
            @NonNull Guideline center, @NonNull TextView label, @NonNull LottieAnimationView loading,
            @NonNull AppCompatTextView value, @NonNull ImageView valueIcon) {
        this.rootView = rootView;
        this.additionalValue = additionalValue;
        this.center = center;
        this.label = label;
        this.loading = loading;
        this.value = value;
        this.valueIcon = valueIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
