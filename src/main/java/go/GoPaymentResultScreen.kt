/*
 * Declares the screen's contract. View exposes three click streams, Params carries the route
 * input, ViewState is the immutable state the presenter builds once, and Renderer has one render
 * method per ViewState field.
 */
package go

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethodType
import ru.ralvodex.dallavik.ui.routing.SparRoute

interface GoPaymentResultScreen {

    /**
     * Each stream emits Unit per click, which the presenter maps to an action.
     */
    interface View : MviView<ViewState> {
        fun onCloseClicked(): Observable<Unit>
        fun onFirstButtonClicked(): Observable<Unit>
        fun onSecondButtonClicked(): Observable<Unit>
    }

    data class Params(
        val resultType: SparRoute.GoPaymentResult.ResultType,
        val total: String?,
        val type: PaymentMethodType?,
        val message: String?
    )

    /**
     * firstButtonTitle is non-null because every result type sets it; the other texts may be null.
     */
    data class ViewState(
        val total: String?,
        val operation: String?,
        val type: SparRoute.GoPaymentResult.ResultType,
        val title: String?,
        val description: String?,
        val firstButtonTitle: String,
        val secondButtonTitle: String?
    )

    /**
     * Mirrors ViewState field by field, with the same nullability.
     */
    interface Renderer {
        fun renderTotal(total: String?)
        fun renderOperation(operation: String?)
        fun renderType(type: SparRoute.GoPaymentResult.ResultType)
        fun renderTitle(title: String?)
        fun renderDescription(description: String?)
        fun renderFirstButtonTitle(firstButtonTitle: String)
        fun renderSecondButtonTitle(secondButtonTitle: String?)
    }
}
