package app.items

import app.ui.adapter.ModelItem

/**
 * The adapters' model item under the name that the item cast function uses.
 */
typealias AdapterItem<Model, VH> = ModelItem<Model, VH>
