/*
 * Wraps a bank-binding payload in a content state and emits it once. An empty Optional becomes
 * Content holding null, not an error or an empty stream.
 */
package app.wallet.functions

import io.reactivex.Observable
import java.util.Optional
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.BankBindingAction

object AddBankContentMapper : (Optional<BankBindingPayload>) -> Observable<BankBindingAction.AddBankState> {
    override fun invoke(values: Optional<BankBindingPayload>): Observable<BankBindingAction.AddBankState> {
        return Observable.just(BankBindingAction.AddBankState(LceStateGeneric.Content(values.orElse(null))))
    }
}
