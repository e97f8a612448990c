/*
 * Holds a nullable title and a list of KeyValue entries; equality covers both, with the list
 * compared element by element in order.
 */
package app.model14

class Category (val title: String?, val entries: List<KeyValue>?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Category) return false
        return title == o.title && entries == o.entries
    }

    override fun hashCode(): Int {
        var result: Int
        result = if (title != null) title.hashCode() else 0
        // A null field counts as 0: title null with an empty entries list gives 31*0+1 = 1.
        result = 31 * result + if (entries != null) entries.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // The same constant for every instance, so neither field reaches logs or string templates.
        return "\u2588\u2588"
    }

}
