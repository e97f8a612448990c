// Glide's CircleCrop under a readable name.
package transform

typealias CircleTransformation = com.bumptech.glide.load.resource.bitmap.CircleCrop
