// ExoPlayer's DefaultLoadControl under another name: the same type as com.google.android.exoplayer2.DefaultLoadControl.
package player

typealias DefaultLoadControl = com.google.android.exoplayer2.DefaultLoadControl
