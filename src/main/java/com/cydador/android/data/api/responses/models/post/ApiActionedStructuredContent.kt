package com.cydador.android.data.api.responses.models.post

import app.booking2.CommonUtils
import app.event.ItemType
import app.formula.Complexity
import app.model12.Transaction
import app.model6.GlideHolder
import app.time.Timestamp
import com.google.gson.annotations.SerializedName
import content.KeyValue
import org.threeten.bp.format.a_2 as DateTimeFormatter
import java.text.ParseException
import java.util.Currency

data class ApiActionedStructuredContent(
    @SerializedName("authorId")
    val authorId: String?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("response")
    val response: String?,
    @SerializedName("structuredContent")
    val structuredContent: ApiStructuredContent?
) {
    /**
     * Returns null when itemType is null and the payload type is not one of the three named ones,
     * or when a vote answer has another type. For payment and event item types, structuredContent
     * and its amount must be present, because the !! reads throw NullPointerException otherwise.
     */
    @Throws(ParseException::class)
    fun toDomain(itemType: ItemType?): Transaction? {
        // Content with a null type skips straight to the item-type mapping below.
        if (structuredContent?.type != null && structuredContent != null) {
            // Any unmatched type string hits the empty else branch and continues to the item-type
            // mapping.
            when (structuredContent.type) {
                "RatingPayload" -> {
                    // The option label becomes the reason, and a rate answer becomes the amount. A
                    // missing option or an answer of another type gives an empty reason and an
                    // amount of 0.
                    return Transaction.Refund.RefundDetail.ReasonRefundDetail(
                        reference = authorId,
                        label = author,
                        reason = structuredContent.option?.label ?: "",
                        amount = (structuredContent.option?.answer as? ApiRateAnswer)?.answer ?: 0
                    )
                }
                "SurveyPayload" -> {
                    // Each question becomes a KeyValue of its label (empty if null) and its single
                    // poll answer, which is null when the answer has another type. Missing
                    // questions give an empty list.
                    return Transaction.Refund.RefundDetail.ItemRefundDetail(
                        reference = authorId,
                        label = author,
                        items = structuredContent.questions?.map { question ->
                            KeyValue(
                                key = question.label ?: "",
                                value = (question?.answer as? ApiPollSingleAnswer)?.answer
                            )
                        } ?: listOf()
                    )
                }
                "VotePayload" -> {
                    // The answer's runtime type picks the result, and any other answer, a missing
                    // option included, returns null without trying the item type.
                    return when (val answer = structuredContent.option?.answer) {
                        is ApiPollSingleAnswer -> {
                            Transaction.Refund.RefundDetail.NoteRefundDetail(
                                reference = authorId,
                                label = author,
                                note = structuredContent.option?.label ?: "",
                                comment = answer.answer
                            )
                        }
                        is ApiPollMultipleAnswer -> {
                            Transaction.Refund.RefundDetail.TagRefundDetail(
                                reference = authorId,
                                label = author,
                                note = structuredContent.option?.label ?: "",
                                tags = answer.answers
                            )
                        }
                        else -> null
                    }
                }
                else -> {}
            }
        }
        // Other payload types are mapped by the item type
        return itemType?.let {
            // Because this when sits inside let, a null itemType returns null here.
            when (itemType) {
                // Payment requests and responses both map to a full refund. COMPLEX and VARIABLE
                // pick that Complexity, and any other pricingType, null included, gives Simple.
                // succeeded is true only for the exact response "ACCEPT".
                ItemType.PAYMENT_RQ, ItemType.PAYMENT_RS -> {
                    Transaction.Refund.FullRefund(
                        reference = authorId,
                        label = author,
                        region = when (structuredContent!!.pricingType) {
                            "COMPLEX" -> Complexity.Complex
                            "VARIABLE" -> Complexity.Variable
                            else -> Complexity.Simple
                        },
                        succeeded = response == "ACCEPT",
                        amount = structuredContent.amount!!,
                        currency = Currency.getInstance(structuredContent.currencyCode),
                        items = structuredContent.info?.mapNotNull { it.toDomain() },
                        discounts = structuredContent.productPricing?.map { it.toProductWithQuantityDomain() },
                        customer = structuredContent.paymentProvidersConfigReply?.toDomainPaymentProvidersConfigReply()
                    )
                }
                // isEventAllDay must be non-null, since completed copies it through !!.
                ItemType.EVENT -> {
                    Transaction.Refund.PartialRefund(
                        reference = authorId,
                        label = author,
                        amount = structuredContent!!.amount!!,
                        currency = Currency.getInstance(structuredContent.currencyCode),
                        completed = structuredContent.isEventAllDay!!,
                        createdAt = when (structuredContent.isEventAllDay == true) {
                            // All-day events parse their dates with GlideHolder.parseDate. Other
                            // events parse with DateTimeFormatter.i and convert through a
                            // local date-time (Timestamp) read at CommonUtils.toDate's offset.
                            true -> GlideHolder.parseDate(structuredContent.eventStart)
                            false -> CommonUtils.toDate(Timestamp.from(DateTimeFormatter.i.parse(structuredContent.eventStart)))
                        },
                        processedAt = when (structuredContent.isEventAllDay == true) {
                            // The end date uses the same parser choice as the start, so both dates
                            // are read the same way.
                            true -> GlideHolder.parseDate(structuredContent.eventEnd)
                            false -> CommonUtils.toDate(Timestamp.from(DateTimeFormatter.i.parse(structuredContent.eventEnd)))
                        },
                        attempts =  structuredContent.quantity,
                        items = structuredContent.info?.mapNotNull { it.toDomain() },
                        note = response
                    )
                }
                else -> {
                    // Every other item type yields no transaction.
                    null
                }
            }
        }
    }

}
