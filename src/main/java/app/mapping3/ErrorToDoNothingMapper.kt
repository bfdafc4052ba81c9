/*
 * Maps any Throwable to the DoNothing action, discarding the error's type and message, so every
 * failure yields the same no-op action.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl

internal object ErrorToDoNothingMapper : (Throwable) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(it: Throwable): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.DoNothing
}
