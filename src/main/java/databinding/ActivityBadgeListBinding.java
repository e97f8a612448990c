/*
 * Collects the badge list screen's views from an activity whose content is already set, rather
 * than inflating a layout. bind takes the layout's root from the window's content frame and finds
 * each child by id, then the private constructor stores them. content and footer are not separate
 * views: they point at the same objects as list and button.
 */
package databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.vitastudent.my.R;

/** Views of res/layout/activity_badge_list.xml that the badge list's observers reach. */
public final class ActivityBadgeListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final PaletteSolidGradientButton button;

    @NonNull
    public final ProgressBar progress;

    /** The saving animation, shown in place of the list (content) and the button (footer). */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final View content;

    @NonNull
    public final View footer;

    private ActivityBadgeListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
            @NonNull PaletteSolidGradientButton button, @NonNull ProgressBar progress,
            @NonNull LottieAnimationView animation) {
        this.rootView = rootView;
        this.list = list;
        this.button = button;
        this.progress = progress;
        this.animation = animation;
        // content is the RecyclerView itself, not a wrapper, so hiding content hides the list and
        // nothing else; footer is likewise the button.
        this.content = list;
        this.footer = button;
    }

    /** The views of the activity's content, once it is set. */
    @NonNull
    public static ActivityBadgeListBinding bind(@NonNull Activity activity) {
        // Must run after setContentView, because the root is child 0 of the android.R.id.content
        // frame and is cast to LinearLayout. An empty frame gives a null root, and any other root
        // type throws ClassCastException. The id lookups search the whole window, not only that
        // root.
        return new ActivityBadgeListBinding((LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0),
                activity.findViewById(R.id.ll_abl_list), activity.findViewById(R.id.psgb_abl_create),
                activity.findViewById(R.id.progress), activity.findViewById(R.id.lav_abl_animation));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
