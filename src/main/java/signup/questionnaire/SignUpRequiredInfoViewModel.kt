/*
 * Saves the sign-up questionnaire answers into the user's extra data and reports progress as a
 * completion state. saveRequiredInfo turns each question into a JSON object, stores the array
 * under signUpRequiredInfo, and writes the extra data back under the user's email. Observers then
 * see loading, followed by failure or success. Separately, isProfileComplete is filled from avatar
 * repository emissions and read by the completion consumer to choose its route.
 */
package signup.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.s_2
import app.feedback.BaseViewModel
import app.network.ErrorHandler
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.TextQuestion
import app.session2.SessionChecker
import app.sync2.SelectionChecker
import avatar.AvatarRepository
import org.json.JSONArray
import org.json.JSONObject
import persona.PersonaRepository
import userops.ProfileQueryFactory

class SignUpRequiredInfoViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    private val repository: SelectionChecker,
    private val schedulers: SessionChecker,
    private val userProvider: ProfileQueryFactory,
    avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {

    private val mutableState = s_2<QuestionnaireCompletionState>()

    /**
     * The same object as mutableState, exposed as LiveData, so this property offers no way to set
     * values.
     */
    val state: LiveData<QuestionnaireCompletionState> = mutableState

    /**
     * Stays null until the avatar repository first emits; until then the completion consumer takes
     * the regular navigation path.
     */
    var isProfileComplete: Boolean? = null

    init {
        // null error handler with default mask 1: the default error handling applies
        dy.e_2.k(
            avatarRepository.observe().w(ey.a_2.c),
            null,
            {
                // Joining padoqs is on (its limit unset or positive), as the sign-up screen's isEnabled reads it.
                isProfileComplete = it.storageSettings.isWithinLimit()
            },
            1
        ).let {
            disposables.b(it)
        }
    }

    fun saveRequiredInfo(questions: List<Question>?) {
        val update = userProvider.load()
            .k { user ->

                if (questions != null && questions.isNotEmpty()) {
                    // Each question becomes one JSON object, so two questions give a two-element
                    // array.
                    val signUpRequiredInfo = questions.map { question ->
                        JSONObject().apply {
                            // For example, a TextQuestion is written as type InfoItem; any other
                            // Question subclass throws IllegalStateException.
                            put("type", when (question) {
                                is TextQuestion -> "InfoItem"
                                is ChoiceQuestion -> "ChoiceInfoItem"
                                is MultiChoiceQuestion -> "ChoicesInfoItem"
                                else -> throw IllegalStateException("Cannot handle question type: ${question::class.java.simpleName}")
                            })
                            question.id?.let { put("id", it) }
                            put("label", question.title)

                            // Text and single-choice answers go in as they are; a multi-choice
                            // answer becomes a JSON array of its selected values.
                            val answer: Any? = when (question) {
                                is TextQuestion -> question.answer
                                is ChoiceQuestion -> question.answer
                                is MultiChoiceQuestion -> JSONArray(question.selected)
                                else -> throw IllegalStateException("Cannot handle question type: ${question::class.java.simpleName}")
                            }

                            // A null answer leaves the answer key out instead of writing a JSON
                            // null.
                            answer?.let { put("answer", answer) }

                            // Only choice questions carry options, so text questions get no
                            // options key.
                            val ans: List<String>? = (question as? ChoiceQuestion)?.options ?: (question as? MultiChoiceQuestion)?.options
                            ans?.let { JSONArray(it) }?.let { array -> put("options", array) }
                            // The remaining fields are renamed for storage: isOptional to
                            // adminOnly, isHidden to disabled, hint to queryTag, maxLength as an
                            // Int to skipToQuestion, pattern to format and optionIds to
                            // nextQuestion. Each key is written only when its value is non-null.
                            question.isOptional?.let { optional -> put("adminOnly", optional) }
                            question.isHidden?.let { hidden -> put("disabled", hidden) }
                            question.hint?.let { hint -> put("queryTag", hint) }
                            question.maxLength?.let { length -> put("skipToQuestion", length.toInt()) }
                            (question as? TextQuestion)?.pattern?.let { pattern -> put("format", pattern) }
                            (question as? ChoiceQuestion)?.optionIds?.let { ids -> put("nextQuestion", JSONArray(ids)) }
                        }
                    }

                    user.putExtra("signUpRequiredInfo", JSONArray(signUpRequiredInfo))
                } else {
                    // A null or empty question list stores null under signUpRequiredInfo instead
                    // of an empty array.
                    user.putExtra("signUpRequiredInfo", null)
                }
                // The user's whole extra data, including the new entry, is written under the
                // user's email.
                repository.preferences.updateEntry(user.email, user.extraData)
            }
            .f(schedulers.isLoggedIn())
            .g {
                // This LoadingState is what makes the observer show the fragment and screen
                // spinners.
                mutableState.j(QuestionnaireCompletionState.LoadingState)
            }

        dy.e_2.f(
            update.w(ey.a_2.c),
            {
                // On failure the error is logged and passed to logger.handle. FailedState then
                // carries the same questions so a retry can resend them.
                x00.a_2.a.e(it, "Failed to set user's required info")
                logger.handle(it)

                mutableState.j(QuestionnaireCompletionState.FailedState(questions))
            },
            {
                // SuccessState wraps the value the update finished with, which the observer reads
                // as isSuccessful.
                mutableState.j(QuestionnaireCompletionState.SuccessState(it))
            }
        ).let {
            disposables.b(it)
        }
    }

    /**
     * Both data states override toString with a constant, so logging a state never prints its
     * questions or flag.
     */
    sealed class QuestionnaireCompletionState {
        object LoadingState : QuestionnaireCompletionState()
        data class SuccessState(val isSuccessful: Boolean) : QuestionnaireCompletionState() {
            override fun toString(): String = "\u2588\u2588"
        }
        data class FailedState(val questions: List<Question>?) : QuestionnaireCompletionState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    class ViewModelFactory(
        private val sessionStore: PersonaRepository,
        private val preferences: ErrorHandler,
        private val repository: SelectionChecker,
        private val schedulers: SessionChecker,
        private val userProvider: ProfileQueryFactory,
        private val appConfig: AvatarRepository
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // modelClass is not checked: every request gets this view model, cast to T unchecked.
            return SignUpRequiredInfoViewModel(
                sessionStore,
                preferences,
                repository,
                schedulers,
                userProvider,
                appConfig
            ) as T
        }
    }
}
