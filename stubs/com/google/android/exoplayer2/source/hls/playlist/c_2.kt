// ExoPlayer's HlsPlaylistParser under its shrunken name: the same type.
package com.google.android.exoplayer2.source.hls.playlist

typealias c_2 = HlsPlaylistParser
