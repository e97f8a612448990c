/*
 * Contract for a draft screen: subject and draft state, an enabled flag read directly or observed,
 * recipient suggestions and list, and save, clear and reset.
 */
package app.ui3

import app.posts2.PostFeedType
import cx.a_2
import cx.g_2
import cx.p_2
import cx.v_2
import forms.Record
import user.UserProfile

interface DraftScreen {
    val items: g_2<Unit>
    val subject: a_2
    val isEnabled: Boolean
    val observeEnabled: p_2<Boolean>
    val draft: a_2
    val suggestions: v_2<UserProfile>
    fun addRecipient(profile: PostFeedType?): a_2
    fun clearDraft(): a_2
    fun saveDraft(): a_2
    fun observeRecipients(): v_2<List<Record>>
    fun reset()
}
