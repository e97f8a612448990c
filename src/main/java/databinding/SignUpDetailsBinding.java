/*
 * Holds the sign-up details screen's views, including a nested SignUpDetailsFormBinding for the
 * form part, so form fields are reached through lSudfDetails rather than on this object. The
 * constructor stores the given references and getRoot returns the ScrollView root; nothing is
 * looked up or checked here.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydador.android.core.ui.views.avatar.EditAvatarView;

import formbinding.SignUpDetailsFormBinding;

/**
 * Views of res/layout/fragment_sign_up_details.xml, which BaseSignUpDetailsFragment looks up and hands in;
 * the root is the scroll view itself.
 */
public final class SignUpDetailsBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clSudfContainer;

    @NonNull
    public final EditAvatarView eavSudfAvatar;

    @NonNull
    public final View focusThief;

    /**
     * A binding, not a view: the included form's own fields and root are reached through it.
     */
    @NonNull
    public final SignUpDetailsFormBinding lSudfDetails;

    /**
     * Same type as rootView; since the root is the scroll view, both fields can refer to one view.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvSudfPersonaExplanation;

    @NonNull
    public final View vSudfAvatarBackgroundStroke;

    public SignUpDetailsBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clSudfContainer,
            @NonNull EditAvatarView eavSudfAvatar, @NonNull View focusThief,
            @NonNull SignUpDetailsFormBinding lSudfDetails, @NonNull ScrollView scrollView,
            @NonNull TextView tvSudfPersonaExplanation, @NonNull View vSudfAvatarBackgroundStroke) {
        this.rootView = rootView;
        this.clSudfContainer = clSudfContainer;
        this.eavSudfAvatar = eavSudfAvatar;
        this.focusThief = focusThief;
        this.lSudfDetails = lSudfDetails;
        this.scrollView = scrollView;
        this.tvSudfPersonaExplanation = tvSudfPersonaExplanation;
        this.vSudfAvatarBackgroundStroke = vSudfAvatarBackgroundStroke;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
