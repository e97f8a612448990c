/*
 * Describes a post before it is created: its type, text, visibility flags, tags, audiences, media
 * and optional reward, voting and question sections. Each optional section is a nested type. Only
 * Reward converts itself, through toModel, into a PriceRule.DetailedRule, mapping its amount,
 * choices and media into model types. Bound.count turns a voting bound into a number and fails on
 * the Missing bound.
 */
package app.booking2

import app.calendar.ModelConverters
import app.event.MediaItem
import app.formula.Complexity
import app.formula.Pair2
import app.formula.PriceRule
import app.formula.Tagged
import app.formula.Term
import app.item.ListTextItem
import app.item.ParcelableItem
import app.item.ValidatedText
import app.membership2.Role
import java.util.Currency

/**
 * tags and audiences have no defaults, so every caller must pass them, even as null; type defaults
 * to BASIC and notify to true.
 */
data class PollPost(
    val type: PostType? = PostType.BASIC,
    val title: String? = null,
    val body: String? = null,
    val pinned: Boolean = false,
    val hidden: Boolean = false,
    val anonymous: Boolean = false,
    val tags: List<String>?,
    val audiences: Set<Role>?,
    val images: List<String>? = null,
    val location: String? = null,
    val attachments: List<MediaItem>? = null,
    val reward: Reward? = null,
    val voting: Voting? = null,
    val question: Question? = null,
    val choices: Set<String>? = null,
    val maxSelections: Int = 0,
    val labels: List<String>? = null,
    val schedule: FeatureFlags? = null,
    val expiry: String? = null,
    val notify: Boolean = true,
) {
    data class Question(
        val kind: Mode?,
        val prompt: String? = null,
        val options: List<String>? = null,
        val multiple: Boolean = false,
        val shuffled: Boolean = true,
        val allowComments: Boolean = true,
        val hidden: Boolean = false,
        val required: Boolean = true,
        val visible: Boolean = false,
        val hint: String? = null,
        val extras: List<String>? = null,
        val enabled: Boolean = true,
    ) {
        enum class Mode {
            VOTE, RATE, SURVEY
        }
    }

    data class Voting(
        val multiple: Boolean,
        val start: org.threeten.bp.LocalDateTime?,
        val end: org.threeten.bp.LocalDateTime?,
        val capacity: Int?,
        val prompt: String?,
        val visible: Boolean,
        val bound: Bound?,
        val choices2: List<ParcelableItem>?,
        val currency: Currency?,
        val ranked: Boolean,
        val weight: Double,
    ) {
        sealed class Bound {
            object Unbounded : Bound()
            data class Capped(val limit: Int?) : Bound()
            object Missing : Bound()

            /**
             * Unbounded counts as 0 and Capped returns its limit, throwing a NullPointerException
             * when that limit is null; Missing always throws IllegalStateException.
             */
            fun count(): Int = when (this) {
                Unbounded -> 0
                is Capped -> limit!!
                Missing -> throw IllegalStateException("Validation should stop this")
            }
        }
    }

    data class Reward(
        val author: Complexity?,
        val amount: Double?,
        val currency: Currency?,
        val choices: List<ParcelableItem>?,
        val media: List<Media2>?,
        val limit: Int?
    ) {
        /**
         * The amount is converted using the currency code, so a non-null amount with a null
         * currency throws, while a null amount stays null. Each choice must be a ValidatedText,
         * mapped to Pair2 by its label, or a ListTextItem, mapped to Tagged with its values; any
         * other item throws IllegalArgumentException. Media become Term values with the same url,
         * position and caption.
         */
        fun toModel(): PriceRule.DetailedRule {
            return PriceRule.DetailedRule(
                author,
                amount?.let { ModelConverters.majorToMinor(amount, currency!!.currencyCode) },
                currency,
                choices?.map {
                    when (it) {
                        is ValidatedText -> Pair2(it.label)
                        is ListTextItem -> Tagged(it.label, it.values)
                        else -> throw IllegalArgumentException("Unable to handle multiple choice in post creations")
                    }
                }?.let { qy.n_2.z0(it) },
                media?.map { Term(it.url, it.position, it.caption) },
                limit
            )
        }
    }

    enum class PostType {
        BASIC, VOTE, SURVEY, EVENT, PAYMENT_REQUEST
    }
}
