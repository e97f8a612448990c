// ExoPlayer's DataSpec under its shrunken name: the same type.
package n7

typealias c_2 = com.google.android.exoplayer2.upstream.DataSpec
