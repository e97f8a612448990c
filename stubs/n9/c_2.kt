// Stand-in for the Firebase app: its options (c: c the database URL, f the storage bucket) and
// its components (d). The database URL only names the in-memory tree; it can be set with the
// system property firebase.database.url.
package n9

class c_2 private constructor(@JvmField val c: Options) {
    class Options(@JvmField val c: String?, @JvmField val f: String?)

    @JvmField val d = Components(this)

    class Components(app: c_2) {
        private val database = ja.k_2(app)

        @Suppress("UNCHECKED_CAST")
        fun <T> a(type: Class<T>): T =
            if (type == ja.k_2::class.java) database as T else throw IllegalArgumentException("No component $type")
    }

    /** The app is never deleted here, so it is always valid. */
    fun a() {}

    companion object {
        private val default by lazy {
            c_2(Options(System.getProperty("firebase.database.url", "https://default.firebaseio.local"),
                System.getProperty("firebase.storage.bucket")))
        }

        @JvmStatic
        fun c(): c_2 = default
    }
}
