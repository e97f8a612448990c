// ExoPlayer's LeastRecentlyUsedCacheEvictor under its shrunken name: the same type.
package com.google.android.exoplayer2.upstream.cache

typealias f_2 = LeastRecentlyUsedCacheEvictor
