// ExoPlayer's DefaultLoadErrorHandlingPolicy (made with a minimum retry count) under its shrunken
// name: the same type.
package e4

typealias a_2 = com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
