/*
 * Converts a value from a reactive stream into another value, using the conversion picked by the
 * integer given at construction. It is an RxJava Function, so it can be passed to operators such
 * as map. Each code casts the input to the type its branch expects, so a stream that emits any
 * other type throws ClassCastException. Many codes take a Unit signal and emit a fixed event
 * object. Others wrap the input in an event, reshape a state, or run a network-to-domain mapper.
 */
package app.mappers

import com.selsalix.ui_price_checker.BackDropCanceled
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.product.OnBackPressed
import com.selsalix.ui_scan_and_go.step_one.GoToProductScreen
import com.selsalix.ui_scan_and_go.step_two.CheckOrderStatus
import com.selsalix.ui_scan_and_go.step_two.GoToFirstStep
import com.selsalix.ui_scan_and_go.step_two.LeaveOldEmail
import com.selsalix.ui_scan_and_go.step_two.PaymentMethodRemoved
import com.selsalix.ui_scan_and_go.step_two.models.PaymentMethodUi
import go.favorites.PickAddressDialogDismissed
import go.order.ScreenAction
import go.productlist.ProductItemSelectedEvent
import go.shoppingcart.ChangeProductQuantity
import go.shoppingcart.MyAddressesClicked
import go.web.PageFinished
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.bonuses.TransferBonusesResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.PurchaseHistoryResponseNMMW
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListDefaultNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ManzanaResNM
import ru.ralvodex.dallavik.data.network.models.sale.PromotionItemNM
import ru.ralvodex.dallavik.data.storage.db.models.ProfileLevelDB
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ProductQuantity
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailAction
import ru.ralvodex.dallavik.repository.datamappers.bonuses.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.profile.toDomainModel

/**
 * resultType is fixed for the mapper's lifetime. Codes 0 to 28 each select one branch, and any
 * other value, including a negative one, falls through to the promotion branch.
 */
class ActionMapper(@JvmField val resultType: Int) : Function<Any, Any?>{

    /**
     * The input parameter is non-null Any, so a null input is rejected before the when runs.
     */
    override fun apply(input: Any): Any? {
        var result: Any? = null
        when(resultType) {
            0 -> result = (input as ManzanaResNM).toDomainModel()
            // Here the Unit cast only checks the input type; the emitted object ignores the input.
            1 -> result = (input as Unit).let { BackDropCanceled }
            2 -> result = (input as Unit).let { OnBackPressed }
            3 -> result = GoToProductScreen(input as ProductBucketState.Product)
            4 -> result = (input as Unit).let { GoToFirstStep }
            5 -> result = PaymentMethodRemoved(input as PaymentMethodUi)
            6 -> result = (input as Unit).let { CheckOrderStatus }
            7 -> result = (input as Unit).let { LeaveOldEmail }
            8 -> result = (input as Unit).let { PickAddressDialogDismissed }
            // The Boolean from the stream is passed unchanged into the tab event.
            9 -> result = ScreenAction.TabSelected(input as Boolean)
            10 -> result = (input as Unit).let { ScreenAction.GoToCatalog }
            // Keeps loading and error, replaces any loaded list with Unit
            11 -> result = (input as LceStateGeneric<*, *>).let { state ->
                LceStateGeneric(state.isLoading, if (state.content != null) Unit else null, state.error)
            }
            // This branch uses the order-detail ScreenAction, which is a different type from the
            // go.order ScreenAction imported above.
            12 -> result = (input as Unit).let { go.orderdetail.ScreenAction.RatingDialogDismiss }
            13 -> {
                // The cast only checks that the input is a Triple. A component that is not a
                // String fails when it is passed on as a String.
                val (first, second, third) = input as Triple<String, String, String>
                result = go.ordering.ScreenAction.AddressDetailsChanged(first, second, third)
            }
            14 -> result = (input as Unit).let { go.ordering.ScreenAction.PaymentMethodDialogButton }
            15 -> result = go.ordering.ScreenAction.ShowInfoDialog(input as Boolean)
            16 -> result = ProductItemSelectedEvent(input as ProductItem)
            // The first element may be any Number and is narrowed with toInt, so 3L becomes 3 and
            // 2.7 becomes 2.
            17 -> result = (input as Pair<*, *>).let { pair ->
                go.sharedcart.ScreenAction.ProductCheckboxChanged((pair.first as Number).toInt(), pair.second as Boolean)
            }
            18 -> result = (input as Unit).let { MyAddressesClicked }
            19 -> result = ChangeProductQuantity(input as ProductQuantity)
            20 -> result = PageFinished(input as String)
            // Every Unit input produces the Int 4, not an event object.
            21 -> result = (input as Unit).let { 4 }
            // Returns the second element of any Pair as it is, so a null second element gives a
            // null result.
            22 -> result = (input as Pair<*, *>).second
            // Returns the nested list itself rather than a new list.
            23 -> result = (input as PurchaseListDefaultNM).data.list
            // The Throwable arrives as an ordinary value and is wrapped as an Error state inside a
            // loading-update action.
            24 -> result = OrderDetailAction.ContentLoadingUpdated(LceStateGeneric.Error(input as Throwable))
            // Drops slides without a background
            25 -> result = (input as Story).let { story ->
                story.copy(slides = story.slides?.filter { !it.background.isNullOrBlank() })
            }
            26 -> result = (input as PurchaseHistoryResponseNMMW).toDomainModel(false)
            27 -> result = (input as TransferBonusesResponseNM).toDomainModel()
            // Maps each stored level in order, so an empty list gives an empty list.
            28 -> result = (input as List<ProfileLevelDB>).map { it.toDomainModel() }
            else -> result = (input as PromotionItemNM).data.item?.toDomain()
        }

        // The result is null for code 22 with a null second element, or in the fallback branch
        // when the item is missing. RxJava 2 operators such as map treat a null result as an
        // error.
        return result
    }
}
