package ids

import java.security.SecureRandom
import java.util.Random

/**
 * Random identifiers, such as the order id of a card payment page.
 */
object RandomIds {

    /** The source the callers draw from. */
    val random: Random = SecureRandom()

    /** size characters, each picked at random from alphabet. */
    fun generate(random: Random, alphabet: CharArray, size: Int): String {
        val chars = CharArray(size)
        for (index in 0 until size) {
            chars[index] = alphabet[random.nextInt(alphabet.size)]
        }
        return String(chars)
    }
}
