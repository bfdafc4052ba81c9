/*
 * Implements one Rx Function whose apply method picks one of thirty mappings by the integer kind.
 * It casts the captured target to the owner type that mapping needs and the input to the expected
 * element type. Most branches turn an LceStateGeneric into its UI state with the owner's
 * resourceReader. The rest build Singles, links, completions or domain objects from the owner's
 * collaborators. A target or input of the wrong type for the chosen kind throws ClassCastException
 * when apply runs, so every construction site must pair kind with the matching owner.
 */
package app.mappers3

import go.favorites.GoFavoritesPresenter
import go.ordering.OrderCreationPresenter
import go.productlist.GoProductListPresenter
import go.shoppingcart.GoShoppingCartPresenter
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileLevelsResponseNM
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.authentication.NewPasswordResult
import ru.ralvodex.dallavik.domain.entities.catalog.MainCategoryAndPromo
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductListParams
import ru.ralvodex.dallavik.domain.entities.catalog.promotions.main.MainPromotionList
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.Sale
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.history.HistoryModelImpl
import ru.ralvodex.dallavik.domain.shop.catalog.main.CatalogMainModelImpl
import ru.ralvodex.dallavik.domain.shop.product.list.ProductListModelImpl
import ru.ralvodex.dallavik.domain.shop.shipping.ShippingModelImpl
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateUserCardClick
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryPresenter
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter

/**
 * Shared Rx mapping function; [kind] selects which mapping is applied, [target] is the captured owner.
 */
class SwitchMapper(val target: Any, val kind: Int) : Function<Any, Any?> {
    /**
     * The suppression covers casts to generic types such as LceStateGeneric<*, Throwable>,
     * Pair<Result, Result> and Function1, whose type arguments cannot be checked at runtime
     * because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? {
        // Branches are tested top to bottom. Any kind outside 0 to 28, including negative values,
        // reaches the else branch and is handled as a ShippingPresenter mapping.
        return when {
            // Kinds 0, 1, 2, 15, 18, 19, 22 to 28 and the else branch share this shape: the
            // loading, content or error state becomes its UI state, with text resolved through the
            // presenter's resourceReader.
            kind == 0 -> (target as GoFavoritesPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 1 -> (target as OrderCreationPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 2 -> (target as GoProductListPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            // The input Int is passed as the first argument to cartLink. The title is formatted
            // with the marketplace shop name, and the branch returns whatever cartLink returns.
            kind == 3 -> (target as GoShoppingCartPresenter).run {
                ((dynamicLinksCreater.cartLink((input as Int), resourceReader.getString(ru.ralvodex.dallavik.ui.shop.mvi.R.string.share_cart_go_title, marketPlaceConfig.sparGoShopName), resourceReader.getString(ru.ralvodex.dallavik.ui.shop.mvi.R.string.share_cart_description), "https://shop.example/upload/friends_club.png", "go/sharecarts/")))
            }
            // Guests have no session, so they get an immediate Single holding a response with null
            // levels and no network call is made. Every other AuthState calls the API with its
            // sessionId and contactId.
            kind == 4 -> (target as MiddlewareServerImpl).run {
                ((((input as AuthState).let { authState ->
                    when (authState) {
                        is GuestState -> Single.just(MiddlewareProfileLevelsResponseNM(null))
                        else -> api.getProfileLevels(authState.sessionId, authState.contactId)
                    }
                })))
            }
            // Here the target is itself a one-argument function taking a Throwable. Apply only
            // delegates to it, so an input that is not a Throwable fails the cast before invoke
            // runs.
            kind == 5 -> (target as Function1<Throwable, *>).run {
                ((invoke(input as Throwable)))
            }
            kind == 6 -> (target as HistoryModelImpl).run {
                ((isFilled(input as Profile)))
            }
            // An error wins over data, and the categories' failure is checked before the
            // promotions' failure. Example: (success(a), failure(e)) yields Single.error(e).
            // (success(a), success(b)) yields Single.just(MainCategoryAndPromo(a, b)).
            kind == 7 -> (target as CatalogMainModelImpl).run {
                ((input as Pair<Result<MainCategoryList>, Result<MainPromotionList>>).run {
                    (first.exceptionOrNull() ?: second.exceptionOrNull())
                }).let { error ->
                    when {
                        error.isNotNull() -> Single.error<MainCategoryAndPromo>(error!!)
                        else -> ((input as Pair<Result<MainCategoryList>, Result<MainPromotionList>>).run {
                            // Both getOrNull calls return values here because this branch runs
                            // only when neither Result carries an exception.
                            Single.just(MainCategoryAndPromo((first.getOrNull()!!), (second.getOrNull()!!)))
                        })
                    }
                }
            }
            kind == 8 -> (target as ProductListModelImpl).run {
                // The params go straight to loadProductList, and its return value becomes the
                // mapped item.
                loadProductList(input as ProductListParams)
            }
            kind == 9 -> (target as ShippingModelImpl).run {
                // The address is handed to the delivery repository, and the branch returns
                // whatever changeShippingAddress returns.
                deliveryRepository.changeShippingAddress(input as Address)
            }
            // Copies five stored device fields from the model and places the input string in the
            // sixth position, followed by the app hash.
            kind == 10 -> (target as WalletModelImpl).run {
                ((ru.ralvodex.dallavik.domain.entities.wallet.DeviceInfo((deviceInfo.deviceId), (deviceInfo.os), (deviceInfo.vendor), (deviceInfo.store), (deviceInfo.model), (input as String), (try {
                    // If reading appHash throws any Exception, the hash field becomes null and the
                    // mapping does not fail.
                    appHashGenerator.appHash
                } catch (_: Exception) {
                    null
                }))))
            }
            kind == 11 -> (target as AuthenticationRepositoryImpl).run {
                ((input as NewPasswordResult).run {
                    // The NewPasswordResult only has to pass the cast. The branch returns
                    // onLoggedIn, and onErrorComplete turns any error from it into a normal
                    // completion.
                    sessionManager.onLoggedIn().onErrorComplete()
                })
            }
            // The target is a sale id string. For example, with target "7" and sales with ids 3
            // and 7, the sale with id 7 is returned. With ids 3 and 5, the result is Sale.INVALID.
            kind == 12 -> (target as String).run {
                ((input as Sales).run {
                    (onlySales.find { sale -> (sale.id.toString()) == target })
                }).let {
                    when {
                        it.isNotNull() -> it.run { this }
                        else -> Sale.INVALID
                    }
                }
            }
            // The incoming cart is written through the data source, and the branch returns
            // whatever update returns.
            kind == 13 -> (target as ShoppingCartRepositoryImpl).run {
                ((input as ShoppingCart).run {
                    shoppingCartDataSource.update(this)
                })
            }
            // Every WalletAccountResult maps to the captured list. The input only has to pass the
            // cast.
            kind == 14 -> (target as List<*>).run {
                ((input as WalletAccountResult).run {
                    target
                })
            }
            kind == 15 -> (target as ProfileInputPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 16 -> (target as CardPresenter).run {
                // The banner click event is sent as a side effect on every item before the item is
                // replaced by the UpdateUserCardClick intent.
                analyticsService.sendEvent(Event.EVENT_BANNER_KD_PAY_CLICK)
                (UpdateUserCardClick)
            }
            // Keeps the ticket's number, name and description and adds two localized strings from
            // the card module's resources.
            kind == 17 -> (target as CardBarcodePresenter).run {
                ((input as TicketModel).run {
                    (PartnerTicketUi(number, name, description, (resourceReader.getString(ru.ralvodex.dallavik.ui.card.mvi.R.string.partner_ticket_notification)), (resourceReader.getString(ru.ralvodex.dallavik.ui.card.mvi.R.string.apply_ticket))))
                })
            }
            kind == 18 -> (target as CouponPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 19 -> (target as TicketPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            // Every input maps to the model's bonus history, so each upstream emission is replaced
            // by that same value.
            kind == 20 -> (target as BonusesHistoryPresenter).run {
                ((historyModel.bonuseHistory))
            }
            // As with the bonus history, every input maps to the sale model's sales value.
            kind == 21 -> (target as SaleListPresenter).run {
                ((saleModel.sales))
            }
            kind == 22 -> (target as FavoritesPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 23 -> (target as GoCatalogPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 24 -> (target as GoProductCardPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 25 -> (target as GoSearchPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 26 -> (target as ProductListPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 27 -> (target as SearchPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            kind == 28 -> (target as OrderDetailPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
            else -> (target as ShippingPresenter).run {
                ((input as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader))
            }
        }
    }
}
