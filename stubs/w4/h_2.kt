// Shrunken name of Glide's Target: the same type.
package w4

typealias h_2<R> = com.bumptech.glide.request.target.Target<R>
