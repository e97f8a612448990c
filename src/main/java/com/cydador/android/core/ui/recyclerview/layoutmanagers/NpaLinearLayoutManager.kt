/*
 * Lets the manager be built from a Context alone, defaulting to a vertical, non-reversed list.
 */
package com.cydador.android.core.ui.recyclerview.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Linear layout manager with predictive item animations disabled. */
class NpaLinearLayoutManager(context: Context,
                             orientation: Int = LinearLayoutManager.VERTICAL,
                             reverseLayout: Boolean = false) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * With false, RecyclerView skips the predictive pre-layout pass used to animate items entering
     * from off screen.
     */
    override fun supportsPredictiveItemAnimations() = false
}
