// ExoPlayer's DefaultRenderersFactory under its shrunken name; it keeps its context, which the
// player (com.google.android.exoplayer2.k_2) is built with.
package h6

import android.content.Context

open class d_2(val context: Context) : com.google.android.exoplayer2.DefaultRenderersFactory(context)
