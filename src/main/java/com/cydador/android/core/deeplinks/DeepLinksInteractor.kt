/*
 * Holds a context and a branchUrl, declares two exceptions, and defines no methods.
 */
package com.cydador.android.core.deeplinks

import android.content.Context

class DeepLinksInteractor constructor(
        @JvmField val context: Context,
        @JvmField val branchUrl: String
) {

    class EmptyBranchUrl : Exception()

    /**
     * code is neither stored nor exposed.
     */
    class BranchException(
            code: Int,
            override val message: String
    ) : Exception()

}
