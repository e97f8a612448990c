// ExoPlayer's HlsExtractorFactory under its shrunken name, as the code reaches it: its default (a).
package a7

import com.google.android.exoplayer2.source.hls.HlsExtractorFactory

object d_2 {
    /** HlsExtractorFactory.DEFAULT */
    @JvmField val a: HlsExtractorFactory = HlsExtractorFactory.DEFAULT
}
