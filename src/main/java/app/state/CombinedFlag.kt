package app.state

/** The merged Boolean LiveData under the name the padoq view's pending-requests flag takes. */
typealias CombinedFlag = livedata.MergedLiveData<Boolean>
