/*
 * Holds a mutable product draft with a name, an amount in minor units and an optional inventory
 * text; two drafts are equal when all three fields match.
 */
package app.paymentrequest.product

class ProductDraft(var name: String?, var amount: Int, var inventory: String?) {

    override fun toString(): String {
        return "\u2588\u2588"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val draft = o as ProductDraft
        return amount == draft.amount &&
                name == draft.name &&
                inventory == draft.inventory
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null. Because every field is var,
        // the hash changes after an edit, so drafts should not be mutated while they are kept in
        // hash-based collections.
        var result = name.hashCode()
        result = 31 * result + amount
        result = 31 * result + inventory.hashCode()
        return result
    }
}
