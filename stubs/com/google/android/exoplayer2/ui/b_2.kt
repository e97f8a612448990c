// ExoPlayer's PlayerView under its shrunken name: the same type.
package com.google.android.exoplayer2.ui

typealias b_2 = PlayerView
