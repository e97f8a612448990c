// ExoPlayer's DefaultTrackSelector under its shrunken name: the same type.
package l7

typealias b_2 = com.google.android.exoplayer2.trackselection.DefaultTrackSelector
