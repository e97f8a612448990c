/*
 * Rebuilds a CreateSuccessState from the captured one. The request, post data and draft flag are
 * kept, and the last field is set from whether the incoming Result succeeded.
 */
package com.cydador.android.ui.createpost

import ix.h_2

class PostDataStateMapper(private val state: PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState) :
    h_2<Result<Any?>,
        PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState> {
    override fun apply(t: Result<Any?>): PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState {
        return PostDataViewModel.ConfigurationState.ConfigSuccessState.CreateSuccessState(
            state.request,
            state.postData,
            state.isDraft,
            t.isSuccess
        )
    }
}
