package com.cydador.android.features.chats.ui

import api.ContentApi
import app.membership2.Group2

/** getChat under the name ChatActivity calls it by: loads the chosen padoq's personas once. */
fun ContentApi.getChat(cydadorId: String): cx.v_2<List<Group2>> = fetchPersonas(cydadorId, false)
