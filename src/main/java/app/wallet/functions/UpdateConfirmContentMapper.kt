/*
 * Pairs an order confirmation form with its payment payload as one content state. It emits that
 * state once as an observable, so it can be used wherever a stream is expected.
 */
package app.wallet.functions

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.Action

object UpdateConfirmContentMapper :
    (Pair<PlayerOrderConfirmForm, GooglePayPayload>) -> Observable<Action.UpdateConfirmState> {
    override fun invoke(updateData: Pair<PlayerOrderConfirmForm, GooglePayPayload>): Observable<Action.UpdateConfirmState> {
        return Observable.just(Action.UpdateConfirmState(LceStateGeneric.Content(updateData)))
    }
}
