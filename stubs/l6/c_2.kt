// ExoPlayer's DefaultExtractorsFactory under its shrunken name: the same type.
package l6

typealias c_2 = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
