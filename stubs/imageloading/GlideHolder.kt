// The app's generated GlideApp under another name: the same object as app.model6.GlideHolder.
package imageloading

typealias GlideHolder = app.model6.GlideHolder
