// The app's generated GlideApp under another name: the same object as app.model6.GlideHolder.
package app.glide

typealias GlideHolder = app.model6.GlideHolder
