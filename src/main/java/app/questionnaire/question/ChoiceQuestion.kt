/*
 * A single-choice question that passes its optional and hidden flags through to Question.
 */
package app.questionnaire.question

data class ChoiceQuestion(

    override val id: String,

    override val title: String,

    override val order: Int?,

    val optional: Boolean?,

    val hidden: Boolean?,

    override val hint: String,

    override val maxLength: Int?,

    val options: List<String>,

    val optionIds: List<Int>,

    var answer: String?,

    ) : Question() {

    override val isOptional: Boolean?
        get() = optional

    override val isHidden: Boolean?
        get() = hidden

    /**
     * Valid only when the answer equals one of the option strings, so a null answer fails;
     * optionIds plays no part.
     */
    override val isValid: Boolean
        get() = options.contains(answer)
}
