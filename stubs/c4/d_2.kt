// Glide's Options under its shrunken name: the same type as com.bumptech.glide.load.Options.
package c4

typealias d_2 = com.bumptech.glide.load.Options
