/*
 * Wraps an LceStateGeneric of OrderStatus into a PurchaseAction, passing the state through
 * untouched; the same input given to OrderStatusActionMapper would yield an OrderStatusAction
 * instead.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

internal object PurchaseActionMapper : (LceStateGeneric<OrderStatus, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<OrderStatus, Throwable>): ProductBucketScreenModelImpl.Action {
    return ProductBucketScreenModelImpl.Action.PurchaseAction(LceStateGeneric)
  }
}
