/*
 * Invoking this function pays the order by wallet with the action's encrypted data and signature,
 * then returns the stored result.
 */
package go.ordering

import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod

internal class WalletPayCommand(
    private val result: Any?,
    private val presenter: OrderCreationPresenter,
    private val pay: ScreenAction.WalletPay
): () -> Any? {
    override fun invoke(): Any? {
        presenter.orderCreationModel.payOrder(PaymentMethod.Wallet(pay.encrypted, pay.sign))
        return result
    }
}
