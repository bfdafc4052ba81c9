/*
 * Wraps a nullable product-info LCE state in the price controller's
 * GetInfoAboutProductUsingProductIdAction. Because it is an object, this one stateless instance
 * can be passed anywhere a function from that state to the action is expected.
 */
package app.pricecontroller

import com.selsalix.domain_scan_and_go.price_controller.ScanAndGoPriceControllerModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import com.selsalix.domain_scan_and_go.price_controller.ProductInfo

object ProductInfoMapper :
    Function1<LceStateGeneric<ProductInfo, Throwable>?, ScanAndGoPriceControllerModelImpl.Action.GetInfoAboutProductUsingProductIdAction> {

    /**
     * A null state is passed into the action unchanged.
     */
    override fun invoke(state: LceStateGeneric<ProductInfo, Throwable>?): ScanAndGoPriceControllerModelImpl.Action.GetInfoAboutProductUsingProductIdAction {
        return ScanAndGoPriceControllerModelImpl.Action.GetInfoAboutProductUsingProductIdAction(state)
    }
}
