/*
 * Keeps only records that are neither sticky nor hidden, for use as an Rx map function.
 */
package app.match

import forms.Record
import io.reactivex.functions.Function

object ActiveMatchFilter : Function<List<Record>, List<Record>> {

    override fun apply(t: List<Record>): List<Record> {
        return t.filter { record -> !record.sticky && !record.hidden }
    }

}
