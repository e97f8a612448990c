// Shrunken name of Glide's RequestFutureTarget: the same type.
package v4

typealias d_2<R> = com.bumptech.glide.request.RequestFutureTarget<R>
