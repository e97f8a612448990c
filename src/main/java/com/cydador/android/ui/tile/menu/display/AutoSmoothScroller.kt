package com.cydador.android.ui.tile.menu.display

import android.content.Context
import menu.BaseSmoothScroller

/**
 * AutoSmoothScroller provides a smooth scrolling effect for the navigation bar.
 *
 * @property autoScroller helper class for automatically scrolling the navigation bar.
 */
class AutoSmoothScroller(
    val autoScroller: TopBarAdapter.AutoScroller,
    context: Context,
    target: Context
) : BaseSmoothScroller(target)
