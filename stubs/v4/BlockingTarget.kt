// Glide's RequestFutureTarget under a readable name: the same type as com.bumptech.glide.request.RequestFutureTarget.
package v4

typealias BlockingTarget<R> = com.bumptech.glide.request.RequestFutureTarget<R>
