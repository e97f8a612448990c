/*
 * Maps a list to whether it has elements; an empty list gives false.
 */
package com.cydador.android.ui.cydador.view

import ix.h_2

object ListNotEmptyFunction : h_2<List<*>, Boolean> {
    override fun apply(list: List<*>): Boolean = !list.isEmpty()
}
