// Glide's GlideUrl under its shrunken name: the same type.
package j4

typealias f_2 = com.bumptech.glide.load.model.GlideUrl
