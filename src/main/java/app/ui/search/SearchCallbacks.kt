package app.ui.search

import ae.e_2

/** The adapter filter's listener, under the name the post list's callbacks implement. */
typealias SearchCallbacks = e_2.ItemFilterListener
