// Stands in for the VectorMaster library's VectorMasterView (com.sdsmdg.harjot:vectormaster, which
// no registry here serves): a view that shows a vector drawable. The app only names it as the type
// of a bound view, so this is an ImageView that shows what its layout gives it.
package com.sdsmdg.harjot.vectormaster

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class VectorMasterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
