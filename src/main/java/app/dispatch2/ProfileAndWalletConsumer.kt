/*
 * Implements an RxJava Consumer whose accept carries out one of nine actions chosen by the fixed
 * branch number: view updates, shop location scheduling, paging state, catalog config, a slide
 * count, login session data and wallet caching. Each branch casts target and value to its own
 * types, so a mismatch throws ClassCastException. Any number above 7 falls through to a settings
 * presenter call that ignores value.
 */
package app.dispatch2

import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.widget.RatingBar

import com.selsalix.domain_price_checker.shop_select.ShopsModelImpl

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

import retrofit2.Response

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.datasource.ShowcaseDataSource
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginResponse
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.domain.entities.pagination.Pageable
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsPresenter

/** Hands each value to [target], in the way selected by [branch]. */
class ProfileAndWalletConsumer(
    val target: Any,
    val branch: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (branch) {
            0 -> { (target as MenuItem).setIcon(value as Drawable) }
            1 -> { (target as RatingBar).setRating(value as Float) }
            // Wraps the GeoPoint in an UpdateUserLocation request and leaves the scheduling to the
            // shops model.
            2 -> {
                (target as ShopsModelImpl).scheduleRequest(
                    ShopsModelImpl.ShopModelRequest.UpdateUserLocation(value as GeoPoint)
                )
            }
            3 -> {
                (target as ShowcaseDataSource).apply {
                    // Only the three paging numbers are forwarded as Content. The response's other
                    // fields are not passed on here.
                    stateRelay.accept(
                        LceStateGeneric.Content(
                            Pageable(
                                pageNumber = (value as MiddlewareShowcaseResponseNM).pageable.pageNumber,
                                pageSize = value.pageable.pageSize,
                                totalElements = value.pageable.totalElements
                            )
                        )
                    )
                }
            }
            // Saves the name of the first service whose id is go. If no service matches, nothing
            // is saved.
            4 -> {
                (target as SparGoCatalogModelImpl).apply {
                    (value as MarketPlace).services.find { it.serviceId == MarketPlaceService.ServiceId.go }?.let {
                        marketPlaceConfig.saveSparGoShopName(it.serviceName)
                    }
                }
            }
            // Writes the slide count into the shared IntRef, counting null slides as 0. For
            // example, a story with 3 slides sets element to 3.
            5 -> { (target as Ref.IntRef).element = (value as Story)
                .slides?.size ?: 0 }
            6 -> {
                (target as ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl).apply {
                    // A missing X-Session-id header does not throw, because orEmpty replaces the
                    // null.
                    sessionToken = (value as Response<*>).headers().get("X-Session-id").orEmpty()

                    // A null body, data, user or id sets userId to 0.
                    userId = (value
                        .body() as SmartKitLoginResponse?)?.data?.user?.id ?: 0
                }
            }
            // Does the same caching as the default-bank path in MultiTargetConsumer, but tagged
            // USER_PREVIEW.
            7 -> {
                (target as WalletRepositoryImpl).appDatabase.walletAccountResultDao.replace(
                    wallet = value as WalletAccountResult,
                    cacheFrom = WalletAccountResultDB.CacheFrom.USER_PREVIEW
                )
            }
            else -> {
                (target as ProfileSettingsPresenter).amplitude.updateSex()
            }
        }
    }
}
