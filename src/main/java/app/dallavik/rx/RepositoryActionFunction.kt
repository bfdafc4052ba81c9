/*
 * Holds four unrelated steps behind one Function<Any, Any>; kind picks the step and fixes what
 * first, second and the incoming value are cast to. Kinds 0 and 3 return a network stream and kind
 * 1 returns a Single. Kind 2 writes banners to the database synchronously inside apply and returns
 * Unit, so that work runs on whichever thread invokes the function.
 */
package app.dallavik.rx

import androidx.work.ListenableWorker
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.dallavik.data.network.models.banners.BannersResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayRequestNM
import ru.ralvodex.dallavik.data.network.models.sale.personal.PersonalPromotionNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePoints
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.userstate.BonusesChange
import ru.ralvodex.dallavik.periodictask.lastBonuses
import ru.ralvodex.dallavik.periodictask.plusBonuses
import ru.ralvodex.dallavik.repository.banners.BannersRepositoryImpl
import ru.ralvodex.dallavik.repository.banners.toBannerDB
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.shop.GoOrderRepositoryImpl
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository
import timber.log.Timber
import work.DefaultResultSupplier

/**
 * Kind 0 loads personal promotions, kind 1 saves changed bonuses,
 * kind 2 stores fetched banners, any other kind pays an order.
 */
class RepositoryActionFunction(
        @JvmField val kind: Int,
        @JvmField val first: Any,
        @JvmField val second: Any
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> {
            val server = first as KdPayServerImpl
            val manzanaLoyaltyId = second as String
            val state = value as SmartKitAuthState
            // Typed explicitly so the error branch and the request branch share
            // Single<PersonalPromotionNM>. A guest state fails the stream with a bare Exception
            // instead of calling the server.
            val single: Single<PersonalPromotionNM> = if (state is SmartKitGuestState) {
                Single.error(Exception())
            } else {
                server.api
                    .getPersonalPromotions(
                            manzanaLoyaltyId,
                            state.userId,
                            server.appInfo.getPlatform(),
                            server.appInfo.getAppVersion(true),
                            server.appInfo.getScreenSize()
                    )
                    .subscribeOn(server.schedulers.io)
            }
            single
        }
        1 -> {
            val userStateRepository = first as UserStateRepository
            val middlewareRepository = second as MiddlewareRepository
            val bonusesChange = value as BonusesChange
            if (bonusesChange.isChange) {
                // Both values are derived from the change before saveBonuses stores newBonuses.
                val plus = plusBonuses(bonusesChange)
                val last = lastBonuses(bonusesChange)
                Timber.tag("SparWork").d("Save bonuses")
                userStateRepository.saveBonuses(bonusesChange.newBonuses)
                // toSingle turns the completion into a Single whose value comes from
                // DefaultResultSupplier.
                middlewareRepository.points(MiddlewarePoints(plus, last)).toSingle(DefaultResultSupplier())
            } else {
                Timber.tag("SparWork").d("Bonuses is actual")
                // An unchanged bonus state triggers no save and no network call, and reports
                // success at once.
                Single.just(ListenableWorker.Result.success())
            }
        }
        2 -> {
            val repository = first as BannersRepositoryImpl
            val bannerType = second as String
            val response = value as BannersResponseNM
            // setAllNonExistant runs before the inserts and removeNonExistant after them, both
            // with the same flag. bannerType "main" gives true and any other string gives false;
            // the same flag sets displayOnMain below.
            repository.database.bannersDao.setAllNonExistant(bannerType == "main")
            val banners = response.banners
            val database = repository.database
            // A null banner list skips the inserts, but removeNonExistant still runs.
            if (banners != null) {
                for (banner in banners) {
                    // Each banner is built from the stored row fetched by its id, with a null id
                    // looked up as 0. If that lookup or the conversion throws, the banner is built
                    // without a stored row.
                    val bannerDB = try {
                        val bannersDao = database.bannersDao
                        val id = banner.Id
                        banner.toBannerDB(bannersDao.fetchOne(id ?: 0), bannerType == "main")
                    } catch (e: Throwable) {
                        banner.toBannerDB(displayOnMain = bannerType == "main")
                    }
                    database.bannersDao.add(bannerDB)
                }
            }
            database.bannersDao.removeNonExistant(bannerType == "main")
            Unit
        }
        else -> {
            val repository = first as GoOrderRepositoryImpl
            val orderPay = second as OrderPay
            val request = value as OrderPayRequestNM
            // Only the order id is taken from OrderPay; the incoming value is passed as the
            // request.
            repository.westpowerApi.payOrder(orderPay.id, request)
        }
    }
}
