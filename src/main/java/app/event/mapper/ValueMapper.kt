/*
 * Turns a single untyped RxJava value into a screen event, a state wrapper or a domain model, and
 * the integer given at construction picks one of thirty conversions (0 to 28 plus a default). Many
 * branches only check the input type with a cast and then emit a constant, so the value itself is
 * dropped. Others wrap the value or convert it through an extension mapper. A wrong input class
 * throws ClassCastException at once. Generic wrappers pass through uncheckedCast, which cannot
 * check type arguments because of erasure, so a mismatch only fails later, where the wrapped
 * content is read.
 */
package app.event.mapper

import androidx.paging.PagingSource
import com.selsalix.ui_price_checker.ViewDestroyed
import com.selsalix.ui_price_checker.shop_scan.ReturnToMainScreen
import com.selsalix.ui_scan_and_go.coupons.OnFetchCardBalance
import com.selsalix.ui_scan_and_go.onboarding.GoToScanAndGo
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ClearProductBucket
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.GoToProductScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.step_one.CloseClearDialog
import com.selsalix.ui_scan_and_go.step_one.GoToSecondStep
import com.selsalix.ui_scan_and_go.step_two.GetAvailableMethods
import go.favorites.LastPageRetryClicked
import go.orderdetail.ScreenAction
import go.productlist.PickAddressDialogButton
import go.productlist.ShippingAddressUpdatedState
import go.shoppingcart.AddressSuggestUpdatedState
import go.shoppingcart.CouponState
import go.web.ReceivedError
import io.reactivex.functions.Function
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.CheckUpdateResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.BlockCardResponseNM
import ru.ralvodex.dallavik.data.network.models.raltalix.RaltalixNewsNM
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCollectionDB
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState
import ru.ralvodex.dallavik.domain.shop.shoppingcart.CouponOperation
import ru.ralvodex.dallavik.domain.wallet.Action
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.raltalix.toDomain

// The mapped values arrive untyped, so the target's type arguments can only be assumed.
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T

/** Maps a single stream value; [type] selects which mapping is applied. */
class ValueMapper(val type: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Every value outside 0 to 28 falls to the else branch and must then be a ShoppingCartNM.
        when (type) {
            0 -> {
                // let ignores its argument here, so the cast only validates the input before the
                // singleton event is returned.
                return (t as Unit).let { ViewDestroyed }
            }
            1 -> {
                return (t as Unit).let { ReturnToMainScreen }
            }
            2 -> {
                // The is-check covers only LceStateGeneric itself; its content and error types are
                // never checked.
                return (t as LceStateGeneric<*, *>).let { OnFetchCardBalance(uncheckedCast(it)) }
            }
            3 -> {
                return (t as Unit).let { GoToScanAndGo }
            }
            4 -> {
                return (t as Unit).let { ClearProductBucket }
            }
            5 -> {
                return (t as ProductBucketState.Product).let {
                    GoToProductScreen(it)
                }
            }
            6 -> {
                return (t as Unit).let { CloseClearDialog }
            }
            7 -> {
                return (t as Unit).let { GoToSecondStep }
            }
            8 -> {
                return (t as LceStateGeneric<*, *>).let {
                    GetAvailableMethods(
                        uncheckedCast(it)
                    )
                }
            }
            9 -> {
                return (t as Unit).let {
                    LastPageRetryClicked
                }
            }
            10 -> {
                return (t as LceStateGeneric<*, *>).let {
                    ScreenAction.PaymentMethodsStateUpdated(uncheckedCast(it))
                }
            }
            11 -> {
                return (t as Unit).let {
                    ScreenAction.ExpandProductsClicked
                }
            }
            12 -> {
                return (t as Unit).let {
                    go.ordering.ScreenAction.CustomerDialogErrorRetry
                }
            }
            13 -> {
                return (t as LceStateGeneric<*, *>).let { ShippingAddressUpdatedState(uncheckedCast(it)) }
            }
            14 -> {
                return (t as Unit).let { PickAddressDialogButton }
            }
            15 -> {
                // The first element may be null or a state, while the second must be a non-null
                // CouponOperation, or the cast throws.
                return (t as Pair<*, *>).let {
                    CouponState(
                        uncheckedCast(it.first as LceStateGeneric<*, *>?),
                        it.second as CouponOperation
                    )
                }
            }
            16 -> {
                return (t as LceStateGeneric<*, *>).let { AddressSuggestUpdatedState(uncheckedCast(it)) }
            }
            17 -> {
                return (t as Boolean).let { ReceivedError(it) }
            }
            18 -> {
                // The Unit input is discarded and the Int 7 is always emitted.
                return (t as Unit).let { 7 }
            }
            19 -> {
                // A null status is replaced by MANDATORY's own name, so it resolves to MANDATORY.
                // A status that matches no constant name exactly, letter case included, makes
                // valueOf throw and is also mapped to MANDATORY. For example, a status "X" that
                // names no constant ends up as CheckUpdateState.MANDATORY with the response text
                // unchanged.
                return (t as CheckUpdateResponseNM).let { response ->
                    val state = try {
                        CheckUpdateState.valueOf(response.status ?: CheckUpdateState.MANDATORY.name)
                    } catch (e: IllegalArgumentException) {
                        CheckUpdateState.MANDATORY
                    }
                    CheckUpdateResponse(state, response.text)
                }
            }
            20 -> {
                // The list elements are not checked against the type Sales expects.
                return (t as List<*>).let { Sales(uncheckedCast(it)) }
            }
            21 -> {
                // A category list always becomes a successful Kotlin Result, and this branch never
                // produces a failure.
                return (t as MainCategoryList).let { Result.success(it) }
            }
            22 -> {
                // The cart contents are ignored; any ShoppingCart maps to true.
                return (t as ShoppingCart).let { true }
            }
            23 -> {
                // The Long value is dropped, so every tick yields the same reset action.
                return (t as Long).let {
                    Action.UpdateResetErrors
                }
            }
            24 -> {
                return (t as Throwable).let {
                    // The error result is typed with Any for both key and value, whatever the
                    // paging source declares.
                    PagingSource.LoadResult.Error<Any, Any>(it)
                }
            }
            25 -> {
                return (t as ChequeResponseNM).let { it.toDomainModel() }
            }
            26 -> {
                return (t as RaltalixNewsNM).toDomain()
            }
            27 -> {
                // The response body is ignored; any block response maps to the BLOCK status code.
                return (t as BlockCardResponseNM).let {
                    Profile.CardStatusCode.BLOCK
                }
            }
            28 -> {
                return (t as PromotionCollectionDB).let { db -> db.toDomain() }
            }
            else -> {
                return (t as ShoppingCartNM).toDomainModel()
            }
        }
    }
}
