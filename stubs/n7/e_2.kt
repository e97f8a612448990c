// ExoPlayer's DefaultBandwidthMeter under its shrunken name: the same type.
package n7

typealias e_2 = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
