/*
 * Keeps no state beyond what RxViewModel holds for its link host. The nested factory returns this
 * type for any requested class through an unchecked cast, so it must only be asked for
 * SyriTorAdminsViewModel.
 */
package cydador.members.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.RxViewModel
import app.links.LinkHost

class SyriTorAdminsViewModel internal constructor(
        linkHost: LinkHost
) : RxViewModel(linkHost) {

    class ViewModelFactory(val context: LinkHost) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                SyriTorAdminsViewModel(context) as T
    }
}
