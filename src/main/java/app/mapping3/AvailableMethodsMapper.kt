package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Wraps every state unchanged, whatever its status; no filtering happens here.
 */
object AvailableMethodsMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.AvailableMethods(LceStateGeneric)
}
