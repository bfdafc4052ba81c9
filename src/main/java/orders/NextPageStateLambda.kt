/*
 * Produces the actions for a completed next-page load. It first clears the next-page loading state
 * with Content, then emits the order list that model.addNextPageToState builds from response and
 * the newly arrived page.
 */
package orders

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.orders.GoOrderResponse
import ru.ralvodex.dallavik.domain.shop.go.Action
import ru.ralvodex.dallavik.domain.shop.go.GoOrderHistoryModelImpl

class NextPageStateLambda(
        private val model: GoOrderHistoryModelImpl,
        private val response: GoOrderResponse
) : (GoOrderResponse) -> Observable<out Action> {

    override fun invoke(secondResponse: GoOrderResponse): Observable<out Action> {
        // The loading update is emitted first, so subscribers see it before the merged list.
        return Observable.just(
            Action.NextPageLoadingStateUpdate(
                LceStateGeneric.Content(Unit)
            ),
            Action.OrdersState(
                LceStateGeneric.Content(
                    model.addNextPageToState(response, secondResponse)
                )
            )
        )
    }
}
