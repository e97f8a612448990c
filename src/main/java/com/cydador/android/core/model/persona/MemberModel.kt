package com.cydador.android.core.model.persona

import post.data.PostDraft

/**
 * A padoq member as the members list shows it: the PostDraft that ModelConverters.toMemberModel
 * builds from a persona (Group2). The accessors below name its fields as the list reads them.
 */
typealias MemberModel = PostDraft

/** The persona id (Group2.name). */
val MemberModel.id: String?
  get() = uuid

/** What the avatar is loaded from (Group2.description). */
val MemberModel.email: String?
  get() = body

/** The custom name when set, else the default name. */
val MemberModel.displayName: String
  get() = subtitle ?: title.orEmpty()

/** Group2.isAdmin. */
val MemberModel.isAdmin: Boolean
  get() = allowComments

/** Group2.favorite: the persona of the signed-in user. */
val MemberModel.starred: Boolean?
  get() = isPrivate

/** The badges shown on the row (Group2.tags). */
val MemberModel.badgeIds: Set<String>
  get() = labels
