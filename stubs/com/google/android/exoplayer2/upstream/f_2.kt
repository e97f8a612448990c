// ExoPlayer's DefaultDataSourceFactory under its shrunken name: the same type.
package com.google.android.exoplayer2.upstream

typealias f_2 = DefaultDataSourceFactory
