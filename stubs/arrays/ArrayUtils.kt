// Kotlin's array-to-list conversion under the readable name the app calls it by.
package arrays

object ArrayUtils {
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.toList()
}
