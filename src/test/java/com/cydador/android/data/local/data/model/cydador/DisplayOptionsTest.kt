package com.cydador.android.data.local.data.model.cydador

import forms.GroupOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** A padoq's stored display options as they are read back. */
class DisplayOptionsTest {

    @Test
    fun unknownStoredKeysAreSkipped() {
        assertEquals(setOf(GroupOption.HideEventPosts), toDisplayOptions(setOf("HIDE_EVENT_POSTS", "SOME_NEWER_OPTION")))
        assertEquals(emptySet<GroupOption>(), toDisplayOptions(null))
    }
}
