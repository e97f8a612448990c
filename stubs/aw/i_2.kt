// Fetch2's FetchLogger under its shrunken name (Fetch2 is not served here): b is its log tag and f
// sets whether it logs.
package aw

class i_2(@JvmField var enabled: Boolean = false, @JvmField var b: String = "fetch2") {

    /** setEnabled */
    fun f(enabled: Boolean) {
        this.enabled = enabled
    }
}
