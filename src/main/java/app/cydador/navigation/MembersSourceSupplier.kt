/*
 * Builds a new post-actions object on each call, bound to the view model's disposables.
 */
package app.cydador.navigation

import com.cydador.android.ui.cydador.view.CydadorViewViewModel

internal class MembersSourceSupplier(private val viewModel: CydadorViewViewModel) : Function0<Any> {

    override fun invoke(): Any {

        return viewModel.postActionsFactory.build(viewModel.disposables)
    }
}
