/*
 * Maps one value to another for Rx operators, choosing the mapping by methodId and casting target
 * to the object whose members that mapping reads. Each instance is bound to one target and one id,
 * so the same class serves many unrelated pipelines. In those pipelines, presenters turn
 * LceStateGeneric values into UI states, repositories start network or storage calls, and models
 * build request items. The casts of target and v are not checked against methodId, so a mismatched
 * pair fails with ClassCastException when apply runs, not when the instance is built.
 */
package app.dallavik.dispatch

import com.galnedex.wallet.rx.utils.Lce
import go.orderdetail.GoOrderDetailPresenter
import go.shoppingcart.GoShoppingCartPresenter
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopChangeRequest
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareAppOpenedNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareSalesNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CouponNM
import ru.ralvodex.dallavik.data.storage.db.models.ProfileInfoDB
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.entities.userstate.BonusesChange
import ru.ralvodex.dallavik.domain.main.RProcModelImpl
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModelImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.ShoppingCartModelImpl
import ru.ralvodex.dallavik.repository.datamappers.sale.toDB
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.profile.toDomainModel
import ru.ralvodex.dallavik.repository.sale.SaleRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryShopRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl
import ru.ralvodex.dallavik.repository.userstate.UserStateRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.CardDetailsPresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletPresenter
import ru.ralvodex.dallavik.ui.history.mvi.cheque.PurchaseChequePresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsPresenter

/**
 * target is the object a branch reads, and methodId picks the branch; any id outside 0 to 19 takes
 * the final else branch.
 */
class MappingFunction(val target: Any, val methodId: Int) : Function<Any, Any> {

    /**
     * v is the upstream value, and its expected type depends on methodId; several branches return
     * the result of a repository, API or model call rather than a plain mapped value.
     */
    override fun apply(v: Any): Any {
        when(methodId) {
            0 -> {
                // Ref.ObjectRef is a mutable holder, so replacing element here changes the Lce
                // seen by every other holder of this same reference; the updated Lce is also
                // returned.
                val target = target as Ref.ObjectRef<Lce<*>>
                val error = v as Throwable
                target.element = target.element.copy(error = error)
                return target.element
            }
            1 -> {
                val target = target as GoOrderDetailPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                // Ids 1, 2, 13, 14, 16, 17, 19 and the else branch all follow this pattern: the
                // state is converted with the presenter's resourceReader.
                return presentation.toLceStateUi(target.resourceReader)
            }
            2 -> {
                val target = target as GoShoppingCartPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
            3 -> {
                val target = target as RProcModelImpl
                // v must be a Pair whose first value is sent as currency and whose second is sent
                // as countryCode; the remaining arguments come from appInfo and deviceInfo, and a
                // missing device id is sent as an empty string.
                val (currency, countryCode) = v as Pair<String, String>
                return target.rProcRepository.getExperiments(
                    currency,
                    target.appInfo.getPlatform(),
                    1,
                    target.appInfo.getAppVersion(true),
                    target.deviceInfo.deviceId.orEmpty(),
                    countryCode,
                    target.appInfo.screenSize
                )
            }
            4 -> {
                val target = target as ShippingModelImpl
                val items = v as List<CartItem>
                // Each cart item becomes one state holding its id, current unit type and quantity,
                // kept in the same order; an empty list gives an empty list, and target is not
                // read.
                return items.map {
                    ShoppingCartItemState(it.id, it.cartProductUnit.currentType, it.quantity)
                }
            }
            5 -> {
                val target = target as ShoppingCartModelImpl
                val list = v as ShoppingCartItemStateList
                return target.shoppingCartUpdateRepository.changeMyShoppingCartItemsAndGet(list)
            }
            6 -> {
                val target = target as LaunchRepositoryImpl
                val appVersion = v as String
                // Wraps the version string in a request model and returns the server call's
                // result.
                return target.middlewareServer.appOpened(MiddlewareAppOpenedNM(appVersion))
            }
            7 -> {
                val target = target as ProfileRepositoryImpl
                val dbProfile = v as List<ProfileInfoDB>
                // With no stored profile row this falls back to synchProfileInfoStatus; otherwise
                // only the first row is used and any others are ignored.
                if (dbProfile.isEmpty()) {
                    return target.synchProfileInfoStatus()
                } else {
                    return Single.just(dbProfile.first().toDomainModel())
                }
            }
            8 -> {
                val target = target as SaleRepositoryImpl
                val middlewareSales = v as MiddlewareSalesNM
                // A null personal list counts as empty, and personal entries are saved without the
                // hasRequiredFields filter that campaigns and sets go through.
                val personal = middlewareSales.personal?.map {
                    it.toDB()
                } ?: emptyList()
                // Campaigns lacking required fields are dropped before saving, so their ids cannot
                // keep a set alive below.
                val campaigns = middlewareSales.campaigns?.filter {
                    it.hasRequiredFields
                }?.map {
                    it.toDB()
                } ?: emptyList()
                // Sets keep only the campaign ids that are among the saved campaigns; sets left without any are dropped
                val setsNM = middlewareSales.sets?.filter {
                    it.hasRequiredFields
                }?.let {
                    // Example: if the saved campaign ids are [1, 2], a set listing [2, 5] keeps
                    // [2], and a set listing only [5] ends with no campaigns and is removed.
                    val allCampaignIds = campaigns.map { campaignDB -> campaignDB.id }
                    it.map { setNM ->
                        val correctCampaignsIds = setNM.campaigns.orEmpty().filter { campaignId ->
                            allCampaignIds.contains(campaignId)
                        }

                        setNM.copy(campaigns = correctCampaignsIds)
                    }.filter { setNM ->
                        setNM.campaigns.orEmpty().isNotEmpty()
                    }
                }?.map {
                    it.toDB()
                } ?: emptyList()

                // Each table is cleared before saving, so the stored sales and sets are replaced
                // by this response rather than merged; campaigns and personal entries share
                // salesDao after a single clear.
                target.database.let {
                    it.salesDao.clear()
                    it.salesDao.save(campaigns)
                    it.salesDao.save(personal)
                    it.setDao.clear()
                    it.setDao.insert(setsNM)
                }

                // The returned Sales is rebuilt from the same DB models just saved, so it matches
                // what was stored; sort runs only after all sales and sets are added.
                return Sales()
                        .addSales(campaigns.map { it.toDomainModel() })
                        .addSales(personal.map { it.toDomainModel() })
                        .addSets(setsNM.map { it.toDomainModel() }).sort()
            }
            9 -> {
                val target = target as DeliveryRepositoryImpl
                val shoppingCart = v as ShoppingCart
                // Returns the data source's update result for the given cart.
                return target.shoppingCartDataSource.update(shoppingCart)
            }
            10 -> {
                val target = target as DeliveryShopRepositoryImpl
                val changeRequest = v as DeliveryShopChangeRequest

                // The change request is passed to the API unchanged, and the call's result is
                // returned.
                return target.api.setCurrentDeliveryShop(changeRequest)
            }
            11 -> {
                val target = target as ShoppingCartUpdateRepositoryImpl
                val promoCode = v as CouponNM

                // The coupon model is sent as is, and the API call's result is returned.
                return target.api.addCoupon(promoCode)
            }
            12 -> {
                val targetPersistence = target as UserStateRepositoryImpl
                val newBonuses = v as List<Bonus>

                // Reads the currently stored bonuses so they can be compared with the incoming
                // list.
                val oldBonusesValue = targetPersistence.userStatePersistence.bonuses

                // The first argument is true when the stored value equals the new list under ==;
                // both the old and new values are passed along.
                return BonusesChange(oldBonusesValue == newBonuses, oldBonusesValue, newBonuses)
            }
            13 -> {
                val target = target as CardBarcodePresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
            14 -> {
                val target = target as CardDetailsPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
            15 -> {
                val target = target as DocumentWalletPresenter
                val presentation = v as Unit
                // The incoming Unit is ignored; the result is a fresh connectivity check, taken
                // each time a value arrives.
                return target.connectivityService.isConnected()
            }
            16 -> {
                val target = target as PurchaseChequePresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
            17 -> {
                val target = target as GoCatalogPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
            18 -> {
                val target = target as CatalogPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                // Unlike the other presenter branches, this one uses toLceStateUiError with
                // dynamicResourceReader.
                return presentation.toLceStateUiError(target.dynamicResourceReader)
            }
            19 -> {
                val target = target as ProductListPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
            else -> {
                // Reached for methodId 20 and for any id not handled above.
                val target = target as OperationsPresenter
                val presentation = v as LceStateGeneric<*, Throwable>
                return presentation.toLceStateUi(target.resourceReader)
            }
        }
    }
}
