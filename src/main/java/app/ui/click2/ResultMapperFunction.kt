/*
 * Maps one stream value with the help of a captured target, whose expected type depends on kind.
 * Most kinds turn an LceStateGeneric into its UI form using the resourceReader of the matching
 * presenter. Kinds 2 and 9 build ticket objects from the captured ticket type or ticket. Kind 3
 * either returns the cached Result wrapped in a Single, or fetches fresh data through the handler
 * and falls back to the cached data on error. Kinds 4 and 6 replace database contents with
 * incoming data before passing it on. Kind 5 answers an error with the cached profile. Because
 * target and data are cast per branch, each caller must pair its kind with matching types.
 */
package app.ui.click2

import android.graphics.Bitmap
import com.selsalix.ui_price_checker.shop_scan.SAGScannerPresenter
import com.selsalix.ui_price_checker.shop_scan.SearchedProductUpdated
import go.shoppingcart.GoShoppingCartPresenter
import io.reactivex.Single
import io.reactivex.functions.Function
import com.selsalix.domain_price_checker.shop_scan.Product
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.middleware.SharedAccountNotificationsResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.NotificationDB
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.shops.Shop
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets
import ru.ralvodex.dallavik.repository.datamappers.ResultHandler
import ru.ralvodex.dallavik.repository.history.HistoryRepositoryImpl
import ru.ralvodex.dallavik.repository.history.toDB
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsPresenter
import app.handlers.MappingFunction
import app.rx2.DispatchFunction

// Rx mapping function whose behaviour is selected by kind; target is the captured receiver or value.
class ResultMapperFunction(val target: Any, val kind: Int) : Function<Any, Any> {
    override fun apply(data: Any): Any {
        when (this.kind) {
            0 -> {
                val tempResourceReader = (this.target as SAGScannerPresenter).resourceReader
                // Only this kind wraps the converted state in an event; the other presenter kinds
                // return the converted state as it is.
                return SearchedProductUpdated(
                    (data as LceStateGeneric<Product, Throwable>).toLceStateUi(
                        tempResourceReader
                    )
                )
            }
            1 -> {
                val tempResourceReader = (this.target as GoShoppingCartPresenter).resourceReader
                // The star projection accepts any content type; only the class is checked at
                // runtime, because type arguments are erased.
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            2 -> {
                // The emitted list is paired with the ticket type captured as target, so one
                // instance serves a single type.
                val tempProductType = this.target as TicketType
                return Tickets(
                    data as List<TicketModel>,
                    tempProductType
                )
            }
            3 -> {
                val tempHandler = this.target as ResultHandler<Any?>
                val tempResult = data as Result<Any?>
                // Data of the cached result, used as fallback when loading from the API fails
                val cachedData = when (tempResult) {
                    is Result.Success -> tempResult.data
                    is Result.Error -> tempResult.data
                }
                // When shouldFetch allows it, the API result is flat-mapped through
                // DispatchFunction kind 6 on the same handler and then mapped by MappingFunction
                // kind 5. Any error in that chain is replaced by the value that the mapping
                // function of kind 8 builds from cachedData.
                return if (tempHandler.shouldFetch(tempResult)) {
                    tempHandler.loadFromApi().flatMap(
                        DispatchFunction(
                            tempHandler,
                            6
                        ) as Function<Any?, Single<Any>>
                    ).map(
                        MappingFunction(5)
                    ).onErrorReturn(
                        app.mapping2.MappingFunction(
                            cachedData,
                            8
                        ) as Function<Throwable, Any?>
                    )
                } else {
                    // Without a fetch, the result is rebuilt as a new Success or Error carrying
                    // the same data and throwable and wrapped in Single.just, so both paths return
                    // a Single.
                    when (tempResult) {
                        is Result.Success -> {
                            Single.just(Result.Success(tempResult.data))
                        }
                        is Result.Error -> {
                            Single.just(
                                Result.Error(
                                    tempResult.data,
                                    tempResult.t
                                )
                            )
                        }
                    }
                }
            }
            4 -> {
                val tempHistoryRepository = this.target as HistoryRepositoryImpl
                val tempPartners = data as List<Shop.Partner>
                // Clearing first means partner rows from earlier loads are removed before the new
                // list is written; an empty list leaves nothing added.
                tempHistoryRepository.appDatabase.partnersDao.clear()
                tempHistoryRepository.appDatabase.partnersDao.add(
                    tempPartners.map {
                        it.toDB()
                    }
                )
                // The original domain list is passed on, not the rows that were stored.
                return tempPartners
            }
            5 -> {
                val tempProfileRepository = this.target as ProfileRepositoryImpl
                val tempThrowable = data as Throwable
                // The `!!` throws NullPointerException when no profile is cached, so the incoming
                // error is then replaced by another error instead of a value.
                return tempProfileRepository.accountPersistence.getCachedProfile()!!
            }
            6 -> {
                val tempSharedAccountsRepository = this.target as SharedAccountsRepositoryImpl
                val tempResponse = data as SharedAccountNotificationsResponseNM
                // A null notification list becomes an empty list, and the table is still cleared
                // below.
                val tempNotificationsDB = tempResponse.notifications?.map {
                    // Read state is looked up in the current table before the clear below, so a
                    // local read flag carries over to a new row with the same id.
                    val isRead = tempSharedAccountsRepository.database.notificationDao.isRead(it.id!!)
                    // id, type, receiver and sent must each be non-null, or `!!` throws and the
                    // whole mapping fails.
                    NotificationDB(
                        id = it.id!!,
                        type = it.type!!,
                        receiver = it.receiver!!,
                        sent = it.sent!!,
                        read = isRead,
                        custom_fields = (it.custom_fields?.let {
                            // Custom fields are stored as JSON text from the adapter; absent
                            // fields are stored as an empty string.
                            tempSharedAccountsRepository.jsonNotificationCustomFieldsAdapter.toJson(
                                it
                            )
                        } ?: "")
                    )
                } ?: emptyList()
                // This clear must come after the isRead lookups above; moving it earlier would
                // lose every stored read flag.
                tempSharedAccountsRepository.database.notificationDao.clear()
                tempSharedAccountsRepository.database.notificationDao.insert(tempNotificationsDB)
                // The stored rows are returned, with their read flags, rather than the network
                // response.
                return tempNotificationsDB

            }
            7 -> {
                val tempResourceReader = (this.target as BonusesTransferPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            8 -> {
                val tempResourceReader = (this.target as CardPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            9 -> {
                val tempTicket = this.target as TicketModel
                val tempBitmap = data as Bitmap
                // Code, title and description come from the captured ticket; only the bitmap comes
                // from the stream.
                return TicketUi(
                    bitmap = tempBitmap,
                    code = tempTicket.number,
                    title = tempTicket.name,
                    description = tempTicket.description
                )
            }
            10 -> {
                val tempResourceReader = (this.target as ShowcasePresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            11 -> {
                val tempResourceReader = (this.target as UnreadPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            12 -> {
                val tempResourceReader = (this.target as GoProductCardPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            13 -> {
                val tempResourceReader = (this.target as CatalogPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            14 -> {
                val tempConnectivityService = (this.target as ShopHelpPresenter).connectivityService
                val tempUnit = data as Unit
                // The Unit emission carries no data and only triggers a fresh connectivity check
                // each time it arrives.
                return tempConnectivityService.isConnected()
            }
            15 -> {
                val tempResourceReader = (this.target as OrdersHistoryPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
            else -> {
                // This branch handles every kind not matched above, including values above 15 and
                // negative ones.
                val tempResourceReader = (this.target as OperationsPresenter).resourceReader
                return (data as LceStateGeneric<*, Throwable>).toLceStateUi(
                    tempResourceReader
                )
            }
        }
    }
}
