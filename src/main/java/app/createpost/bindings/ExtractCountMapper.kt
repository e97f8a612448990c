/*
 * Reads the priority from a success configuration state's post data; any other state, or missing
 * post data, gives null.
 */
package app.createpost.bindings

import com.cydador.android.ui.createpost.PostDataViewModel

internal object ExtractCountMapper : (PostDataViewModel.ConfigurationState) -> Int? {
    override fun invoke(state: PostDataViewModel.ConfigurationState): Int? {
        val request = (state as? PostDataViewModel.ConfigurationState.ConfigSuccessState)?.readPostData()
        return request?.priority
    }
}
