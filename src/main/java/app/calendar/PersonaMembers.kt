package app.calendar

import app.model7.Conversation
import post.data.PostDraft

/** The persona as the member the edit-profile screen edits, or null without a persona. */
fun Conversation?.toUserMember(): PostDraft? = this?.let { ModelConverters.toUserMember(it) }

/** The persona as the profile the persona screen shows: the same record (post.data.DraneLio). */
fun app.membership2.Persona?.toDraneLio(): post.data.DraneLio? = this
