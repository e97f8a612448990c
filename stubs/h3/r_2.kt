// Shrunken name of Lottie's SimpleColorFilter: the same type.
package h3

typealias r_2 = com.airbnb.lottie.SimpleColorFilter
