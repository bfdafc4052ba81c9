/*
 * Wraps a banner-list loading state, unchanged, into the banners model's update action, so a
 * stream of states can be mapped straight into actions.
 */
package app.banners

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.banners.BannersModelImpl
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel

object BannersStateMapper : (LceStateGeneric<List<BannerModel>, Throwable>) -> BannersModelImpl.Action.UpdateBannersState {

    override fun invoke(state: LceStateGeneric<List<BannerModel>, Throwable>) = BannersModelImpl.Action.UpdateBannersState(state)
}
