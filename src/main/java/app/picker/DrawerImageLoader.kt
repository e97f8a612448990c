package app.picker

import app.image.ImageLoaderDelegate

/**
 * The navigation drawer's image loader: set up once by the Application, which enables it and
 * keeps it as the shared instance.
 */
class DrawerImageLoader(val delegate: ImageLoaderDelegate, val placeholder: Any?) {
    var enabled = false

    companion object {
        var instance: DrawerImageLoader? = null
    }
}
