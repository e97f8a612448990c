package livedata

/** The merged LiveData under the name the post details view model builds its states with. */
typealias LiveDataMediator<T> = MergedLiveData<T>
