// MaterialDrawer and FastAdapter members under the shrunken names that the drawer helpers
// (app.drawer) call; each hands on to the served library's member.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.drawer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

/** generateView(context, parent) */
fun IDrawerItem<*>.r(context: Context, parent: ViewGroup): View = generateView(context, parent)

/** isSelectable */
fun IDrawerItem<*>.k(): Boolean = isSelectable

/** resetStickyFooterSelection */
fun MaterialDrawerSliderView.h() = resetStickyFooterSelection()

/** closeDrawerDelayed */
fun MaterialDrawerSliderView.a() = closeDrawerDelayed()

/** deselect: clears every selection */
fun SelectExtension<*>.m() = deselect()
