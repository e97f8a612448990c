package selection

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to cydadorPressed on the given view model, taking the single item argument.
 */
class CydadorPressedFunction(receiver: CydadorSelectionViewModel) :
    FunctionReferenceImpl(
    1,
    receiver,
    CydadorSelectionViewModel::class.java,
    "cydadorPressed",
    "cydadorPressed(Lcom/cydador/android/core/ui/features/padoqselection/CydadorSelectionItem;)V",
    0
), Function1<CydadorSelectionItem, Unit> {
    override fun invoke(item: CydadorSelectionItem) {
        (receiver as CydadorSelectionViewModel).cydadorPressed(item)
    }
}
