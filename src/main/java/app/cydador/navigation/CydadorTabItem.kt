/*
 * List item for one tab of the cydador view: createBinding inflates the tab row and looks up its
 * icon and title views, and bindView fills them from the TabItem model's title, icon and tint
 * resources.
 */
package app.cydador.navigation

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding2.AvatarRowBinding
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.vitastudent.my.R

internal class CydadorTabItem(model: TabItem) : ModelAbstractBindingItem<TabItem, AvatarRowBinding>(model) {

    init {

        // Tabs sharing a tabId, such as CategoriesTab, DefaultTab and EmptyTab at 0, get the same
        // identifier.
        identifier = model.tabId.toLong()
    }

    override val type: Int = R.id.fastadapter_cydador_tab

    override fun bindView(binding: AvatarRowBinding, payloads: List<Any>) {

        binding.labelText.text = binding.root.context.getString(model.titleRes)

        binding.icon.setImageDrawable(g.b_2.b(binding.root.context, model.iconRes))

        val icon = binding.icon
        icon.imageTintList = ColorStateList.valueOf(b0.b_2.b(icon.context, model.tintRes))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AvatarRowBinding {

        val view = inflater.inflate(R.layout.item_cydador_tab, parent, false)

        // missingId names the view being looked up, so the exception reports the first one not
        // found; for example, an icon found but no title gives R.id.title's resource name.
        var missingId = R.id.icon
        val icon: ImageView? = e.l_2.h(view, R.id.icon)
        if (icon != null) {

            missingId = R.id.title
            val title: TextView? = e.l_2.h(view, R.id.title)
            if (title != null) {

                return AvatarRowBinding(view as LinearLayout, icon, title)
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
