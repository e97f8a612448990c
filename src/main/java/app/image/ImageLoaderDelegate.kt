package app.image

/** The image loader that the drawer's image loader hands its requests to. */
open class ImageLoaderDelegate
