package n1

import android.security.keystore.KeyGenParameterSpec

// Stands in for security-crypto's MasterKey under its shrunken name: a is the keystore alias.
class b_2(val a: String, val spec: KeyGenParameterSpec?)
