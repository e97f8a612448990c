// ExoPlayer's player interface under its shrunken name: the same type as Player.
package com.google.android.exoplayer2

typealias c_2 = Player
