// The app's generated GlideApp under its shrunken name in this package: the same object as GlideHolder.
package app.model6

typealias s0_2 = GlideHolder
