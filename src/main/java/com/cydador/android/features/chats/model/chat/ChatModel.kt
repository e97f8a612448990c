package com.cydador.android.features.chats.model.chat

/** A chat as the members screen receives it: the chat model that the chat screen hands on. */
typealias ChatModel = attachment.Task2

/** A member of a chat: an element of the chat's items. */
typealias ChatMemberModel = attachment.Attachment
