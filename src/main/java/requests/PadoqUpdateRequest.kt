package requests

import app.event.ItemType
import app.model14.Questionnaire
import app.model14.Visibility
import app.questionnaire.question.Question
import app.ui3.Swatch
import forms.Selection
import java.util.Date

/**
 * A padoq update (PATCH cydador/{name}) in the padoq settings' terms: the changed fields, each null
 * when unchanged, as the padoq repository's update (Questionnaire) takes them.
 */
fun PadoqUpdateRequest(
    name: String?, email: String?, phone: String?, status: Swatch?, groups: List<String>?, tags: Set<String>?,
    links: List<Selection>?, verified: Boolean?, notes: Visibility?, noteId: Int?, phoneId: Boolean?, createdAt: Date?,
    questions: List<Question>?, scopes: Set<ItemType>?, note: String?
): Questionnaire = Questionnaire(
    title = name, subtitle = email, description = phone, layout = status, tags = groups, labels = tags,
    attachments = links, published = verified, visibility = notes, version = noteId, anonymous = phoneId,
    closesAt = createdAt, questions = questions, recipients = scopes, footer = note
)
