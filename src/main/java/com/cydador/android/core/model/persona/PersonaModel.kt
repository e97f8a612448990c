package com.cydador.android.core.model.persona

/** The persona a chat can be started with: the same model as a conversation. */
typealias PersonaModel = app.model7.Conversation
