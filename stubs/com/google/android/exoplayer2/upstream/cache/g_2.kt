// ExoPlayer's SimpleCache under its shrunken name. The ExoPlayer that the app was written against let
// several caches open one folder (each video list and the fullscreen player build their own over the
// app's cache folder); the served 2.14.2 lets one SimpleCache hold a folder, so the caches of one folder
// share one SimpleCache, released with the last of them.
package com.google.android.exoplayer2.upstream.cache

import java.io.File

class g_2 private constructor(private val shared: Shared) : Cache by shared.cache {

    constructor(dir: File, evictor: CacheEvictor) : this(open(dir.absoluteFile, evictor))

    private var released = false

    override fun release() {
        synchronized(folders) {
            if (released) return
            released = true
            if (--shared.users == 0) {
                folders.remove(shared.dir)
                shared.cache.release()
            }
        }
    }

    private class Shared(val dir: File, val cache: SimpleCache) {
        var users = 0
    }

    private companion object {
        val folders = HashMap<File, Shared>()

        @Suppress("DEPRECATION")
        fun open(dir: File, evictor: CacheEvictor): Shared = synchronized(folders) {
            folders.getOrPut(dir) { Shared(dir, SimpleCache(dir, evictor)) }.also { it.users++ }
        }
    }
}
