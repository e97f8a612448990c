package app.factory2

import app.ui.adapter.ModelItem
import androidx.recyclerview.widget.RecyclerView

/**
 * A shared base so autocomplete and current-location rows fit one adapter item hierarchy.
 */
abstract class LocationItemBase<MODEL, VH : RecyclerView.ViewHolder>(model: MODEL) : ModelItem<MODEL, VH>(model)
