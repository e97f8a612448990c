package e9

import android.content.Context

// Stands in for Tink's AndroidKeysetManager under its shrunken name (part of the plain
// security-crypto stand-in, see n1.a_2): b hands out the keyset made from the builder's template.
class a_2 private constructor(val b: Keysets) {

    /** The keyset manager; b() is getKeysetHandle(). */
    class Keysets(private val handle: z8.j_2) {
        fun b(): z8.j_2 = handle
    }

    /** The builder: e_4 is the key template, d() withSharedPref(), c the master key URI, a() build(). */
    class b_2 {
        var e_4: String? = null
        var c: String? = null
        private var keysetName: String? = null

        fun d(context: Context, keysetName: String, prefFileName: String): b_2 {
            this.keysetName = keysetName
            return this
        }

        fun a(): a_2 {
            val template = e_4 ?: throw IllegalArgumentException("no key template for keyset $keysetName")
            return a_2(Keysets(z8.j_2(template)))
        }
    }
}
