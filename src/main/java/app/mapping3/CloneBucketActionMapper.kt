/*
 * Wraps an LceStateGeneric of CloneBucket into a CloneBucketAction without inspecting it; as a
 * function-typed singleton it fits wherever a matching mapping function is expected.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import com.selsalix.domain_scan_and_go.product_bucket.CloneBucket

internal object CloneBucketActionMapper : (LceStateGeneric<CloneBucket, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(update: LceStateGeneric<CloneBucket, Throwable>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.CloneBucketAction(update)
}
