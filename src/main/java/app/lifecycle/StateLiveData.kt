package app.lifecycle

/** The merged LiveData under the name the padoq view's menu builder takes. */
typealias StateLiveData<T> = livedata.MergedLiveData<T>
