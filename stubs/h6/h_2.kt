// ExoPlayer's Format under its shrunken name: the same type.
package h6

typealias h_2 = com.google.android.exoplayer2.Format
