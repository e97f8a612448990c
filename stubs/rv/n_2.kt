// Fetch2's Priority under its shrunken name (Fetch2 is not served here).
package rv

enum class n_2 { NORMAL, HIGH }
