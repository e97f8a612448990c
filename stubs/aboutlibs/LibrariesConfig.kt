// Plain stand-in for AboutLibraries' builder (LibsBuilder) under the readable name the account screen
// uses; the library is not served in a form that builds here. LibrariesActivity shows the list.
package aboutlibs

import android.app.Activity
import java.io.Serializable
import java.lang.reflect.Field

/** What the licences screen shows: the libraries named by the app's define_* strings. */
class LibrariesConfig : Serializable {
    @Transient
    var fields: Array<Field> = emptyArray()
        set(value) {
            field = value
            libraryIds = ArrayList(value.map { it.name.removePrefix("define_") })
        }
    var showLicense: Boolean = false
    var showVersion: Boolean = true
    var showAuthor: Boolean = true
    var showDescription: Boolean = true
    var showLinks: Boolean = true
    /** A library id mapped to the id that stands for it; a replaced id is left out of the list. */
    val libraryReplacements: HashMap<String, String> = HashMap()
    var title: String? = null
    val activityClass: Class<out Activity> get() = LibrariesActivity::class.java

    /** The library ids read off the define_ field names. */
    var libraryIds: ArrayList<String> = ArrayList()
        private set

    /** The ids to list: those that no replacement stands in for. */
    fun shownLibraries(): List<String> = libraryIds.filter { !libraryReplacements.containsKey(it) }
}

/** The fields whose names start with define_, the library definitions AboutLibraries reads. */
fun Array<Field>.filterDefineFields(): Array<Field> = filter { it.name.startsWith("define_") }.toTypedArray()
