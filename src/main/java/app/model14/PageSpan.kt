/*
 * Integer range with an optional label and tag; all four fields decide equality and hash.
 */
package app.model14

class PageSpan (val start: Int, val end: Int, val label: String? = null, val tag: String? = null) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PageSpan) return false
        return start == o.start && end == o.end
                && label == o.label && tag == o.tag
    }

    override fun hashCode():  Int{
        // Seeds the hash with start: start 2, end 5 and no label or tag give (31*2+5)*31*31 =
        // 64387.
        var result: Int = start
        result = 31 * result + end
        result = 31 * result + if (label != null) label.hashCode() else 0
        result = 31 * result + if (tag != null) tag.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }
}
