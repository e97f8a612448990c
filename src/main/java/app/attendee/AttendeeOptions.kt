package app.attendee

/**
 * The vote CalendarApi2.updateVote takes. Only choice votes (one answer, or several) can be
 * updated; id is the poll option's label and options its choices.
 */
abstract class AttendeeOptions {

    sealed class Choice : AttendeeOptions() {
        abstract val id: String?
        abstract val options: List<String>?

        data class Single(override val id: String?, val answer: String?, override val options: List<String>?) : Choice()

        data class Multiple(override val id: String?, val answers: List<String>, override val options: List<String>?) : Choice()
    }
}
