package app.questionnaire.question

import java.util.TreeMap

class QuestionFlow(
    val questions: MutableList<Question>
) {
    /* visible questions without an order */
    var pendingQueue: Pair<Int, List<Question>>

    /* questions shown so far */
    val history: MutableList<Question> = mutableListOf()

    /* visible ordered questions, keyed by their order */
    val questionsByPosition: TreeMap<Int, Question> = TreeMap<Int, Question>()

    var current: Question

    var currentBatch: Step.Pause? = null

    sealed class Step {
        data class Pause(val questions: List<Question>, ) : Step()
        data class Ask(val question: Question, ) : Step()
    }

    init {
        pendingQueue = Pair(
            first = 0,
            second = questions.filter { (it.order == null && !it.isMandatory()) },
        )

        // Throws IllegalStateException when no question is visible. This keeps firstEntry below
        // non-null whenever there are no unordered questions.
        check(
            value = hasOptionalQuestion(questions),
            lazyMessage = { "Questionnaire logic cannot run on invalid questions." },
        )

        // associateBy keeps the last question for each order, so of two questions with order 3
        // only the later one stays.
        questionsByPosition.putAll(
            questions
                .filter { it.order != null && !it.isMandatory() }
                .associateBy { it.order!! }
        )

        /* unordered questions come first, else the one with the lowest order */
        current = if (pendingQueue.second.isNotEmpty()) {
            pendingQueue.second.first()
        } else {
            (questionsByPosition.firstEntry().value)
        }

        history.add(current)
    }

    fun getSnapshot(): Step.Pause {
        // Takes the valid questions from the full list, hidden ones included.
        return Step.Pause(questions.toList().filter { it.isValid })
    }

    companion object {
        /* true when at least one question is not hidden */
        private fun hasOptionalQuestion(questions: List<Question>): Boolean {
            return !(questions.isEmpty() || questions.filter { !it.isMandatory() }.isEmpty())
        }
    }
}
