/*
 * Wraps an LceStateGeneric of Method lists into an AvailableMethods action, passing the state
 * through unchanged; as a function-typed singleton it fits wherever a matching mapping function is
 * expected.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.Method

internal object AvailableMethodsMapper : (LceStateGeneric<List<Method>, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(LceStateGeneric: LceStateGeneric<List<Method>, Throwable>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.AvailableMethods(LceStateGeneric)
}
