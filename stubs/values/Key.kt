// Lottie's LottieFrameInfo under the readable name values.Provider hands on.
package values

typealias Key = com.airbnb.lottie.value.LottieFrameInfo<*>
