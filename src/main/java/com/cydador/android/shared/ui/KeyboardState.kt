package com.cydador.android.shared.ui

/** The keyboard's state (KeyboardVisibilityObserver emits OpenState), under the post details screen's name. */
typealias KeyboardState = OpenState
