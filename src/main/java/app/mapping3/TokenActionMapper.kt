package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * Wraps the token state without reading it; any payload type fits.
 */
object TokenActionMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(token: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action {
    return ProductBucketScreenModelImpl.Action.TokenAction(token)
  }
}
