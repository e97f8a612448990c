// Shrunken name of androidx.core's BlendModeCompat: the same type.
package d0

typealias b_2 = androidx.core.graphics.BlendModeCompat
