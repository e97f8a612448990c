// Glide's RequestOptions under a readable name.
package options

typealias ImageOptions = com.bumptech.glide.request.RequestOptions
