/*
 * Saves the view state's replacement option, comment and minimum-package choice, together with the
 * shared address, through the order-creation model.
 */
package go.ordering

import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.ui.core.utils.blankToNull

class SaveOptionsCommand<T>(
    private val value: T,
    private val presenter: OrderCreationPresenter,
    private val state: OrderCreationScreen.ViewState,
    private val address: Ref.ObjectRef<ShippingAddress>
) : () -> T {

    override fun invoke(): T {
        // A missing replacement option is sent as an empty type string. address.element is read
        // when the command runs, so the Ref's current address is saved, not the one it held at
        // construction.
        presenter.orderCreationModel.changeAddressAndReplacementOption(
            state.listState.replacementAndCommentState.replacementOption?.type.orEmpty(),
            state.listState.replacementAndCommentState.comment.blankToNull(),
            state.listState.packageState.minPackage,
            address.element

        )

        return value
    }
}
