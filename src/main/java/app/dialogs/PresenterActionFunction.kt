/*
 * Packs many unrelated RxJava mapping steps into one Function, with the branch chosen by the kind
 * integer given at construction. target is the object that branch reads from, and its runtime type
 * must match the branch or the cast throws ClassCastException. Most branches convert an
 * LceStateGeneric into UI state with a presenter's resourceReader. Others filter, look up, wrap or
 * reduce values, and kinds 3 and 8 return a Single rather than a plain value.
 */
package app.dialogs

import go.orderdetail.GoOrderDetailPresenter
import go.productlist.GoProductListPresenter
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.catalog.products.filter.ProductFilter
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductFiltersAndSorting
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.domain.entities.history.filter.Filter
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputPresenter
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsPresenter
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.UpdateSelfLimits
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsPresenter
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesPresenter
import ru.ralvodex.dallavik.ui.purchases.mvi.main.UpdateLceState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterAndSortingUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadPresenter
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList

class PresenterActionFunction(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(variable: Any): Any {
        // Kinds 0 to 17 are matched exactly. Any other value, negatives included, reaches the last
        // branch, which ignores the input and builds an InitDataRequest from the UpReadPresenter's
        // params.
        return when(kind) {
            // Kind 0 passes the incoming String to the presenter's qrToEncryptedSign function and
            // returns its result as is.
            0 -> (target as GoOrderDetailPresenter).qrToEncryptedSign.invoke(variable as String)
            1 -> (variable as LceStateGeneric<*, Throwable>).toLceStateUi((target as GoProductListPresenter).resourceReader)
            // Kind 2 runs one reducer step on the model's currentState and the incoming value, and
            // returns the new state without storing it here.
            2 -> @Suppress("UNCHECKED_CAST") (target as ReactiveModel<Any, Any>).let { model -> model.reduceState(model.currentState, variable)
            }
            // Kind 3 gives guests an empty list without calling the api. Any other AuthState calls
            // getPurchases with its sessionId and contactId.
            3 -> (target as MiddlewareServerImpl).let { model ->
                val authState = (variable as AuthState)
                when (authState) {
                    is GuestState -> Single.just(emptyList<Any>())
                    else -> model.api.getPurchases(authState.sessionId, authState.contactId)
                }
            }
            // Kind 4 wraps the value in LceStateGeneric.Content before calling the target
            // function, so that function always receives a content state.
            4 -> (target as Function1<Any, Any>).invoke(LceStateGeneric.Content(variable))
            // Kind 5 ignores the input and returns the same Shop for every emission.
            5 -> target as Shop
            // Kind 6 keeps only the bonuses the filter's predicate accepts; an empty list stays
            // empty.
            6 -> (target as Filter).let { bonusFilter ->
                (variable as List<Bonus>).filter { bonusFilter.predicate(it) }
            }
            7 -> {
                (target as ProfileRepositoryImpl).let { self ->
                    val storedCard = self.cardPersistence.card()
                    return@let storedCard
                }
            }
            // Kind 8 treats target as the wanted shop id, and the first match wins: two shops with
            // id "7" give the earlier one.
            8 -> (target as String).let { shopId ->
                val list = variable as List<Shop>
                // A miss becomes Single.error with an IllegalStateException, so the failure
                // travels down the stream rather than being thrown from apply.
                list.find { it.id == shopId }?.let { Single.just(it) } ?: run {
                    Single.error(
                        IllegalStateException(
                            "Shop not found with id: $shopId"
                        )
                    )
                }
            }
            9 -> (variable as LceStateGeneric<*, Throwable>).toLceStateUi((target as PhoneInputPresenter).resourceReader)
            // Kind 10 wraps the converted state in UpdateSelfLimits. Its cast accepts any error
            // type, not only Throwable.
            10 -> (target as AccountSettingsPresenter).let { self -> val lce = variable as LceStateGeneric<*, *>; UpdateSelfLimits(state = lce.toLceStateUi(self.resourceReader))
            }
            11 -> (variable as LceStateGeneric<*, Throwable>).toLceStateUi((target as ProfileSettingsPresenter).resourceReader)
            // Kind 12 wraps the converted FuturePurchaseList state in UpdateLceState.
            12 -> UpdateLceState((variable as LceStateGeneric<FuturePurchaseList, Throwable>).toLceStateUi((target as PurchasesPresenter).resourceReader))
            13 -> (variable as LceStateGeneric<*, Throwable>).toLceStateUi((target as CatalogPresenter).resourceReader)
            // Kind 14 builds a single list for FilterAndSortingUpdated, with the transformed
            // sorting first when present, followed by the transformed filters.
            14 -> (target as ProductFilterPresenter).let { self -> val productFiltersAndSorting = variable as ProductFiltersAndSorting; productFiltersAndSorting.run {
                // A null sorting stays null here and becomes an empty list through orEmpty below.
                val sorting = sorting?.let(self.sortingTransformer)?.let(::listOf)
                // empty ranges are not shown
                val filters = filters
                        .filterNot { it is ProductFilter.Range && it.min >= it.max }
                        .map(self.filterTransformer)
                FilterAndSortingUpdated(sorting.orEmpty() + filters)
            }
            }
            // Kind 15 ignores the input and passes the wallet model's qrCodeState through
            // contentOnly.
            15 -> (target as OrderDetailPresenter).walletModel.qrCodeState.contentOnly()
            16 -> (variable as LceStateGeneric<*, Throwable>).toLceStateUi((target as ShippingPresenter).resourceReader)
            // Kind 17 does the same as kinds 1, 9, 11, 13 and 16: it only converts an
            // LceStateGeneric with the cast presenter's resourceReader.
            17 -> (target as ShoppingCartPresenter).let { presenter ->
                (variable as LceStateGeneric<*, Throwable>).toLceStateUi(presenter.resourceReader)
            }
            else -> (target as UpReadPresenter).let { self -> ScreenAction.InitDataRequest(self.params.parameters)
            }
        }
    }

}
