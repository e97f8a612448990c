package app.cydador.repository

import api.AccountApi
import api.ContentApi
import app.membership2.DatedEntries
import app.membership2.Group2
import app.questionnaire.question.Question
import cx.v_2
import java.util.Date
import wrapper.NotificationHolder

class CydadorCreator(
    accountApi: AccountApi,
    val service: ContentApi
) : NotificationHolder(accountApi) {
    /**
     * A null schedule is sent as null rather than as an empty dated list.
     */
    fun createCydador(
        name: String,
        schedule: List<Question>?,
        applyFromNextWeek: Boolean,
        displayPicture: String?,
        description: String,
        tag: String
    ): v_2<Group2> {
        // The schedule is dated now unless it applies from next week.
        val flavors = schedule?.let {
            DatedEntries(
                date = if (applyFromNextWeek) null else Date(),
                entries = it
            )
        }

        // Every cydador created here is saved as public and archived. The name is sent as query, and
        // tag is sent as forTag.
        return service.saveContent(
            id = name,
            variantId = displayPicture,
            loginType = description,
            createdAt = flavors,
            creator = true,
            loader = true,
            provider = tag
        )
    }
}
