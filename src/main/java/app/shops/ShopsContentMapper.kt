/*
 * Wraps the loaded shop list in a Content LCE state inside ShopsUpdated and returns it as a
 * one-item Observable, which suits flatMap chaining; an empty list still yields Content.
 */
package app.shops

import com.selsalix.domain_price_checker.shop_select.ShopsModelImpl

import io.reactivex.Observable

import ru.ralvodex.base.domain.entities.LceStateGeneric

object ShopsContentMapper : (List<Any>) -> Observable<ShopsModelImpl.Action> {

    override fun invoke(shops: List<Any>): Observable<ShopsModelImpl.Action> {
        return Observable.just(ShopsModelImpl.Action.ShopsUpdated(LceStateGeneric.Content(shops)))
    }
}
