package welrorel

import menuitem.ItemInfo

class MenuLoadedHandler(
    private val viewModel: MenuViewModel
) : (Map<Boolean, List<ItemInfo>>) -> Unit {
    override fun invoke(result: Map<Boolean, List<ItemInfo>>) {
        // Logs the whole grouped result, including the disabled items.
        x00.a_2.a.a("onSuccess: $result")

        // Enabled items are limited to the current user type unless none is set
        viewModel.mutableState.postValue(MenuViewModel.MenuState.Content(
            result[true]?.filter {
                viewModel.userType.isBlank() || it.note == viewModel.userType
            }?.sortedWith(PrimaryOrderComparator()) ?: emptyList(),
            result[false]?.sortedWith(SecondaryOrderComparator()) ?: emptyList()
        ))
    }
}
