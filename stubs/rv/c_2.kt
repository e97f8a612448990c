// Fetch2's Error under its shrunken name (Fetch2 is not served here): why a download failed.
package rv

enum class c_2 { NONE, UNKNOWN, REQUEST_NOT_SUCCESSFUL }
