/*
 * Adds a replaceable model value to an inflating list item.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ModelItem<Model, VH : RecyclerView.ViewHolder>(
        var model: Model
) : InflatingAdapter<VH>()
