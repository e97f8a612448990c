/*
 * Defines the contract for RecyclerView list entries by combining the adapter item, holder
 * creation, FastAdapter expansion and toggling. It also makes the identifier, checked and enabled
 * state mutable.
 */
package app.ui.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.Toggleable
import com.mikepenz.fastadapter.IExpandable
import adapter.ViewHolderCreator

interface ListItem<VH : RecyclerView.ViewHolder> : adapter.ListItem<VH>,
                                                      ViewHolderCreator<VH>,
                                                      IExpandable<VH>,
                                                  Toggleable {

    override var identifier: Long

    val viewType: Int

    override var isChecked: Boolean

    override var isEnabled: Boolean

    fun createView(context: Context, container: ViewGroup): View
}
