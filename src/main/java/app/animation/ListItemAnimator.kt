package app.animation

import androidx.recyclerview.widget.DefaultItemAnimator

/** The lists' item animator (the avatar grid sets its add duration). */
class ListItemAnimator : DefaultItemAnimator()
