// Stands in for AndroidX TaskStackBuilder under its shrunken name, as the launch code uses it:
// the intents to start, bottom first, in i; b() and startActivities() hand on to androidx.core.
package a0

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder

class s_2(private val context: Context) {

    val i: ArrayList<Intent> = ArrayList()

    fun b() = startActivities()

    fun startActivities() {
        val builder = TaskStackBuilder.create(context)
        i.forEach { builder.addNextIntent(it) }
        builder.startActivities()
    }
}
