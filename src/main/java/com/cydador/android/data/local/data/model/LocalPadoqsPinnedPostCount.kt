package com.cydador.android.data.local.data.model

import com.cydador.android.data.local.data.model.cydador.LocalCydador

data class LocalPadoqsPinnedPostCount(val cydador: LocalCydador?, val postCount: Int = 0) {

    /**
     * Replaces the generated data-class string with a fixed placeholder, so logging this object
     * never shows the cydador or count.
     */
    override fun toString() = "\u2588\u2588"
}
