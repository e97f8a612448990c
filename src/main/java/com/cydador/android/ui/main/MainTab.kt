package com.cydador.android.ui.main

/**
 * The tabs of the tab home (MainTabActivity): each one selects a fragment of TabFragmentProvider
 * and an item of the bottom navigation.
 */
enum class MainTab {
    HOME, EXPLORE, CHAT, MY_PADOQS, ME, MATCH
}
