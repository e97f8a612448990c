/*
 * Models transactions as a closed hierarchy of immutable data classes. All seven purchase variants
 * override the six abstract properties of Purchase, while refunds declare their own fields and
 * share no common contract. The classes are sealed, so a `when` over Transaction, Purchase,
 * ItemizedPurchase, Refund or RefundDetail can be exhaustive without an else branch. Adding a
 * subclass makes such expressions fail to compile until the new case is handled. Every data class
 * overrides toString with the same fixed string, so printing an instance never shows its fields.
 * The generated equals, hashCode, copy and componentN functions still use all constructor
 * properties.
 */
package app.model12

import app.event.TextPair
import app.formula.ApiInfoDomain
import app.formula.Complexity
import content.KeyValue
import java.util.Currency
import java.util.Date

/**
 * Transaction declares no properties, so code holding one must narrow it to Purchase or Refund,
 * and then to a concrete class, before it can read any field.
 */
sealed class Transaction {

    sealed class Purchase : Transaction() {

        /**
         * Code holding any Purchase can read these six properties without casting, because each
         * concrete variant supplies them as constructor parameters.
         */
        abstract val reference: String?
        abstract val label: String?
        abstract val amount: Int
        /**
         * amount and isCaptured are the only non-nullable shared properties, so every purchase
         * carries a number and a capture flag even when all other shared fields are null.
         */
        abstract val isCaptured: Boolean
        abstract val note: String?
        abstract val method: TextPair?

        data class CardPurchase(
            override val reference: String?,
            override val label: String?,
            override val amount: Int,
            override val isCaptured: Boolean,
            override val note: String?,
            override val method: TextPair?,
            val region: Complexity?,
            val taxRate: Int,
            val currency: Currency?,
            val items: List<ApiInfoDomain>?,
            val discounts: List<SessionInfo>?,
            val customer: Event?
        ) : Purchase() {
            // This replaces the generated toString that would list all twelve properties, but two
            // CardPurchase instances are still equal only when every constructor field matches.
            override fun toString(): String = "\u2588\u2588"
        }

        data class WalletPurchase(
            override val reference: String?,
            override val label: String?,
            override val amount: Int,
            override val isCaptured: Boolean,
            override val note: String?,
            override val method: TextPair?,
            val verified: Boolean
        ) : Purchase() {
            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * trialDays is nullable while cycleLength is not, so an absent trial can be told apart
         * from a trial of zero days.
         */
        data class SubscriptionPurchase(
            override val reference: String?,
            override val label: String?,
            override val amount: Int,
            override val isCaptured: Boolean,
            override val note: String?,
            override val method: TextPair?,
            val cycleLength: Int,
            val currency: Currency?,
            val recurring: Boolean,
            val startDate: Date?,
            val endDate: Date?,
            val trialDays: Int?,
            val items: List<ApiInfoDomain>?,
            val plan: String?
        ) : Purchase() {
            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * ItemizedPurchase groups four variants so that one `when` branch can match all of them
         * before the code checks the specific kind.
         */
        sealed class ItemizedPurchase : Purchase() {

            data class ListedPurchase(
                override val reference: String?,
                override val label: String?,
                override val amount: Int,
                override val isCaptured: Boolean,
                override val note: String?,
                override val method: TextPair?,
                val title: String?,
                val lines: List<String>?,
                val notes: List<String>?
            ) : ItemizedPurchase() {
                override fun toString(): String = "\u2588\u2588"
            }

            data class LineItemPurchase(
                override val reference: String?,
                override val label: String?,
                override val amount: Int,
                override val isCaptured: Boolean,
                override val note: String?,
                override val method: TextPair?,
                val sku: String?,
                val quantity: Int
            ) : ItemizedPurchase() {
                override fun toString(): String = "\u2588\u2588"
            }

            data class TaggedPurchase(
                override val reference: String?,
                override val label: String?,
                override val amount: Int,
                override val isCaptured: Boolean,
                override val note: String?,
                override val method: TextPair?,
                val category: String?,
                val tags: List<String>?,
                val comment: String?
            ) : ItemizedPurchase() {
                override fun toString(): String = "\u2588\u2588"
            }

            /**
             * installments holds KeyValue entries, not the ApiInfoDomain items used by
             * CardPurchase and SubscriptionPurchase, so the two kinds of item list cannot be
             * passed to the same code.
             */
            data class ScheduledPurchase(
                override val reference: String?,
                override val label: String?,
                override val amount: Int,
                override val isCaptured: Boolean,
                override val note: String?,
                override val method: TextPair?,
                val installments: List<KeyValue>?
            ) : ItemizedPurchase() {
                override fun toString(): String = "\u2588\u2588"
            }
        }
    }

    /**
     * Unlike Purchase, Refund declares no abstract properties, so even reference and amount can
     * only be read after narrowing to a concrete subclass.
     */
    sealed class Refund : Transaction() {

        data class FullRefund(
            val reference: String?,
            val label: String?,
            val region: Complexity?,
            val succeeded: Boolean,
            val amount: Int,
            val currency: Currency?,
            val items: List<ApiInfoDomain>?,
            val discounts: List<SessionInfo>?,
            val customer: Event?
        ) : Refund() {
            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * completed is a non-null Boolean while attempts, createdAt and processedAt may be null,
         * so callers must handle a refund that has no recorded timing or attempt count.
         */
        data class PartialRefund(
            val reference: String?,
            val label: String?,
            val amount: Int,
            val currency: Currency?,
            val completed: Boolean,
            val createdAt: Date?,
            val processedAt: Date?,
            val attempts: Int?,
            val items: List<ApiInfoDomain>?,
            val note: String?
        ) : Refund() {
            override fun toString(): String = "\u2588\u2588"
        }

        /**
         * Of the four detail variants, only ReasonRefundDetail carries an amount, so code that
         * totals refund amounts must decide how to treat the other three.
         */
        sealed class RefundDetail : Refund() {

            data class ReasonRefundDetail(
                val reference: String?,
                val label: String?,
                val reason: String?,
                val amount: Int
            ) : RefundDetail() {
                override fun toString(): String = "\u2588\u2588"
            }

            data class NoteRefundDetail(
                val reference: String?,
                val label: String?,
                val note: String?,
                val comment: String?
            ) : RefundDetail() {
                override fun toString(): String = "\u2588\u2588"
            }

            data class TagRefundDetail(
                val reference: String?,
                val label: String?,
                val note: String?,
                val tags: List<String>?
            ) : RefundDetail() {
                override fun toString(): String = "\u2588\u2588"
            }

            /**
             * These items are KeyValue entries rather than the ApiInfoDomain items of FullRefund
             * and PartialRefund, so item-handling code for those refunds does not apply here.
             */
            data class ItemRefundDetail(
                val reference: String?,
                val label: String?,
                val items: List<KeyValue>?
            ) : RefundDetail() {
                override fun toString(): String = "\u2588\u2588"
            }
        }
    }
}
