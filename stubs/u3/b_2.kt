// Shrunken name of Lottie's LottieFrameInfo: the same type.
package u3

typealias b_2<T> = com.airbnb.lottie.value.LottieFrameInfo<T>
