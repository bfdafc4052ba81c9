package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Produces the same PurchaseAction as PurchaseActionAltMapper; both wrap the state unchanged.
 */
object PurchaseActionMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action {
    return ProductBucketScreenModelImpl.Action.PurchaseAction(LceStateGeneric)
  }
}
