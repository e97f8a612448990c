/*
 * Stores the given context; kind is checked, but both branches keep the same context.
 */
package app.links

import android.content.Context

open class LinkHost(context: Context, kind: Int) {
    val context: Context

    init {
        if (kind != 1) {
            this.context = context
        } else {
            this.context = context
        }
    }
}
