package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Same result as PurchaseActionMapper: the state goes into PurchaseAction untouched.
 */
object PurchaseActionAltMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action {
    return ProductBucketScreenModelImpl.Action.PurchaseAction(LceStateGeneric)
  }
}
