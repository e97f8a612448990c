/*
 * Inflates the extras management layout and finds its add view, loading animation and extras list
 * by id inside the private constructor, so inflate is the only way to get an instance. The
 * inflated root is cast to LinearLayout, which the layout's root view must be.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vitastudent.my.R;

/**
 * Views of res/layout/manage_extras.xml, which ManageExtrasFragment shows.
 */
public final class ManageExtrasBinding implements x1.a_2 {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View addExtras;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView rvExtras;

    private ManageExtrasBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.addExtras = rootView.findViewById(R.id.add_extras);
        this.loadingAnimation = rootView.findViewById(R.id.loading_animation);
        this.rvExtras = rootView.findViewById(R.id.rv_extras);
    }

    @NonNull
    public static ManageExtrasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params but not attached to, so the new root is returned;
        // it is added by hand only when attachToParent is set and a parent exists.
        View root = inflater.inflate(R.layout.manage_extras, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ManageExtrasBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View a() {
        return rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
