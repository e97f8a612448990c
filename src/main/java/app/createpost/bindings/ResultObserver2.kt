/*
 * Triggers PersonaSyncHelper.sync on the view model and owner whenever the observed download item
 * changes; the item itself is not read.
 */
package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.downloads.DownloadItem
import com.cydador.android.ui.createpost.PostDataViewModel

internal class ResultObserver2(
    private val owner: MutableLiveData<Any?>,
    private val viewModel: PostDataViewModel
) : Observer<DownloadItem?> {
    override fun onChanged(value: DownloadItem?) {
        PersonaSyncHelper.sync(viewModel, owner)
    }
}
