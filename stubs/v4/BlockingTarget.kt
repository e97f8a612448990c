// Glide's RequestFutureTarget under a readable name: the same type as v4.d_2.
package v4

typealias BlockingTarget<R> = com.bumptech.glide.request.RequestFutureTarget<R>
