/*
 * Computes the lowercase hexadecimal SHA-1 digest of a string's UTF-8 bytes.
 */
package app.hashing

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha1Hasher {

    @Throws(NoSuchAlgorithmException::class)
    fun sha1Hex(input: String): String {
        val digest = MessageDigest.getInstance("SHA-1")
        val data = input.toByteArray(Charsets.UTF_8)
        val bytes = digest.digest(data)

        var output = ""
        for (b in bytes)
            // Each byte, negative ones included, becomes exactly two hex digits, so 20 digest
            // bytes give 40 characters.
            output += "%02x".format(b)

        return output
    }
}
