// The app's generated GlideApp under another name: the same object as app.model6.GlideHolder.
package glide

typealias GlideApp = app.model6.GlideHolder
