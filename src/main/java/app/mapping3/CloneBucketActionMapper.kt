package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Wraps the state unchanged; the star projection accepts a state of any payload type.
 */
object CloneBucketActionMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(update: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.CloneBucketAction(update)
}
