/*
 * Lays out the category list linearly and switches off predictive item animations.
 */
package com.cydador.android.core.ui.features.padoqselection

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager used for the CYDADOR category list.
 */
class CategoryLayoutManager(
    fragment: CydadorSelectionFragment,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * With false, RecyclerView runs no pre-layout pass for predictive animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
