/*
 * Pushes each new view state's label, which is the create-group image URI set by ResultCombiner,
 * through GlideApp into the prompt activity's R.id.image view, with the app's image placeholders
 * applied.
 */
package onboarding.createprompt

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.cydador.android.features.onboarding.signup.createpadoqprompt.OnboardingCreateCydadorPromptActivity
import com.vitastudent.my.R
import common.GlideApp
import app.question.mapping.applyImagePlaceholders

internal class AvatarObserver(
    private val activity: OnboardingCreateCydadorPromptActivity,
) : Observer<CreateCydadorPromptViewModel.ViewState> {

    override fun onChanged(value: CreateCydadorPromptViewModel.ViewState) {
        GlideApp.with(this.activity)
            .y(value.label)
            .applyImagePlaceholders()
            .N(this.activity.findViewById<ImageView>(R.id.image))
    }
}
