// Plain stand-in for AboutLibraries' LibsActivity: lists the library ids that the config names.
package aboutlibs

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

class LibrariesActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getSerializableExtra("data") as? LibrariesConfig
        intent.getStringExtra("ABOUT_LIBRARIES_TITLE")?.let { title = it }
        val text = TextView(this)
        text.text = config?.shownLibraries()?.joinToString("\n").orEmpty()
        setContentView(ScrollView(this).apply { addView(text) })
    }
}
