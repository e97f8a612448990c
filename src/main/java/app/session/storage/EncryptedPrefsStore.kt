/*
 * Builds encrypted SharedPreferences for TokenStore. Construction makes sure an AES-256 GCM master
 * key exists in the Android Keystore. The first use of encryptedPrefs loads two keysets protected
 * by that key, one for preference names and one for values. Both keysets and the data live in the
 * private file user_session_prefs. putString and clearTokens write through the encrypted wrapper,
 * and clearTokens keeps the two pass keys while wiping everything else.
 */
package app.session.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import auth2.TokenStore
import app.form.model.FormField
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.Objects
import javax.crypto.KeyGenerator
import j9.l_2
import z8.y_2

/**
 * Token store backed by encrypted shared preferences under an Android Keystore master key.
 */
class EncryptedPrefsStore(
    context: Context,
    field: FormField
) : TokenStore(field) {

    private val masterKey: n1.b_2

    init {
        context.applicationContext
        // On API 23 and later the key spec is built and checked; below that only the alias is
        // kept.
        masterKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Purposes 3 = encrypt | decrypt
            val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build()
            Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check")
            // Touch the class so its static setup runs
            n1.c_2.a
            // Each check rejects a spec that is not 256-bit, GCM, NoPadding, encrypt-and-decrypt;
            // any failure throws IllegalArgumentException out of the constructor.
            if (spec.keySize != 256) {
                throw IllegalArgumentException("invalid key size, want 256 bits got ${spec.keySize} bits")
            }
            if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                throw IllegalArgumentException("invalid block mode, want GCM got ${Arrays.toString(spec.blockModes)}")
            }
            if (spec.purposes != 3) {
                throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}")
            }
            if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                throw IllegalArgumentException("invalid padding mode, want NoPadding got ${Arrays.toString(spec.encryptionPaddings)}")
            }
            if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
            }
            val keystoreAlias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded, with a null parameter, before its aliases can be
            // queried.
            keyStore.load(null)
            // Generate the master key only once
            if (!keyStore.containsAlias(keystoreAlias)) {
                // Runs only when the alias is absent, so the key made on first launch is reused
                // afterwards; a ProviderException is rethrown as GeneralSecurityException.
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    throw GeneralSecurityException(e.message, e)
                }
            }
            n1.b_2(spec.keystoreAlias, spec)
        } else {
            n1.b_2("_androidx_security_master_key_", null)
        }
    }

    /**
     * Renames the JVM getter so it does not clash with the public getEncryptedPrefs() function
     * below.
     */
    @get:JvmName("encryptedPrefs")
    private val encryptedPrefs: SharedPreferences by lazy {
        // AES256_SIV feeds the keyset for preference names, and AES256_GCM the keyset for values.
        val keyScheme = n1.a_2.b_2.AES256_SIV
        val valueScheme = n1.a_2.c_2.AES256_GCM
        val masterKeyAlias = masterKey.a
        // Register the crypto primitives before the keysets are loaded
        b9.a_2.a
        c9.b_2.a
        y_2.h(c9.a_2(), true)
        y_2.i(c9.c_2())
        d9.c_2.a()
        g9.d_2.a
        y_2.h(g9.a_2(), true)
        y_2.i(g9.f_2())
        l_2.a()
        k9.c_2.a()
        val applicationContext = context.applicationContext

        // The key keyset is kept under its own name in user_session_prefs and given the
        // android-keystore URI of the master key.
        val keyKeysetBuilder = e9.a_2.b_2()
        keyKeysetBuilder.e_4 = keyScheme.i
        keyKeysetBuilder.d(
            applicationContext,
            "__androidx_security_crypto_encrypted_prefs_key_keyset__",
            "user_session_prefs"
        )
        val keyUri = "android-keystore://$masterKeyAlias"
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyKeysetBuilder.c = keyUri
        val keyKeysetManager = keyKeysetBuilder.a()
        // The manager is locked while its keyset handle is read.
        val keyKeysetHandle: z8.j_2 = synchronized(keyKeysetManager) {
            keyKeysetManager.b.b()
        }

        // Values follow the same steps with a separate keyset name, but the same file and master
        // key URI.
        val valueKeysetBuilder = e9.a_2.b_2()
        valueKeysetBuilder.e_4 = valueScheme.i
        valueKeysetBuilder.d(
            applicationContext,
            "__androidx_security_crypto_encrypted_prefs_value_keyset__",
            "user_session_prefs"
        )
        val valueUri = "android-keystore://$masterKeyAlias"
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueKeysetBuilder.c = valueUri
        val valueKeysetManager = valueKeysetBuilder.a()
        val valueKeysetHandle: z8.j_2 = synchronized(valueKeysetManager) {
            valueKeysetManager.b.b()
        }

        // The primitives from each handle go to the final wrapper, together with the file name,
        // the master alias and the plain private preferences it sits on.
        val deterministicAead = keyKeysetHandle.b(z8.c_2::class.java)
        val aead = valueKeysetHandle.b(z8.a_2::class.java)
        n1.a_2(
            "user_session_prefs",
            masterKeyAlias,
            applicationContext.getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE),
            aead,
            deterministicAead
        )
    }

    /** The encrypted preferences that TokenStore reads its tokens from. */
    fun getEncryptedPrefs(): SharedPreferences = encryptedPrefs

    /** Stores one value in the encrypted preferences; null removes the key. */
    fun putString(key: String, value: String?) {
        encryptedPrefs.edit().putString(key, value).apply()
    }

    /**
     * Resets the three in-memory token references to null before wiping the stored values.
     */
    override fun clearTokens() {
        accessTokenRef.set(null)
        refreshTokenRef.set(null)
        firebaseTokenRef.set(null)

        // Keep the pass keys while everything else is cleared
        val passKey = encryptedPrefs.getString("pass_key", null)
        val search = encryptedPrefs.getString("search_pass_key", null)

        // SharedPreferences applies clear() before the puts in the same editor, so the pass keys
        // survive; a missing pass key reads as null, and putString(null) leaves it absent.
        encryptedPrefs.edit().clear()
            .putString("pass_key", passKey)
            .putString("search_pass_key", search)
            .apply()
    }
}
