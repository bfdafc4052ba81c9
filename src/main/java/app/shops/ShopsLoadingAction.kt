/*
 * Takes no input and builds a new ShopsUpdated action carrying a Loading LCE state on each call.
 */
package app.shops

import com.selsalix.domain_price_checker.shop_select.ShopsModelImpl

import ru.ralvodex.base.domain.entities.LceStateGeneric

object ShopsLoadingAction : () -> ShopsModelImpl.Action {

    override fun invoke(): ShopsModelImpl.Action {
        return ShopsModelImpl.Action.ShopsUpdated(LceStateGeneric.Loading())
    }
}
