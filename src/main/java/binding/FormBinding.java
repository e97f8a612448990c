/*
 * Keeps typed references to the views of a form screen: an avatar editor, a text input with its
 * layout, a list, a progress bar, an animation, a scroll view and a submit button, alongside a
 * second ConstraintLayout. a() returns the root layout given first to the constructor.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.cydador.android.core.ui.views.avatar.EditAvatarView;
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton;
import com.cydador.android.core.ui.views.edittext.TintableTextInputEditText;

public final class FormBinding implements x1.a_2 {
    public final LottieAnimationView animationView;
    public final EditAvatarView avatarView;
    public final ConstraintLayout contentLayout;
    public final TintableTextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final PaletteSolidGradientButton submitButton;
    public final ConstraintLayout root;

    @Override
    public View a() {
        return root;
    }

    /**
     * Arguments arrive in a different order from the fields: the first ConstraintLayout becomes
     * root and the third argument, also a ConstraintLayout, becomes contentLayout. Swapping those
     * two still compiles but makes a() return the other layout, and the same holds for any two
     * arguments of one type.
     */
    public FormBinding(ConstraintLayout constraintLayout, PaletteSolidGradientButton paletteSolidGradientButton, ConstraintLayout constraintLayout2, EditAvatarView editAvatarView, TintableTextInputEditText tintableTextInputEditText, FrameLayout frameLayout, Guideline guideline, Guideline guideline2, LottieAnimationView lottieAnimationView, NestedScrollView nestedScrollView, ProgressBar progressBar, RecyclerView recyclerView, TextInputLayout textInputLayout) {
        this.root = constraintLayout;
        this.submitButton = paletteSolidGradientButton;
        this.contentLayout = constraintLayout2;
        this.avatarView = editAvatarView;
        this.inputField = tintableTextInputEditText;
        this.animationView = lottieAnimationView;
        this.scrollView = nestedScrollView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.inputLayout = textInputLayout;
    }
}
