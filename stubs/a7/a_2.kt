// ExoPlayer's DefaultHlsDataSourceFactory under its shrunken name: the same type.
package a7

typealias a_2 = com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
