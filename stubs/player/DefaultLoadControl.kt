// ExoPlayer's DefaultLoadControl under another name: the same type as h6.c_2.
package player

typealias DefaultLoadControl = h6.c_2
