/*
 * A singleton supplier that returns the DoNothing action on every call and needs no input or
 * state.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl

internal object DoNothingSupplier : () -> ProductBucketScreenModelImpl.Action {
  override fun invoke(): ProductBucketScreenModelImpl.Action {
    return ProductBucketScreenModelImpl.Action.DoNothing
  }
}
