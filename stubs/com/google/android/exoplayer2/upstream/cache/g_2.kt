// ExoPlayer's SimpleCache under its shrunken name: the same type.
package com.google.android.exoplayer2.upstream.cache

typealias g_2 = SimpleCache
