package app.ui.live

/** The one-shot UI event LiveData under the package the padoq screen's view model imports. */
typealias MutableUiLiveData<T> = app.ui.MutableUiLiveData<T>
