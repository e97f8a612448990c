/*
 * A multi-choice question whose selection can be replaced in place. A null selection makes the
 * first check false, so the && short-circuits before the cast can throw, and duplicate selections
 * still pass.
 */
package app.questionnaire.question

data class MultiChoiceQuestion(
    override val id: String,

    override val title: String,

    override val order: Int?,

    val optional: Boolean?,

    val hidden: Boolean?,

    override val hint: String,

    override val maxLength: Int?,

    val options: List<String>,

    var selected: List<String>?,

    ) : Question() {

    override val isOptional: Boolean?
        get() = optional

    override val isHidden: Boolean?
        get() = hidden

    /* at least one selection, all of them among the options */
    override val isValid: Boolean
        get() = selected?.isEmpty() == false && options.containsAll(selected as List<String>)
}
