// Shrunken name of Lottie's KeyPath: the same type.
package m3

typealias e_2 = com.airbnb.lottie.model.KeyPath
