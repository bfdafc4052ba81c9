/*
 * Implements one RxJava Function whose apply routes each call to one of many small mapping steps,
 * chosen by the functionId fixed at construction. The receiver supplies the object whose members
 * that step reads or calls. Each branch casts both receiver and input t to the types it expects,
 * so a mismatch throws ClassCastException only when apply runs. Presenter branches turn Lce state
 * into UI state, repository branches call storage or network or build results, and a few return
 * plain values. Ids not matched by any branch fall to the QrCodePresenter step.
 */
package app.rx2

import androidx.paging.PagingSource
import go.order.GoOrderHistoryPresenter
import go.orderdetail.GoOrderDetailPresenter
import go.sharedcart.GoSharedCartPresenter
import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigDecimal
import org.threeten.bp.LocalDateTime
import retrofit2.HttpException
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareLoggedOutNM
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListItemNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CouponNM
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.entities.authentication.LoginResult
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.wallet.BankLinkType
import ru.ralvodex.dallavik.domain.entities.wallet.Operations
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.shop.shoppingcart.getProductUnit
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.datamappers.ResultHandler
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.ShoppingCartUpdateRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.datasource.OperationsDataSource
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUiError
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.string as CatalogStrings
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiItem
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.R.string as Strings
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter
import unnamed.ErrorMessage

/**
 * Both fields are set once and never change, so one instance always performs the same step; the
 * receiver's runtime type must match the branch selected by functionId.
 */
class DispatchFunction(
    @JvmField val receiver: Any,
    @JvmField val functionId: Int
) : Function<Any, Any>
{
    /**
     * The result type depends on the branch: UI state objects, Single values, network call
     * results, lists or plain values, so callers must know which id they built the instance with.
     */
    override fun apply(t: Any): Any {
        return when (functionId) {
            16 -> with (receiver as CardPresenter) {
                val state = t as LceStateGeneric<Card, Throwable>
                // Card content is reduced to Unit while loading and error pass through unchanged,
                // so the UI state only records whether content exists; for example non-null
                // content becomes Unit and null stays null.
                LceStateGeneric(state.isLoading, state.content?.let { Unit }, state.error)
                    .toLceStateUi(resourceReader)
            }

            // Ignores t entirely and returns the receiver cast to String, so every input maps to
            // the same constant value.
            10 -> receiver as String
            23 -> with (receiver as OrderDetailPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            20 -> with (receiver as GoSearchPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            // The elvis binds tighter than ==, so each item is compared against productItem's id,
            // or productId when productItem or its id is null. The first matching item's quantity
            // is returned, and an empty list or no match gives BigDecimal.ZERO.
            19 -> with (receiver as GoProductCardPresenter) {
                (t as List<CartItem>)
                    .firstOrNull { it.productId == productItem?.id ?: productId }
                    ?.quantity
                    ?: BigDecimal.ZERO
            }

            // Unlike the other presenter branches, this one uses toLceStateUiError with
            // dynamicResourceReader rather than toLceStateUi with resourceReader.
            18 -> with (receiver as CategoryPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUiError(dynamicResourceReader)
            }

            17 -> with (receiver as TicketPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            22 -> with (receiver as DeliveryContactPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }


            21 -> with (receiver as DeliveryPresenter){
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            24 -> with (receiver as ShippingPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            // Turns an error into a recovery Single: two client error types become cached success
            // results, and everything else stays an error.
            13 -> with (receiver as WalletRepositoryImpl) {
                var statusError = (t as Throwable)
                when {
                    statusError is ErrorMessage.Client.NotAuthorized -> {
                        val result = WalletAccountResult(
                            null, WalletAccountResponse.NOT_AUTHORIZED, null, null, null,
                            bankLinkType = BankLinkType.ME_2_ME
                        )
                        // The NOT_AUTHORIZED result is written to the cache under ACCOUNT before
                        // being emitted, so later cache reads see the same state as this stream.
                        appDatabase.walletAccountResultDao.replace(result, WalletAccountResultDB.CacheFrom.ACCOUNT)
                        Single.just(result)
                    }
                    statusError is ErrorMessage.Client.NoAccount -> {
                        val result = WalletAccountResult(
                            null, WalletAccountResponse.NOT_FOUND, null, null, null,
                            bankLinkType = BankLinkType.ME_2_ME
                        )
                        // Same as above, but records NOT_FOUND for the NoAccount case.
                        appDatabase.walletAccountResultDao.replace(result, WalletAccountResultDB.CacheFrom.ACCOUNT)
                        Single.just(result)
                    }
                    // Only HTTP 500 is replaced, with AccessDenied carrying a fixed message; other
                    // HTTP codes reach the else branch unchanged.
                    statusError is HttpException && statusError.code() == 500 ->
                        Single.error<WalletAccountResult>(ErrorMessage.Client.AccessDenied(
                            "Не удалось загрузить данные кошелька"
                        ))


                    else -> Single.error<WalletAccountResult>(statusError)
                }
            }
            // Wraps the incoming string in MiddlewareLoggedOutNM and returns whatever
            // server.loggedOut returns.
            7 -> with (receiver as LaunchRepositoryImpl) {
                server.loggedOut(MiddlewareLoggedOutNM(t as String))
            }

            9 -> with (receiver as SharedAccountsRepositoryImpl) {
                // Ignores t and returns everything notificationDao.fetchAll yields.
                database.notificationDao.fetchAll()
            }

            5 -> with (receiver as AuthenticationRepositoryImpl) {
                val loginResult = t as LoginResult
                // The session is saved before the login result is passed on, so anything
                // downstream already sees the authorized state.
                sessionPersistence.setAuthState(
                    AuthorizedState(contactId = loginResult.userId, sessionId = loginResult.sessionId)
                )
                // Returns the same LoginResult unchanged, so this step is a side effect on the
                // stream.
                loginResult
            }

            14 -> with (receiver as OperationsDataSource) {
                val operations = (t as Operations)

                // The page uses the operations list and the response cursors as keys; when
                // onlyFirstPage is set, prevKey is null, so paging never loads earlier pages.
                PagingSource.LoadResult.Page(
                    data = operations.operations,
                    prevKey =  if (onlyFirstPage) null else operations.prevCursor,
                    nextKey = operations.nextCursor
                )
            }

            11 -> with (receiver as ShoppingCartRepositoryImpl) {
                // Sends the coupon through addCoupon and returns that call's result as is.
                westpowerApi.addCoupon((t as CouponNM))
            }

            12 -> with (receiver as ShoppingCartUpdateRepositoryImpl) {
                // Passes the cart to the data source's update and returns its result.
                shoppingCartDataSource.update(t as ShoppingCart)
            }

            6 -> with (receiver as ResultHandler<Any>) {
                // saveCallResult returns a completion-style source, and toSingleDefault(t) makes
                // the stream emit the original input once saving completes.
                saveCallResult(t).toSingleDefault(t)
            }


            15 -> with (receiver as BonusesTransferPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            2 -> with (receiver as GoSharedCartPresenter) {
                (t as List<CartItem>).map { item ->
                    val productUnit = item.cartProductUnit.getProductUnit()
                    // The quantity text is formatted from the item's current unit type, then
                    // placed into the measure string chosen below.
                    val quantityText = productQuantityToStringTransformer(item.cartProductUnit.currentType, item.quantity)
                    // unit types are told apart by position: weight first, pieces second
                    val measureText = when (item.cartProductUnit.currentType.ordinal) {
                        // Weight items show only the formatted quantity inside the weight
                        // template.
                        0 -> resourceReader.getString(CatalogStrings.measure_unit_weight, quantityText).toString()
                        // Piece items append the weight per step, formatted to two decimals in the
                        // default locale, in brackets after the pieces text.
                        1 -> "${resourceReader.getString(CatalogStrings.measure_unit_pieces, quantityText)} " +
                            "${resourceReader.getString(
                                CatalogStrings.weight_in_brackets,
                                String.format("%.2f", productUnit?.weightByStep)
                            )}"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The two literal flags are fixed for every item, and the item itself plus its
                    // id, alcohol flag, name, measure text and image are copied in.
                    SharedCartUiItem(item, item.id, item.isAlcohol, false, item.name, true, measureText, item.image)
                }
            }

            1 -> with (receiver as GoOrderDetailPresenter) {
                // the element type is the one paymentMethodToUiTransformer takes
                (t as List<Nothing>).map(paymentMethodToUiTransformer)
            }

            3 -> with (receiver as PasswordRecoveryModelImpl) {
                authenticationRepository.requestPhoneLoginBySms(t as String)
            }

            // Each list item becomes a FuturePurshase with its id as a string and a timestamp
            // taken with LocalDateTime.now() during mapping, so items can carry slightly different
            // times.
            8 -> with (receiver as PurchasesRepositoryImpl) {
                FuturePurchaseList(
                    purchases = (t as List<PurchaseListItemNM>).map { p ->
                        FuturePurshase(
                            p.id.toString(),
                            p.name,
                            LocalDateTime.now()
                        )
                    }.toMutableList()
                ).also { persistence.updatePurchases(it) }
            }

            // The receiver is itself a function from Throwable, and its result is returned
            // directly.
            4 -> (receiver as (Throwable) -> Any)(t as Throwable)

            0 -> with (receiver as GoOrderHistoryPresenter) {
                (t as LceStateGeneric<*, Throwable>).toLceStateUi(resourceReader)
            }

            else -> with (receiver as QrCodePresenter) {
                // This branch also handles any id not listed above, so an unexpected id gives a
                // ClassCastException unless the receiver is a QrCodePresenter.
                val ticket = t as TicketModel
                // The number, name and description come from the ticket, and the last two values
                // are fixed resource strings.
                PartnerTicketUi(
                    ticket.number,
                    ticket.name,
                    ticket.description,
                    resourceReader.getString(Strings.partner_ticket_notification)
                    ,
                    resourceReader.getString(Strings.apply_ticket)
                )
            }
        }
    }
}
