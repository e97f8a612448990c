// ExoPlayer's DefaultRenderersFactory under another name: the same type as h6.d_2.
package player

typealias DefaultRenderersFactory = h6.d_2
