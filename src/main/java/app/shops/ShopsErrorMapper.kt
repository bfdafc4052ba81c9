/*
 * Turns a Throwable into a ShopsUpdated action that holds an Error LCE state carrying that same
 * Throwable.
 */
package app.shops

import com.selsalix.domain_price_checker.shop_select.ShopsModelImpl

import ru.ralvodex.base.domain.entities.LceStateGeneric

object ShopsErrorMapper : (Throwable) -> ShopsModelImpl.Action {

    override fun invoke(error: Throwable): ShopsModelImpl.Action {
        return ShopsModelImpl.Action.ShopsUpdated(LceStateGeneric.Error(error))
    }
}
