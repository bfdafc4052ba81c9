/*
 * Turns each value reaching an RxJava map step into a screen action, a deeplink or an Optional
 * profile, with the conversion fixed per instance by the integer tag given at construction. The
 * tag is the only state, so one instance can be reused across streams that need the same
 * conversion. Many tags ignore the input and return a fixed action object. The rest cast the input
 * to the domain type that tag expects, then wrap it in an action or read one field from it.
 */
package app.catalog.go

import io.reactivex.functions.Function
import java.util.Optional
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.BackPressed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.ShoppingCartLiveUpdated
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction as SearchScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.DialogsDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.OpenCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.RefreshShippingCart
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ResetAllFilters
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.BarcodeSearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.DeliveryChangePositiveButton
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.ContactChoiceClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.BannerEvaluationClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.CancelOrderResult
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.OnErrorRetry

/**
 * Maps view events to screen actions; the mapping used is chosen by [tag].
 */
class ActionMapper(
    private val tag: Int
) : Function<Any, Any?> {
    /**
     * Every call takes the branch for tag. If a branch casts its input and the input has the wrong
     * class, apply throws ClassCastException, and inside an RxJava map that ends the stream with
     * an error.
     */
    override fun apply(any: Any): Any? {
        return when(tag) {
            0 -> {
                BackPressed
            }
            1 -> {
                ShoppingCartLiveUpdated(shoppingCart = any as ShoppingCartLive)
            }
            2 -> {
                ScreenAction.ToMuchProductsDialogDismissed
            }
            3 -> {
                // The generic cast is checked only against LceStateGeneric itself, because type
                // arguments are erased. A state with other type arguments passes here and fails
                // only later, where its content or error is read as Unit or String.
                ScreenAction.ShoppingCartLoading(
                    lceStateUi = any as LceStateGeneric<Unit, String>
                )
            }
            4 -> {
                SearchScreenAction.ShoppingCartLoadingState(
                    lce = any as LceStateGeneric<Unit, String>
                )
            }
            5 -> {
                SearchScreenAction.SearchInputCleared
            }
            6 -> {
                // The search text must be a String, so a CharSequence input of any other class
                // fails at this cast.
                SearchScreenAction.AddressSearchInput(any as String)
            }
            // Returns the deeplink field itself rather than an action, so code downstream receives
            // that value directly; tag 23 returns the same value.
            7 -> {
                (any as DeeplinkData).deeplink
            }
            8 -> {
                val category = any as MainCategory
                OpenCategory(
                    id = category.id,
                    context = category.context,
                    isAlcohol = category.isAlcohol
                )
            }
            9 -> {
                DialogsDismissed
            }
            10 -> {
                RefreshShippingCart
            }
            // Returns the profile wrapped in an Optional, empty when the state holds no content
            // (loading or error), so the map never gets null and the stream goes on.
            11 -> {
                Optional.ofNullable((any as LceStateGeneric<Profile, Throwable>).content)
            }
            12 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction.AgeRestrictionDialogNegativeButton
            }
            13 -> {
                ResetAllFilters
            }
            14 -> {
                // The qualified name keeps this productlist OpenCategory apart from the home
                // OpenCategory imported above, which tag 8 builds from a MainCategory.
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.OpenCategory(
                    category = any as SimpleCategory
                )
            }
            15 -> {
                BarcodeSearchClicked
            }
            16 -> {
                DeliveryChangePositiveButton
            }
            17 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.UserAgeValidationStateChanged(
                    userAgeValidationState = any as UserAgeValidationState
                )
            }
            18 -> {
                // asLceState takes its type arguments from the declared type of the lce parameter,
                // so none are written here. Like the direct casts, it checks only that the input
                // is an LceStateGeneric.
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.ShoppingCartItemsUpdateState(
                    lce = any.asLceState()
                )
            }
            19 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.CategoryClicked(
                    simpleCategory = any as SimpleCategory
                )
            }
            20 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SectionUnavailablePositiveButton
            }
            21 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.SharedCartState(
                    state = any.asLceState()
                )
            }
            22 -> {
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.ShoppingCartLoadingUpdated(
                    lce = any as LceStateGeneric<Unit, String>
                )
            }
            23 -> {
                (any as DeeplinkData).deeplink
            }
            24 -> {
                NewsErrorClear
            }
            25 -> {
                // Qualified because the addresssearch NewsErrorClear used by tag 24 is imported
                // under the same simple name.
                ru.ralvodex.dallavik.ui.shop.mvi.delivery.NewsErrorClear
            }
            26 -> {
                ContactChoiceClicked
            }
            27 -> {
                CancelOrderResult(
                    state = any.asLceState()
                )
            }
            28 -> {
                BannerEvaluationClicked
            }
            else -> {
                // Reached for tag 29 and above and for every negative tag, so a tag with no branch
                // of its own yields OnErrorRetry instead of throwing.
                OnErrorRetry
            }
        }
    }
}

// Unchecked cast whose content type is taken from the expected parameter type.
@Suppress("UNCHECKED_CAST")
private fun <T, E> Any.asLceState(): LceStateGeneric<T, E> = this as LceStateGeneric<T, E>
