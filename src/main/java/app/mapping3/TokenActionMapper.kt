/*
 * Wraps an LceStateGeneric carrying a String into a TokenAction, passing the state through
 * unchanged and never reading the string itself.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

internal object TokenActionMapper : (LceStateGeneric<String, Throwable>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(token: LceStateGeneric<String, Throwable>): ProductBucketScreenModelImpl.Action {
    return ProductBucketScreenModelImpl.Action.TokenAction(token)
  }
}
