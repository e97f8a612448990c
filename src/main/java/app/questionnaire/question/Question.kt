package app.questionnaire.question

abstract class Question {
    abstract val title: String
    abstract val id: String
    abstract val hint: String
    abstract val order: Int?

    abstract val isOptional: Boolean?
    abstract val isHidden: Boolean?
    abstract val isValid: Boolean
    abstract val maxLength: Int?

    /* hidden questions are left out of the question flow */
    fun isMandatory(): Boolean {
        // A null isHidden counts as not hidden, so that question stays in the flow.
        return isHidden == true
    }
}
