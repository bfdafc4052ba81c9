/*
 * Implements one RxJava Function whose behaviour is chosen by caseIndex. Each index casts the
 * stored receiver to one specific type and the input t to the type that branch expects, then
 * returns a mapped value, a UI state or a new Rx stream. Many branches turn an LceStateGeneric
 * into UI state with the receiver's resource reader. Others map network models to domain objects,
 * call an API or data source, or build product-list screen state from cart items. Receiver and
 * index are fixed at construction, so each index must be paired with a receiver of the matching
 * type, or apply throws ClassCastException.
 */
package app.dispatch.switching

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import app.functions.cardbarcode.CardBarcodeMapper
import com.google.zxing.BarcodeFormat
import com.selsalix.domain_price_checker.shop_select.Shop
import com.selsalix.repositories_price_checker.shop_select.ShopsRepositoryImpl
import go.favorites.GoFavoritesPresenter
import go.order.GoOrderHistoryPresenter
import go.orderdetail.GoOrderDetailPresenter
import go.productlist.GoProductListPresenter
import go.productlist.ProductListResult
import go.productlist.ProductListState
import go.sharedcart.GoSharedCartPresenter
import io.reactivex.Single
import io.reactivex.functions.Function
import mappers.ProfileOnboardingFunction
import models.sag.SAGShopNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.products.shoppingcart.ProductsToShoppingCartRequestNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationSendResponseNM
import ru.ralvodex.dallavik.data.network.models.middleware.DeviceDetails
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareLoggedInNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderCreationResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionsRequestNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListWithCategories
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationError
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationResult
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.notifications.NotificationsRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.OrderRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputPresenter
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferPresenter
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.history.mvi.anniversary.PurchaseAnniversaryPresenter
import ru.ralvodex.dallavik.ui.history.mvi.purchases.PurchaseHistoryPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteePresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.dialog.SelectionItem
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoPagedProductListUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productlist.list.entities.GoProductListUiState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.entities.PagedProductListUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactPresenter

/**
 * The receiver is untyped; each branch decides what it must be, from a repository or presenter to
 * a list or a function. caseIndex is read on every call to apply and is never changed.
 */
class SwitchingFunction(
    val receiver: Any?,
    val caseIndex: Int
) : Function<Any, Any> {
    /**
     * The return type is Any, so callers must know from the index whether they get a plain value,
     * a Single, an Observable or a UI state. Casts to generic types such as List, Pair or
     * LceStateGeneric are unchecked, so a wrong element type only fails later, when an element is
     * used.
     */
    override fun apply(t: Any): Any {
        return when (caseIndex) {
            0 -> (receiver as ShopsRepositoryImpl).let {
                t as List<SAGShopNM>
                // Each network shop becomes a Shop whose id is converted to text, keeping order
                // and count; an empty list gives an empty list.
                t.map { shop ->
                    Shop(
                        shop.id.toString(),
                        shop.name,
                        shop.address,
                        shop.lat,
                        shop.lon,
                        shop.openingTime,
                        shop.closingTime,
                        shop.city,
                        shop.enabled
                    )
                }
            }
            1 -> (receiver as GoFavoritesPresenter).let {
                // Case 1 and the other branches built the same way pass the presenter's
                // resourceReader to toLceStateUi, which turns the generic loading/content/error
                // state into its UI form.
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            2 -> (receiver as GoOrderHistoryPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            3 -> (receiver as GoOrderDetailPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            4 -> (receiver as GoProductListPresenter).let { presenter ->
                t as Pair<List<CartItem>, LceStateGeneric<ProductListWithCategories, Throwable>>
                val cartItems = t.first
                val productsWithCategories = t.second
                val screenState: ProductListWithCategories? = productsWithCategories.content
                // The loading flag and error are copied as they are; content is built only when
                // present, so a loading or error state without content keeps null content. For
                // duplicate productIds in the cart, associateBy keeps the last item.
                val lceState = LceStateGeneric(
                    productsWithCategories.isLoading,
                    screenState?.let { categories ->
                        val products = categories.products.map { product ->
                            // cart items are keyed by product id for the transformer
                            presenter.productItemToUiTransformer(
                                product,
                                cartItems.associateBy { it.productId }
                            )
                        }
                        // The UI result bundles the title, the category list, the mapped products
                        // and the pageable data from the same response.
                        ProductListResult(
                            GoPagedProductListUi(
                                GoProductListUiState(
                                    categories.title,
                                    categories.categories,
                                    products
                                ),
                                categories.pageable
                            )
                        )
                    },
                    productsWithCategories.error
                )
                ProductListState(lceState)
            }
            5 -> (receiver as GoSharedCartPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            6 -> (receiver as MiddlewareServerImpl).let {
                t as AuthState
                // The outgoing-invitations request is made with the session and contact ids taken
                // from the current auth state.
                it.api.invitationsOutgoing(
                    t.sessionId,
                    t.contactId
                )
            }
            // Here the receiver is a function. The incoming Throwable is wrapped in an Error state
            // and passed to it, so a failure reaches the caller as a value rather than as a stream
            // error.
            7 -> (receiver as ((LceStateGeneric<Any, Throwable>) -> Any)).invoke(
                LceStateGeneric.Error(
                    t as Throwable
                )
            )
            8 -> (receiver as ModelSharedAccountImpl.Request.ConfirmInviteRequest).let {
                t as InvitationSendResponseNM
                val invitee = it.invitee
                // A null, empty or whitespace-only error_text counts as success; a missing
                // invitation_id becomes an empty string, and the invitee comes from the request
                // rather than the response.
                if (t.error_text.isNullOrBlank()) {
                    with(t) {
                        Single.just(
                            InvitationResult(
                                invitation_id.orEmpty(),
                                presense,
                                invitee
                            )
                        )
                    }
                } else {
                    // Any non-blank error_text fails the Single with an InvitationError that
                    // carries that text.
                    Single.error<InvitationResult>(InvitationError(t.error_text.orEmpty()))
                }

            }

            9 -> (receiver as ProductListModelImpl).let {
                // The params are passed to loadProductList unchanged, and whatever it returns
                // becomes this branch's result.
                it.loadProductList(t as ProductListParams)
            }

            10 -> (receiver as LaunchRepositoryImpl).let {
                t as String
                with(it) {
                    // The incoming string is wrapped in MiddlewareLoggedInNM and sent to the
                    // middleware server's loggedIn call.
                    middlewareServer.loggedIn(
                        MiddlewareLoggedInNM(t)
                    )
                }
            }

            11 -> (receiver as NotificationsRepositoryImpl).let { repository ->
                t as String
                // The app's versionName is read from its own package info and sent with the device
                // details.
                val v =
                    repository.context.packageManager.getPackageInfo(
                        repository.context.packageName,
                        0
                    ).versionName
                val wm = repository.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val width: Int
                val height: Int
                // On Android R (API 30) and later, the size comes from the current window metrics
                // minus system-bar insets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val metrics = wm.currentWindowMetrics
                    val insets = metrics.windowInsets
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                    // Only the left and right insets reduce the width, and only the bottom inset
                    // reduces the height. Example: bounds of 1080x2400 with a bottom inset of 126
                    // give 1080 by 2274.
                    width = metrics.bounds.width() - insets.left - insets.right
                    height = metrics.bounds.height() - insets.bottom
                } else {
                    // On older versions the display size is read into a Point. If defaultDisplay
                    // is null, the Point keeps its default 0,0 and the resolution is sent as
                    // "0:0".
                    val size = Point()
                    wm.defaultDisplay?.getSize(size)
                    width = size.x
                    height = size.y
                }
                // The resolution is formatted as width, colon, height, for example "1080:2274".
                val deviceDetails = DeviceDetails(
                    v,
                    ScreenResolution = "$width:$height"
                )

                // The incoming string t is passed through unchanged as the first argument to
                // sendPushData.
                repository.middlewareServer.sendPushData(
                    t,
                    deviceDetails
                )
            }

            12 -> (receiver as DeliveryRepositoryImpl).let {
                it.shopApi.changeReplacementOption(
                    t as ReplacementOptionsRequestNM
                )
            }

            13 -> {
                (receiver as OrderRepositoryImpl).let {
                    // The cart is cleared first. toSingleDefault emits the order response only
                    // once the clear completes, so a failed clear becomes an error and no response
                    // is emitted.
                    return with(
                        it.shoppingCartDataSource.clear()
                    ) {
                        // The return leaves apply directly with the Single, skipping the when
                        // expression's own result.
                        this.toSingleDefault(t as OrderCreationResponseNM)
                    }
                }
            }

            14 -> (receiver as ShoppingCartRepositoryImpl).let {
                it.shopApi.changeProductToShoppingCart(
                    t as ProductsToShoppingCartRequestNM
                )
            }

            15 -> (receiver as ShoppingCartUpdateRepositoryImpl).let {
                // The cart is first written to the data source; the same cart is emitted only
                // after the update completes, and an update failure is emitted as an error
                // instead.
                return with(
                    it.shoppingCartDataSource.update(
                        t as ShoppingCart
                    )
                ) {
                    this.toSingleDefault(t)
                }
            }


            // The receiver list replaces the wallet's banks in a copy of the result. If the wallet
            // is null, the copy keeps a null wallet and the list is not used.
            16 -> (receiver as List<Nothing>).let { banks ->
                (t as WalletAccountResult).let {
                    val wallet = t.wallet
                    t.copy(
                        wallet = wallet?.copy(
                            banks = banks
                        )
                    )
                }
            }

            17 -> (receiver as PasswordInputPresenter).let {
                t as Profile
                with(it) {
                    // The onboardings to show are fetched, and each emitted value is mapped by
                    // ProfileOnboardingFunction built from this profile.
                    return modelOnboardings.getMainOnboardingsToShow()
                        .map(ProfileOnboardingFunction(t, 13))
                }
            }

            18 -> (receiver as BonusesTransferPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }

            19 -> (receiver as CardBarcodePresenter).let {
                t as Card
                with(it) {
                    // Only a card number of exactly 8 characters selects EAN_8. A 13-character
                    // number, or one of any other length, selects EAN_13.
                    val isEan8 = t.fullNumber.length == 8
                    val barcodeFormat = if (isEan8) BarcodeFormat.EAN_8 else BarcodeFormat.EAN_13
                    // The barcode is rendered at the card-controller dimension resources. Its
                    // result is mapped with the card, the presenter and the EAN-8 flag, then
                    // converted to an Observable.
                    return barcodeRenderer.render(
                        barcodeFormat,
                        ru.ralvodex.dallavik.ui.card.mvi.R.dimen.card_controller_barcode_width,
                        ru.ralvodex.dallavik.ui.card.mvi.R.dimen.card_controller_barcode_height,
                        t.fullNumber
                    ).map(CardBarcodeMapper(t, this, isEan8)).toObservable()
                }
            }

            20 -> (receiver as CouponPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            21 -> (receiver as TicketPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            22 -> (receiver as PurchaseAnniversaryPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            23 -> (receiver as PurchaseHistoryPresenter).let {
                // The Unit input only triggers the branch; the result is the history model's
                // purchaseHistory whatever the input.
                t as Unit
                it.historyModel.purchaseHistory
            }
            24 -> {
                (receiver as InvitationPresenter).let {
                    // Unlike most branches, this cast accepts any error type, not only Throwable.
                    t as LceStateGeneric<*, *>
                    return t.toLceStateUi(it.resourceReader)
                }
            }
            25 -> (receiver as InviteePresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            26 -> (receiver as GoCatalogPresenter).let {
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
            27 -> (receiver as ProductListPresenter).let { presenter ->
                t as Pair<List<CartItem>, LceStateGeneric<ProductListWithCategories, Throwable>>
                val cartItems = t.first
                val productsWithCategories = t.second
                val screenState: ProductListWithCategories? = productsWithCategories.content
                val lceState = LceStateGeneric(
                    productsWithCategories.isLoading,
                    screenState?.let { categories ->
                        val filterBarState =
                            presenter.filterBarStateCreator.invoke(categories, presenter.isDefaultFilter)
                        // With the default filter, out-of-stock items stay visible; any other
                        // filter hides them. The same flag also goes to the filter-bar creator.
                        val isOutOfStockHidden = !presenter.isDefaultFilter
                        val listState = presenter.productListStateCreator.invoke(
                            cartItems,
                            categories,
                            isOutOfStockHidden
                        )
                        // The sorting title comes from string resources. When categories.sorting
                        // is null, both the variant list and the selected id are null.
                        val sortingState = ProductListScreen.SortingUiState(
                            presenter.resourceReader.getString(ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.string.product_list_sorting_title),
                            categories.sorting?.variants?.map { SelectionItem(it.id, it.label) },
                            categories.sorting?.selectedId
                        )
                        // The fully qualified name is needed because
                        // go.productlist.ProductListResult is imported under the same simple name.
                        ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListResult(
                            filterBarState,
                            PagedProductListUi(listState, categories.pageable),
                            sortingState
                        )
                    },
                    productsWithCategories.error
                )
                // ProductListState is also fully qualified for the same reason, so the name does
                // not resolve to the imported go.productlist version.
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListState(lceState)
            }
            28 -> (receiver as SubCategoryPresenter).let {
                t as LceStateGeneric<*, *>
                // This branch uses toLceStateUiError with the presenter's dynamicResourceReader
                // instead of toLceStateUi.
                t.toLceStateUiError(it.dynamicResourceReader)
            }
            else -> (receiver as DeliveryContactPresenter).let {
                // The else branch catches every index not matched above, including negative ones,
                // and treats the receiver as a DeliveryContactPresenter.
                t as LceStateGeneric<*, Throwable>
                t.toLceStateUi(it.resourceReader)
            }
        }
    }
}
