// Stands in for a Glide resource transcoder under its shrunken name, made with the kind of conversion
// it does; the kind that the code asks for (1) draws an SVG into a PictureDrawable.
package r4

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class d_2(private val kind: Int) : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        require(kind == 1) { "Unknown transcoder kind $kind" }
        return SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
    }
}
