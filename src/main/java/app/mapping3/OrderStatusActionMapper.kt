/*
 * Wraps an LceStateGeneric of OrderStatus into an OrderStatusAction unchanged;
 * PurchaseActionMapper takes the same input type but yields a PurchaseAction, so choosing the
 * mapper chooses the action.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.OrderStatus

internal object OrderStatusActionMapper : (LceStateGeneric<OrderStatus, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<OrderStatus, Throwable>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.OrderStatusAction(LceStateGeneric)
}
