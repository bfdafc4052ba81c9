/*
 * Turns a value arriving from a reactive stream into the object a screen handles, most often a UI
 * action, using one of a fixed set of conversions chosen by the index given at construction.
 * Indices 0 to 28 each have their own branch, and any other index falls to the last branch. Each
 * apply call casts v to the type its branch needs and wraps it, or ignores v and returns a
 * singleton action. An input of the wrong runtime type for the chosen index throws
 * ClassCastException at the cast.
 */
package app.ui.actions

import io.reactivex.functions.Function
import java.util.Optional

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.FilterTextClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductDecrementEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SortDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.Refresh
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSaved
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ChangeEntrance
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ProgressFormUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.help.Retry
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.GooglePayResult
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.LoadingState
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailScreen
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.FormSubmitted
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.CouponConfirmDeleteIntent
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.DeleteProductWithConfirm
import ru.ralvodex.dallavik.ui.wallet.mvi.information.ScreenActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction

// Lets the call site infer the concrete LceStateGeneric type the target constructor expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

/**
 * The index is a private val, so one instance produces the same kind of result on every call.
 */
class ActionMapper2(private val index: Int
                    ) : Function<Any, Any?> {
    /**
     * Nothing is kept between calls. The casts to generic LceStateGeneric types are erased, so
     * wrong type arguments are not caught here and only fail later, where the wrapped state's
     * content is read.
     */
    override fun apply(v: Any): Any? {
        return when(index) {
            // Branches that return an object ignore v entirely, so any non-null value, such as a
            // click event, works.
            0 -> {
                CameraPermissionGranted
            }
            1 -> {
                ScreenAction.DeliveryChangeNegativeButton
            }
            2 -> {
                FilterTextClicked(v as String)
            }
            3 -> {
                ProductDecrementEvent(v as ProductItem)
            }
            4 -> {
                SortDialogDismissed
            }
            5 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.NavigateToShoppingCart
            }
            // Unlike the other branches, this yields the content itself rather than an action,
            // wrapped in an Optional that is empty whenever the content is null, so the map never
            // gets null.
            6 -> {
                // For example, a state whose content is a Profile gives Optional.of(profile),
                // while content of any other non-null type throws ClassCastException at this cast.
                Optional.ofNullable((v as LceStateGeneric<*, *>).content as Profile?)
            }
            7 -> {
                Refresh
            }
            8 -> {
                // The target type of uncheckedCast is inferred from the parameter type of
                // AddressSaved, and the same holds for the other LceStateGeneric branches.
                AddressSaved((v as LceStateGeneric<*, *>).uncheckedCast())
            }
            9 -> {
                ProgressFormUpdated((v as LceStateGeneric<*, *>).uncheckedCast())
            }
            10 -> {
                ChangeEntrance(v as String)
            }
            11 -> {
                ru.ralvodex.dallavik.ui.shop.mvi.delivery.Refresh
            }
            12 -> {
                Retry
            }
            13 -> {
                LoadingState((v as LceStateGeneric<*, *>).uncheckedCast())
            }
            14 -> {
                // v must already be the screen's own GooglePayResult type, which is rewrapped in
                // the action of the same name.
                GooglePayResult(v as OrderDetailScreen.GooglePayResult)
            }
            15 -> {
                ReplacementOptionsUpdated((v as LceStateGeneric<*, *>).uncheckedCast())
            }
            16 -> {
                FormSubmitted((v as LceStateGeneric<*, *>).uncheckedCast())
            }
            17 -> {
                CouponConfirmDeleteIntent
            }
            18 -> {
                DeleteProductWithConfirm(v as Boolean)
            }
            19 -> {
                // A boxed Integer is required; a Long or any other Number type throws
                // ClassCastException here.
                ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.RatingSelected(v as Int)
            }
            20 -> {
                ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction.CloseDialogPositive
            }
            21 -> {
                ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.DialogDismissed
            }
            22 -> {
                ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.Attached
            }
            23 -> {
                ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.WriteToSupportClicked
            }
            24 -> {
                ScreenActions.Refresh
            }
            25 -> {
                // The Boolean is passed through unchanged, so true stays true.
                ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions.CheckUpdate(v as Boolean)
            }
            26 -> {
                ConfirmAuthAction.CancelAction
            }
            27 -> {
                ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.DeeplinkEvent(v as Deeplink)
            }
            28 -> {
                ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.Support
            }
            else -> {
                // Covers index 29 and every other unlisted index, so v must be an LceStateGeneric<*, *>
                // for all of them.
                ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.UpdateOperations((v as LceStateGeneric<*, *>).uncheckedCast())
            }
        }
    }
}
