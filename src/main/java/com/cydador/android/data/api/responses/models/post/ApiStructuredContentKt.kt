package com.cydador.android.data.api.responses.models.post

import calendar.formatDateIso
import calendar.toZonedDateTime
import content.Element
import data.api.formatters.ZonedDateTimeRequestFormatter
import app.formula.Complexity
import app.formula.PriceRule
import app.models2.Tagged
import app.model4.Subscription

/**
 * Amount is sent only for non-Complex kinds. A Variable rule with limit 5 sends amount 5 and
 * pricingType VARIABLE, a Complex rule with limit 5 sends a null amount, and a null kind still
 * sends limit with a null pricingType.
 */
fun toRemote(rule: PriceRule.DetailedRule): ApiStructuredContent = with(rule) {
    ApiStructuredContent(
        amount = if (kind == Complexity.Complex) null
        else limit,
        currencyCode = currency?.currencyCode,
        info = children?.mapNotNull { it.toRemote() },
        pricingType = when (kind) {
            // This when is an expression with no else branch, so adding a Complexity value stops
            // it compiling until that value is given a string.
            Complexity.Simple -> "SIMPLE"
            Complexity.Variable -> "VARIABLE"
            Complexity.Complex -> "COMPLEX"
            null -> null
        },
        productPricing = terms?.toRemote(),
        postPaymentTrigger = fallback?.toRemote(),
        maxQuantity = priority,
        applyRecurring = enabled
    )
}

/**
 * When flagged is true (an all-day event), start and end go out as dates through formatDateIso;
 * otherwise they go out as zoned date-times. Amount is level clamped at zero, so a level of -3
 * sends 0 and a level of 4 sends 4.
 */
fun Subscription.Detail.toRemote(): ApiStructuredContent =
    ApiStructuredContent(
        isEventAllDay = flagged,
        eventStart = if (flagged) start.formatDateIso() else ZonedDateTimeRequestFormatter(start.toZonedDateTime()).toString(),
        eventEnd = if (flagged) end.formatDateIso() else ZonedDateTimeRequestFormatter(end.toZonedDateTime()).toString(),
        info = this.items?.mapNotNull { it.toRemote() },
        amount = this.level.takeIf { it > 0 } ?: 0,
        maxGuests = this.rank,
        currencyCode = currency?.currencyCode,
        location = label,
        hideGuestList = enabled,
        isAppointment = active,
        maxAttendees = Tagged(false, limit)
    )

// ------------------------------------------------------
//  Polls
// ------------------------------------------------------

fun Element.toRemote(): ApiStructuredContent =
    when (this) {
        is Element.Tag -> ApiStructuredContent(
            type = "RatingPayload",
            option = ApiPollOption(
                type = "ChoiceInfoItem",
                label = name
            )
        )
        is Element.Question.ChoiceQuestion -> ApiStructuredContent(
            publishResults = multiple,
            showVoters = required,
            type = "VotePayload",
            regression = allowOther,
            checklist = allowSkip,
            viewChecklists = enabled,
            option = ApiPollOption(
                type = "ChoiceInfoItem",
                label = prompt,
                answer = hint?.let { ApiPollSingleAnswer(it) },
                options = choices
            )
        )
        is Element.Question.MultiChoiceQuestion -> ApiStructuredContent(
            publishResults = multiple,
            showVoters = required,
            type = "VotePayload",
            regression = allowOther,
            checklist = allowSkip,
            viewChecklists = enabled,
            option = ApiPollOption(
                type = "ChoicesInfoItem",
                label = prompt,
                options = options
            )
        )
        is Element.Section -> ApiStructuredContent(
            publishResults = collapsible,
            type = "SurveyPayload",
            questions = entries?.map {
                // Each entry becomes an InfoItem labelled with its key, and a null value gives no
                // answer. A null entries value leaves questions null rather than empty.
                ApiPollOption(
                    type = "InfoItem",
                    label = it.key,
                    answer = it.value?.let(::ApiPollSingleAnswer)
                )
            }
        )
        else -> throw IllegalStateException(
            "Unable to convert this poll type to structured content: ${this::class} - $this"
        )
    }
