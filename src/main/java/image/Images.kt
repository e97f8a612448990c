package image

/** The app's Glide requests (GlideHolder) under the name the photo grid calls them by. */
typealias Images = app.model6.GlideHolder
