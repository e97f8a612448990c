package app.createpost.bindings

import androidx.lifecycle.MutableLiveData
import com.cydador.android.ui.createpost.PostDataViewModel

/** Re-syncs into its owner the member's persona in the padoq, which the post is authored as. */
object PersonaSyncHelper {
    fun sync(viewModel: PostDataViewModel, owner: MutableLiveData<Any?>) {
        owner.value = viewModel.memberInfo.value
    }
}
