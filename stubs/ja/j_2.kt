// Stand-in for the Firebase Realtime Database instance of one database URL: its settings (b)
// and, once used, its in-memory tree (c).
package ja

import com.google.firebase.database.MemoryTree

class j_2(val url: String) {
    @JvmField val b = Config()
    @JvmField var c: MemoryTree? = null

    /** i: frozen once the database is in use; g: persistence on disk (the tree lives in memory either way). */
    class Config {
        @JvmField var i = false
        @JvmField var g = false
    }
}
