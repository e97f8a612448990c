package app.ui

/**
 * Live data a view model sets for its screen (shown state such as the chat's spinner).
 */
open class MutableUiLiveData<T> : androidx.lifecycle.s_2<T>()
