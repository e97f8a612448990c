// The file picker library's shared settings: the paths picked so far. Plain stand-in: the library
// is not served.
package config

object PickerConfig {
    val selectedPaths = ArrayList<String>()
}
