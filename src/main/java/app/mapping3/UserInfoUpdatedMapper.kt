package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import ru.ralvodex.base.domain.entities.LceStateGeneric

/**
 * The state is wrapped unchanged; its status is not checked here.
 */
object UserInfoUpdatedMapper : (LceStateGeneric<*>) -> ProductBucketScreenModelImpl.Action {
  override fun invoke(lceUserInfoState: LceStateGeneric<*>): ProductBucketScreenModelImpl.Action = ProductBucketScreenModelImpl.Action.UserInfoUpdatedAction(lceUserInfoState)
}
