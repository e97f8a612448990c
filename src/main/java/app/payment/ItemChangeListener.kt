package app.payment

import app.category.ColorPalette
import app.payment2.LineItem

internal class ItemChangeListener(val outer: ProductListObserver<*>, colorPalette: ColorPalette) : ProductAdditionItem.AdditionViewHolder(colorPalette) {
	override fun onQuantityChanged(item: ProductAdditionItem) {
		outer.fragment.adapter.let {
			// Refreshes only this row, passing the unit price as payload, then republishes the
			// line items of the adapter's rows.
			it.notifyItemChanged(it.t(item), item.model.unitPrice)
			outer.fragment.viewModel.productsList.setValue(it.z.o.map { entry -> entry.model })
		}
	}
}
