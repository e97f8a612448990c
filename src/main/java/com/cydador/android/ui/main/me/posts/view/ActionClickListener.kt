/*
 * Wraps a no-argument lambda as a View.OnClickListener that ignores which view was clicked.
 */
package com.cydador.android.ui.main.me.posts.view

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener
{
    override fun onClick(view: View) {
        action()
    }
}
