package com.cydador.android.data.local.data.model.cydador

import forms.GroupOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** A padoq's display options (its menu, post tabs, event posts...) as they are stored and read back. */
class DisplayOptionsTest {

    @Test
    fun everyOptionRoundTripsAndUnknownKeysAreSkipped() {
        val all = GroupOption.values().toSet()
        val stored = forStorage(all)
        assertEquals(all.size, stored.size)
        assertEquals(all, toDisplayOptions(stored))
        assertEquals(setOf("HIDE_CYDADOR_MENU", "SHOW_POST_TABS"), forStorage(setOf(GroupOption.HideMenu, GroupOption.ShowPostTabs)))
        assertEquals(setOf(GroupOption.HideEventPosts), toDisplayOptions(setOf("HIDE_EVENT_POSTS", "SOME_NEWER_OPTION")))
        assertEquals(emptySet<GroupOption>(), toDisplayOptions(null))
    }
}
