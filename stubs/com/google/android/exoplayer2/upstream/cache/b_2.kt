// ExoPlayer's CacheDataSourceFactory under its shrunken name: the same type.
package com.google.android.exoplayer2.upstream.cache

@Suppress("DEPRECATION")
typealias b_2 = CacheDataSourceFactory
