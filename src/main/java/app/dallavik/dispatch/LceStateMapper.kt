/*
 * Gathers many unrelated mapping steps for presenters, servers and repositories into one RxJava
 * Function. target1Hack carries the object a step needs, and kindHack, fixed at construction,
 * chooses how both it and the emitted value t are cast and used. Most kinds turn an LCE state with
 * a Throwable error into a UI state through the matching presenter's resourceReader. Others build
 * requests, write to the database or return streams. Only kind 0 changes state that outlives the
 * call: it updates the shared Ref after every emission.
 */
package app.dallavik.dispatch

import com.google.zxing.BarcodeFormat
import com.galnedex.wallet.rx.utils.Lce
import go.ordering.OrderCreationPresenter
import go.productlist.GoProductListPresenter
import go.shoppingcart.GoShoppingCartPresenter
import app.ui.click2.ResultMapperFunction
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.orders.OrderPayResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileStatusInfoNM
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.orders.OrderPay
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailDomainModelImpl
import ru.ralvodex.dallavik.repository.profile.toDB
import ru.ralvodex.dallavik.repository.profile.toDomainModel
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.purchases.DiffData
import ru.ralvodex.dallavik.repository.purchases.PurchasesRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferPresenter
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixPresenter
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsPresenter
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.UpdateAccountState
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.success.SuccessPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.success.UpdateRegisterState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletPresenter

// Shared mapper for several presenters and repositories; target1Hack is the captured object, kindHack picks the mapping.
class LceStateMapper(@JvmField val target1Hack: Any?, @JvmField val kindHack: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Every kindHack not listed, negative values included, reaches the else branch, which
        // needs target1Hack to be a WalletPresenter.
        return when (kindHack) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val lceRef = target1Hack as Ref.ObjectRef<Lce<Any>>
                // Each emission replaces the element with a copy that holds t as content and keeps
                // the other fields. Whoever else holds the same Ref sees the latest value, and the
                // next call builds on it.
                lceRef.element = lceRef.element.copy(content = t)
                lceRef.element
            }
            // The emitted value is ignored; the result is always read from the wallet model's
            // current qrCodeState.
            1 -> (target1Hack as OrderCreationPresenter).walletModel.qrCodeState.contentOnly()
            2 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as GoProductListPresenter).resourceReader)
            3 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as GoShoppingCartPresenter).resourceReader)
            4 -> {
                // The cast both checks that t is an AuthState and smart-casts it, so sessionId and
                // contactId can be read below.
                t as AuthState
                (target1Hack as MiddlewareServerImpl).run {
                    // The session id is turned into a cookie with getSessionToCookie, then sent
                    // together with the contact id and the app's platform and version. The call's
                    // return value is passed on as this step's result.
                    smartKitApi.getBenefits(
                        appInfo.getPlatform(), appInfo.getAppVersion(true),
                        getSessionToCookie(t.sessionId), t.contactId)
                }
            }
            // target1Hack must be a function that takes an LCE state. It is handed t wrapped as a
            // Content state, and its result is returned.
            5 ->
                @Suppress("UNCHECKED_CAST")
                (target1Hack as ((LceStateGeneric<Any, Throwable>) -> Any))(LceStateGeneric.Content(t))
            // The status code from t is set on a copy of the captured card, and that copy is
            // returned.
            6 ->
                (target1Hack as Card).copy(cardStatusCode = (t as Profile.CardStatusCode))
            // The conversion uses the toOrderInfo extension made available through
            // OrderDetailDomainModelImpl's companion scope.
            7 ->
                (target1Hack as OrderDetailDomainModelImpl).let { with(OrderDetailDomainModelImpl) { (t as OrderDetails).toOrderInfo() } }
            8 -> {
                val response = (t as MiddlewareProfileStatusInfoNM)

                val repository = (target1Hack as ProfileRepositoryImpl)
                // The table is cleared before the insert so it holds only the latest status. Doing
                // these two steps in the other order would delete the row just added.
                repository.appDatabase.profileStatusInfoDao.clear()
                repository.appDatabase.profileStatusInfoDao.add(response.toDB())

                // The domain model comes from a second toDB conversion of the same response, not
                // from a read back from the database.
                val statusInfoDb = response.toDB()
                statusInfoDb.toDomainModel()
            }
            9 -> {
                (target1Hack as PurchasesRepositoryImpl).run {
                    val tt = t as DiffData
                    // With no net diff there is nothing to upload, so an already-completed
                    // Completable is used in its place.
                    val sendDataCompletable = tt.netDiff?.let {
                        server.updatePurchases(it.purchases)
                    } ?: Completable.complete()

                    // onErrorComplete turns a failed upload into completion, so the same DiffData
                    // is still emitted either way.
                    sendDataCompletable
                        .onErrorComplete()
                        .andThen(Single.just(tt))
                }
            }
            10 -> {
                t as OrderPayResponseNM
                val orderPay = target1Hack as OrderPay
                t.run {
                    // The result takes id and payment method from the captured OrderPay and both
                    // URLs from the server response.
                    OrderPayResult(orderPay.id, orderPay.paymentMethod, formUrl, sbpUrl)
                }
            }
            11 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as BonusesTransferPresenter).resourceReader)
            12 -> {
                t as TicketModel
                val d = (target1Hack as CardBarcodePresenter)

                val (width, height, type) = with(t) {
                    // A ticketType of 1 selects CODE_128 with its own width and height ids. Any
                    // other value, such as 0 or 2, selects EAN_13.
                    if (ticketType == 1) {
                        Triple(
                            R.dimen.ticket_dialog_barcode_width_code_128,
                            R.dimen.ticket_dialog_barcode_height_code_128,
                            BarcodeFormat.CODE_128
                        )
                    } else {
                        Triple(
                            R.dimen.ticket_dialog_barcode_width,
                            R.dimen.ticket_dialog_barcode_height,
                            BarcodeFormat.EAN_13
                        )
                    }
                }

                // The rendered result is mapped with the ticket through ResultMapperFunction and
                // then converted to an Observable.
                d.barcodeRenderer.render(
                    type,
                    width,
                    height,
                    t.number
                ).map(ResultMapperFunction(t, 9))
                .toObservable()
            }
            // The emitted value is ignored, and the connectivity check result is returned.
            13 -> (target1Hack as RaltalixPresenter).connectivityService.isConnected()
            // Kinds 14 and 17 wrap the converted UI state in an update action for their screen,
            // while the other conversion kinds return the UI state directly.
            14 -> UpdateAccountState((t as LceStateGeneric<AccountModel, Throwable>).toLceStateUi((target1Hack as AccountSettingsPresenter).resourceReader))
            15 -> {
                // Builds a promotion link for the emitted promotion item.
                t as PromotionItem
                (target1Hack as DetailPagerPresenter).linkCreater.promotionLink((t))
            }
            16 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as InvitationsPresenter).resourceReader)
            17 -> UpdateRegisterState((t as LceStateGeneric<Unit, Throwable>).toLceStateUi((target1Hack as SuccessPresenter).resourceReader))
            18 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as GoSearchPresenter).resourceReader)
            19 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as AddressSearchPresenter).resourceReader)
            20 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as ReplacementOptionsPresenter).resourceReader)
            21 -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as ShopRatingPresenter).resourceReader)
            else -> (t as LceStateGeneric<*, Throwable>).toLceStateUi((target1Hack as WalletPresenter).resourceReader)
        }
    }

}
