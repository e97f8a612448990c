package com.cydador.android.data.api.responses.models.post

import app.booking2.CommonUtils
import app.model6.GlideHolder
import app.model4.Subscription
import app.model5.AttachmentBundle
import app.model5.ItemGroup
import java.text.ParseException
import java.util.Currency
import java.util.Date
import app.model9.ClassRecord
import app.model9.CodeRecord
import org.threeten.bp.format.a_2 as DateTimeFormatter
import app.formula.Complexity
import app.formula.PriceRule
import content.Element
import content.KeyValue
import app.event.ItemType
import timestamps.Timestamp
import com.google.gson.annotations.SerializedName
import app.models2.Tagged

/**
 * Every field is nullable, so a JSON key that is missing or null leaves the property null. Each
 * converter then chooses its own default, for example `false`, `0` or an empty list.
 */
data class ApiStructuredContent(
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("info")
    val info: List<ApiInfo>? = null,
    //Poll
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("publishResults")
    val publishResults: Boolean? = null,
    @SerializedName("showVoters")
    val showVoters: Boolean? = null,
    @SerializedName("option")
    val option: ApiPollOption? = null,
    @SerializedName("questions")
    val questions: List<ApiPollOption>? = null,
    @SerializedName("start")
    val eventStart: String? = null,
    @SerializedName("end")
    val eventEnd: String? = null,
    @SerializedName("allDay")
    val isEventAllDay: Boolean? = null,
    @SerializedName("hideGuestList")
    val hideGuestList: Boolean? = null,
    @SerializedName("maxGuests")
    val maxGuests: Int? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("sections")
    val sections: List<ApiSection>? = null,
    @SerializedName("currentAttendance")
    val currentAttendance: Int? = null,
    @SerializedName("maxAttendees")
    val maxAttendees: Tagged<Int>? = null,
    @SerializedName("isAppointment")
    val isAppointment: Boolean? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("restrictedToRoles")
    val restrictedToRoles: List<String>? = null,
    @SerializedName("minimumAge")
    val minimumAge: Int? = null,
    @SerializedName("termsAndConditions")
    val termsAndConditions: String? = null,
    @SerializedName("merchantInformation")
    val merchantInfo: String? = null,
    @SerializedName("dealCodeExpiryDate")
    val dealCodeExpiryDate: Date? = null,
    @SerializedName("dealUrl")
    val dealUrl: String? = null,
    @SerializedName("dealCode")
    val dealCode: String? = null,
    @SerializedName("dealTelephoneNumber")
    val dealTelephoneNumber: String? = null,
    @SerializedName("dealCodeText")
    val dealCodeText: String? = null,
    @SerializedName("singleUseCodesTotal")
    val singleUseCodesTotal: Int? = null,
    @SerializedName("singleUseCodesRemaining")
    val singleUseCodesRemaining: Int? = null,
    @SerializedName("offerPageDescription")
    val offerPageDescription: String? = null,
    @SerializedName("bulletPoints")
    val bulletPoints: String? = null,
    @SerializedName("price")
    val price: ApiPrice? = null,
    @SerializedName("brandedPayload")
    val brandedPayload: ApiBrandedInfo? = null,
    @SerializedName("authorisedDate")
    val authorisedDate: Date? = null,
    @SerializedName("checklist")
    val checklist: Boolean? = null,
    @SerializedName("regression")
    val regression: Boolean? = null,
    @SerializedName("viewChecklists")
    val viewChecklists: Boolean? = null,
    @SerializedName("uiStyle")
    val uiStyle: String? = null,
    @SerializedName("voteTrigger")
    val voteTrigger: String? = null,
    @SerializedName("textSections")
    val textSections: List<ApiTextSection>? = null,
    @SerializedName("extParams")
    val extParams: Map<String, String>? = null,
    @SerializedName("externalId")
    val externalId: String? = null,
    @SerializedName("pricingType")
    val pricingType: String? = null,
    @SerializedName("productPricing")
    val productPricing: List<ApiProductPricing>? = null,
    @SerializedName("maxQuantity")
    val maxQuantity: Int? = null,
    @SerializedName("paymentProvider")
    val paymentProvidersConfigReply: ApiPaymentProvidersConfigReply? = null,
    @SerializedName("postPaymentTrigger")
    val postPaymentTrigger: ApiPostPaymentTrigger? = null,
    @SerializedName("applyRecurring")
    val applyRecurring: Boolean? = null
) {
    // Returns null when `type` is blank, or when it matches none of the `Type` wire strings.
    // Otherwise the matched payload type picks which `Element` to build from `option`, `questions`
    // and the boolean flags.
    fun toPollDomain() : Element? {
        if(type.isNullOrBlank()) return null
        // The lookup map is rebuilt on every call and matches strings exactly, with case counting.
        // "RatingPayload" gives RATE, but "ratingpayload" returns null.
        val pollType = Type.values().associate { it.type to it }[type] ?: return null
        return when(pollType) {
            Type.VOTE -> {
                val label = option?.label.orEmpty()
                val options = option?.options.orEmpty()
                val optionType = option?.type
                // A multi-choice question is built only when `option` is present and its own type
                // is "ChoicesInfoItem". A null `option` falls through to a single-choice question
                // with an empty prompt and no choices.
                if(option != null && optionType == "ChoicesInfoItem") {
                    Element.Question.MultiChoiceQuestion(
                        prompt = label,
                        multiple = publishResults ?: false,
                        required = showVoters ?: false,
                        options = options,
                        allowSkip = checklist ?: false,
                        enabled = viewChecklists ?: true,
                        allowOther = regression ?: false
                    )
                } else {
                    Element.Question.ChoiceQuestion(
                        prompt = label,
                        multiple = publishResults ?: false,
                        required = showVoters ?: false,
                        choices = options,
                        allowSkip = checklist ?: false,
                        enabled = viewChecklists ?: true,
                        allowOther = regression ?: false
                    )
                }
            }
            // A rating becomes a tag named after the option label. That name is empty when
            // `option` or its label is missing.
            Type.RATE -> {
                val tag = option?.label.orEmpty()
                Element.Tag(name = tag, active = publishResults ?: false)
            }
            // A survey becomes a section of label/answer pairs, with `publishResults` deciding
            // whether it is collapsible.
            Type.SURVEY -> {
                Element.Section(
                    collapsible = publishResults ?: false,
                    entries = questions?.filter {
                        // Questions without a label are dropped, so three questions with one
                        // unlabelled give two entries.
                        it.label != null
                    }?.map {
                        // An answer is kept only when it is a single answer. Any other answer type
                        // gives a null value for that key.
                        KeyValue(it.label, (it.answer as? ApiPollSingleAnswer)?.answer)
                    }.orEmpty()
                )
            }
            // Form payloads give no poll element. Forms are converted by `toFormDomain` instead.
            Type.FORM -> null
        }
    }
    // For FORM and FORM_RS items, builds a bundle titled with `subject` (empty if null), with
    // `text` as subtitle. It holds one `ItemGroup` per section and one element per question. Every
    // other item type returns null.
    fun toFormDomain(subject: String?, itemType: ItemType): AttachmentBundle? =
        when (itemType) {
            ItemType.FORM, ItemType.FORM_RS -> {
                val descriptions = this.text
                // A null `sections` gives an empty item list, and a section whose `questions` is
                // null gives an empty group. The same `publishResults` and `showVoters` flags
                // apply to every question in every section. A question type outside the five
                // listed strings, or a null one, becomes a plain text element holding its label.
                val sections = sections?.map { section ->
                    section.questions.orEmpty().map { option ->
                        when(option.type) {
                            "ChoicesInfoItem" -> Element.Question.MultiChoiceQuestion(option.label.orEmpty(), multiple = publishResults ?: false, required = showVoters ?: false, options = option.options.orEmpty(), selected = (option.answer as? ApiPollMultipleAnswer)?.toDomain().orEmpty())
                            "ChoiceInfoItem" -> Element.Question.ChoiceQuestion(option.label.orEmpty(), multiple = publishResults ?: false, required = showVoters ?: false, choices = option.options.orEmpty(), hint = (option.answer as? ApiPollSingleAnswer)?.toDomain())
                            "InfoItem" -> Element.Section(false, entries = listOf(KeyValue(key = option.label, value = (option.answer as? ApiPollSingleAnswer)?.toDomain())))
                            "PersonaChoiceInfoItem" -> Element.Action.SimpleAction(option.label, target = (option.answer as? ApiPollSingleAnswer)?.toDomain())
                            "PersonaChoicesInfoItem" -> Element.Action.ListAction(option.label, targets = (option.answer as? ApiPollMultipleAnswer)?.toDomain())
                            else -> Element.Text(option.label)
                        }
                    }.let { ItemGroup(it) }
                }.orEmpty()

                AttachmentBundle(
                    title = subject.orEmpty(),
                    items = sections,
                    subtitle = descriptions,
                    action = null
                )
            }
            else -> null
        }
    // Returns a summary only for EVENT items and null for any other type. Start and end are parsed
    // one of two ways, depending on whether the event is all-day.
    @Throws(ParseException::class)
    fun toEventDomain(itemType: ItemType): Subscription.Summary? = when (itemType) {
        ItemType.EVENT -> {
            // A missing `allDay` counts as false, so the start and end strings go through the
            // date-time formatter rather than `GlideHolder.parseDate`.
            val fullDay = isEventAllDay ?: false
            val start = if (fullDay) eventStart?.let{ GlideHolder.parseDate(it) } else CommonUtils.toDate(Timestamp.from(DateTimeFormatter.i.parse(eventStart)))
            val end  = if (fullDay) eventEnd?.let{ GlideHolder.parseDate(it) } else CommonUtils.toDate(Timestamp.from(DateTimeFormatter.i.parse(eventEnd)))
            Subscription.Summary(
                level = this.amount ?: 0,
                currency = this.currencyCode?.let { Currency.getInstance(it) },
                items = info?.mapNotNull { it.toDomain() },
                flagged = fullDay,
                start = start,
                end = end,
                label = location,
                limit = maxAttendees?.value,
                enabled = hideGuestList ?: false,
                rank = maxGuests ?: 0,
                maxCount = currentAttendance
            )
        }
        else -> null
    }

    fun toOfferDomain(itemType: ItemType): ClassRecord? = when (itemType) {
        ItemType.OFFER, ItemType.OFFER_RS -> ClassRecord(
            title = description,
            labels = restrictedToRoles,
            level = minimumAge,
            code = termsAndConditions,
            name = merchantInfo,
            startDate = dealCodeExpiryDate,
            color = dealUrl,
            icon = dealCode,
            summary = dealTelephoneNumber,
            url = dealCodeText,
            rank = singleUseCodesTotal,
            total = singleUseCodesRemaining,
            category = offerPageDescription,
            author = bulletPoints,
            meta = price?.toDomain(),
            profile = brandedPayload?.toDomain(),
            endDate = authorisedDate
        )
        else -> null
    }

    // Payment conversion needs a currency code: if `currencyCode` is null, both request and
    // response give null. The `let` smart-casts it, so `Currency.getInstance` gets a non-null
    // code, and it throws IllegalArgumentException when that code is unknown.
    fun toPaymentDomain(itemType: ItemType): PriceRule? = when(itemType) {
        ItemType.PAYMENT_RQ -> currencyCode?.let {
            PriceRule.DetailedRule(
                kind = when(pricingType) {
                    "VARIABLE" -> Complexity.Variable
                    "COMPLEX" -> Complexity.Complex
                    else ->Complexity. Simple
                },
                limit = this.amount,
                currency = Currency.getInstance(currencyCode),
                children = info?.mapNotNull { it.toDomain() },
                terms = productPricing?.map { it.toDomain() },
                priority = maxQuantity,
                fallback = this.postPaymentTrigger?.toDomainPostPaymentTrigger()
            )
        }
        // A payment response builds a basic rule instead. Its products carry quantities, and its
        // source is the payment provider config reply rather than the post-payment trigger.
        ItemType.PAYMENT_RS -> {
            currencyCode?.let {
                PriceRule.BasicRule(
                    kind = when(pricingType) {
                        "VARIABLE" -> Complexity.Variable
                        "COMPLEX" -> Complexity.Complex
                        else -> Complexity.Simple
                    },
                    limit = this.amount,
                    currency = Currency.getInstance(currencyCode),
                    children = info?.mapNotNull { it.toDomain() },
                    entries = productPricing?.map { it.toProductWithQuantityDomain() },
                    priority = maxQuantity,
                    source = this.paymentProvidersConfigReply?.toDomainPaymentProvidersConfigReply()
                )
            }
        }
        else -> null
    }

    // `amount` is the only non-nullable field of the price. `previousAmount` and `currencyCode`
    // may be null.
    data class ApiPrice(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("previousAmount")
        val previousAmount: Int?,
        @SerializedName("currencyCode")
        val currencyCode: String?
    ) {
        /**
         * The amount, previous amount and currency code go into the code, weight and label fields
         * of `CodeRecord`, in that order.
         */
        fun toDomain() = CodeRecord(
            code = amount,
            weight = previousAmount,
            label = currencyCode
        )
    }

    // Each constant carries the exact wire string that `toPollDomain` matches against the JSON
    // `type` field.
    enum class Type(val type: String) {
        VOTE("VotePayload"),
        RATE("RatingPayload"),
        SURVEY("SurveyPayload"),
        FORM("FormPayload");
    }

    // These constants hold the same strings as the `Type` entries, for callers that need the raw
    // value.
    companion object {
        const val VOTE_PAYLOAD = "VotePayload"
        const val RATE_PAYLOAD = "RatingPayload"
        const val SURVEY_PAYLOAD = "SurveyPayload"
        const val FORM_PAYLOAD = "FormPayload"

        /**
         * Returns null if either argument is null. Otherwise it puts an "extType" entry first and
         * then adds `extParams`, and on duplicate keys the value from `extParams` wins. For
         * example, "VotePayload" with {"a":"1"} gives {"extType":"type=VotePayload","a":"1"}, and
         * an empty map gives only the "extType" entry.
         */
        fun generateExtParams(type: String?, extParams: Map<String, String>?): Map<String, String>? {
            return if (type == null || extParams == null) null
            else mapOf("extType" to "type=$type") + extParams
        }
    }
}
