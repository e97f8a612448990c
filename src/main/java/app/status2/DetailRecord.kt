/*
 * Mutable record of nullable values, including an IncomeBracket and a nested Quintet; toString
 * returns one fixed string, so no field ever appears in its text.
 */
package app.status2

import java.util.Date

data class DetailRecord(
        var title: String?,
        var subtitle: String?,
        var description: String?,
        var createdAt: Date?,
        var imageUrl: String?,
        var code: String?,
        var category: IncomeBracket?,
        var owner: String?,
        var region: String?,
        var locale: String?,
        var detail: Quintet?
) {

    override fun toString() = "\u2588\u2588"
}
