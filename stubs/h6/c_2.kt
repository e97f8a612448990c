// ExoPlayer's DefaultLoadControl under its shrunken name: the same type.
package h6

typealias c_2 = com.google.android.exoplayer2.DefaultLoadControl
