package app.model3

import android.os.Parcel
import android.os.Parcelable
import app.formula.Complexity
import app.model8.Pair2
import app.payment2.Invoice
import java.util.Currency
import java.util.Date

/**
 * A member's answer to a post, as the post mapper builds it from the post's payments: a value
 * given to one named question, or a paid or pending reply.
 */
sealed class Choice {

    /** The member a reply comes from; a value given to a question has none. */
    /** The member who gave the answer, as the post details compare it with her persona. */
    val userId: String? get() = memberId()

    fun memberId(): String? = when (this) {
        is PaidReply -> id
        is PendingReply -> id
        is ValueChoice -> null
    }

    /** A value given to the question called name; Selection.restoreFrom reads it back. */
    sealed class ValueChoice : Choice() {
        abstract val name: String?
        abstract val label: String?

        data class IntValueChoice(
            override val name: String?,
            override val label: String?,
            val reason: String?,
            val value: Int
        ) : ValueChoice() {
            override fun toString(): String = "\u2588\u2588"
        }

        data class SingleValueChoice(
            override val name: String?,
            override val label: String?,
            val value: String?,
            val comment: String?
        ) : ValueChoice() {
            override fun toString(): String = "\u2588\u2588"
        }

        data class ListValueChoice(
            override val name: String?,
            override val label: String?,
            val payload: String?,
            val values: List<String>?
        ) : ValueChoice() {
            override fun toString(): String = "\u2588\u2588"
        }

        data class ItemListChoice(
            override val name: String?,
            override val label: String?,
            val items: List<Pair2>?
        ) : ValueChoice() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    /** A reply that was paid (or declined, when paid is false), with its invoice. */
    data class PaidReply(
        val id: String?,
        val title: String?,
        val region: Complexity?,
        val paid: Boolean,
        val info: Invoice?
    ) : Choice(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeString(region?.name)
            parcel.writeInt(if (paid) 1 else 0)
            parcel.writeParcelable(info, flags)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "\u2588\u2588"

        companion object CREATOR : Parcelable.Creator<PaidReply> {
            override fun createFromParcel(parcel: Parcel): PaidReply = PaidReply(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { Complexity.valueOf(it) },
                parcel.readInt() != 0,
                parcel.readParcelable(Invoice::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<PaidReply?> = arrayOfNulls(size)
        }
    }

    /** A reply still waiting for its payment. */
    data class PendingReply(
        val id: String?,
        val title: String?,
        val attempts: Int?,
        val questions: List<*>?,
        val amount: Int,
        val currency: Currency?,
        val completed: Boolean,
        val createdAt: Date?,
        val processedAt: Date?,
        val payload: String?
    ) : Choice() {
        override fun toString(): String = "\u2588\u2588"
    }
}
