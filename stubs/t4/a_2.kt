// Glide's AppGlideModule under its shrunken name: a is registerComponents (Glide reaching it under its
// shrunken name z3.e_2) and b is applyOptions (GlideBuilder's options as z3.f_2); hands on to the
// served class.
package t4

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule

abstract class a_2 : AppGlideModule() {
    /** registerComponents */
    open fun a(context: Context, glide: z3.e_2, registry: Registry) {}

    /** applyOptions */
    open fun b(context: Context, builder: z3.f_2) {}

    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) =
        a(context, z3.e_2(glide), registry)

    final override fun applyOptions(context: Context, builder: GlideBuilder) = b(context, z3.f_2(builder))
}
