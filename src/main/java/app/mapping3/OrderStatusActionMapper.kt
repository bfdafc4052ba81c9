package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * The star projection lets one mapper accept states of any payload type.
 */
object OrderStatusActionMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.OrderStatusAction(LceStateGeneric)
}
