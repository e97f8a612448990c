/*
 * Turns one content Element into an ApiPollOption, picking the type tag and answer class from the
 * element's kind. Questions carry their prompt, choices and current answer. Actions carry their
 * name and targets as the answer. A section becomes one option from its first entry. The result is
 * nullable because of that section branch, and any other element kind throws.
 */
package com.cydador.android.data.api.responses.models.post

import content.Element
import util.first
import util.firstOrNull

/**
 * The return type is inferred as ApiPollOption?, since the Section branch can give null. Unlisted
 * kinds reach error and throw IllegalStateException.
 */
fun Element.toApiPollOptions() =
    when (val element = this) {
        is Element.Question.ChoiceQuestion ->
            ApiPollOption(
                type = ApiPollOption.CHOICE_INFO_ITEM,
                label = element.prompt,
                answer = if (element.asHintList().isEmpty()) null else {
                    // Only the first hint is kept. An empty hint list leaves the answer null
                    // instead of calling first.
                    ApiPollSingleAnswer(answer = element.asHintList().first())
                },
                options = element.choices,
            )

        is Element.Question.MultiChoiceQuestion ->
            ApiPollOption(
                type = ApiPollOption.CHOICES_INFO_ITEM,
                label = element.prompt,
                answer = if (element.selected.isNullOrEmpty()) null else {
                    // A null or empty selection leaves the answer null, so an empty list is never
                    // sent.
                    ApiPollMultipleAnswer(answers = element.selected)
                },
                options = element.options,
            )

        is Element.Section -> element.entries.firstOrNull()?.let {
            // Only the first entry of the section is used; a section with no entries makes the
            // whole call return null.
            ApiPollOption(
                type = ApiPollOption.INFO_ITEM,
                label = it.key,
                answer = it.value?.let {
                    // A null entry value gives a null answer, while the entry key is still used as
                    // the label.
                    ApiPollSingleAnswer(answer = it)
                },
            )
        }

        is Element.Action.SimpleAction ->
            ApiPollOption(
                type = ApiPollOption.PERSONA_CHOICE_INFO_ITEM,
                label = element.name,
                answer = ApiPollSingleAnswer(answer = element.target),
            )

        is Element.Action.ListAction ->
            ApiPollOption(
                type = ApiPollOption.PERSONA_CHOICES_INFO_ITEM,
                label = element.name,
                answer = ApiPollMultipleAnswer(answers = element.targets),
            )

        else -> error("This poll type is not handled: ${element::class}")
    }
