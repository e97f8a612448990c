package com.cydador.android.core.ui.fullscreen

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager of the full-screen image viewer, one image a page. */
class FullScreenImagesViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
