/*
 * Bundles the sign-up details form's root layout, its continue button and seven CustomInputView
 * fields, so the fragment reaches each view by field instead of looking it up again. Every
 * reference is final and set once by the constructor, and getRoot hands back the root layout.
 */
package formbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydador.android.core.ui.views.custominput.CustomInputView;

/**
 * Views of the sign-up details form (the l_sudf_details container of
 * res/layout/fragment_sign_up_details.xml), which BaseSignUpDetailsFragment looks up and hands in.
 */
public final class SignUpDetailsFormBinding implements ViewBinding {

    /**
     * The form's container; getRoot returns it, so whatever attaches the form uses this view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSudfContinue;

    @NonNull
    public final CustomInputView ciConfirmContactEmail;

    @NonNull
    public final CustomInputView ciContactEmail;

    @NonNull
    public final CustomInputView ciFirstName;

    @NonNull
    public final CustomInputView ciSudfConfirmPassword;

    @NonNull
    public final CustomInputView ciSudfDob;

    @NonNull
    public final CustomInputView ciSudfGender;

    @NonNull
    public final CustomInputView ciSudfPassword;

    public SignUpDetailsFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnSudfContinue,
            @NonNull CustomInputView ciConfirmContactEmail, @NonNull CustomInputView ciContactEmail,
            @NonNull CustomInputView ciFirstName, @NonNull CustomInputView ciSudfConfirmPassword,
            @NonNull CustomInputView ciSudfDob, @NonNull CustomInputView ciSudfGender,
            @NonNull CustomInputView ciSudfPassword) {
        this.rootView = rootView;
        this.btnSudfContinue = btnSudfContinue;
        this.ciConfirmContactEmail = ciConfirmContactEmail;
        this.ciContactEmail = ciContactEmail;
        this.ciFirstName = ciFirstName;
        this.ciSudfConfirmPassword = ciSudfConfirmPassword;
        this.ciSudfDob = ciSudfDob;
        this.ciSudfGender = ciSudfGender;
        this.ciSudfPassword = ciSudfPassword;
    }

    /**
     * Required by ViewBinding; returns the container rather than any input view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
