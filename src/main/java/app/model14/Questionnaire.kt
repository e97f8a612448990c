/*
 * Holds a questionnaire's content and settings as one value, with every field nullable and
 * defaulting to null so that any subset can be built.
 */
package app.model14

import app.event.ItemType
import app.questionnaire.question.Question
import app.ui3.Swatch
import forms.RecordTag
import forms.Selection
import java.util.Date

/**
 * The generated equals and hashCode cover all eighteen fields, including the questions, whose
 * answers are mutable.
 */
data class Questionnaire(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val layout: Swatch? = null,
    val tags: List<String>? = null,
    val labels: Set<String>? = null,
    val attachments: List<Selection>? = null,
    val published: Boolean? = null,
    val visibility: Visibility? = null,
    val version: Int? = null,
    val anonymous: Boolean? = null,
    val deleted: Boolean? = null,
    val closesAt: Date? = null,
    val questions: List<Question>? = null,
    val rules: List<RecordTag>? = null,
    val recipients: Set<ItemType>? = null,
    val settings: ImageOptions? = null,
    val footer: String? = null,
)
