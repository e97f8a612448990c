package n1

import android.content.SharedPreferences

// Stand-in for security-crypto's EncryptedSharedPreferences under its shrunken name. The Android
// keystore that its master key lives in does not run on the JVM (Robolectric), so this stand-in
// keeps keys and values in the plain SharedPreferences it is given: nothing is encrypted.
class a_2(
    val fileName: String,
    val masterKeyAlias: String,
    prefs: SharedPreferences,
    val aead: z8.a_2,
    val deterministicAead: z8.c_2
) : SharedPreferences by prefs {

    /** The key scheme; i is the name of the key template its keyset is made from. */
    enum class b_2(val i: String) {
        AES256_SIV("AES256_SIV")
    }

    /** The value scheme; i is the name of the key template its keyset is made from. */
    enum class c_2(val i: String) {
        AES256_GCM("AES256_GCM")
    }
}
