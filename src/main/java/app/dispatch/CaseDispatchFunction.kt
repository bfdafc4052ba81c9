/*
 * Maps one Rx input to one output by running the branch that caseIndex selects, casting the fixed
 * receiver to the type that branch needs. Most branches turn an LceStateGeneric into its UI form
 * through the receiver's resourceReader. The other branches build streams, write to a database,
 * call network APIs or assemble domain objects. The receiver and caseIndex are set once in the
 * constructor and nothing else is stored, so each apply call depends only on those two values and
 * the input. The caller must pair each index with a receiver of the matching type, or the cast
 * throws ClassCastException.
 */
package app.dispatch

import androidx.paging.PagingSource

import com.google.zxing.BarcodeFormat
import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import com.selsalix.repository_scan_and_go.price_controller.ScanGoPriceControllerRepositoryImpl

import go.sharedcart.GoSharedCartPresenter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import app.dialogs.PresenterActionFunction
import app.dispatch.switching.SwitchingFunction
import app.dispatch2.MultiTargetConsumer
import app.fetch.IndexedFetchMapper
import app.mappers3.SwitchMapper
import app.rx.consumers.MultiActionConsumer
import app.rx.mapping.DispatchingMapper

import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.BiometricAuth
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.getSessionToCookie
import ru.ralvodex.dallavik.data.network.models.middleware.SharedAccountNotificationsResponseNM
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductPriceResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressRequestNM
import ru.ralvodex.dallavik.data.network.servers.KdPayServerImpl
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServerImpl
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricCheckType
import ru.ralvodex.dallavik.domain.entities.common.AuthState
import ru.ralvodex.dallavik.domain.entities.common.GuestState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.history.filter.FilterType
import ru.ralvodex.dallavik.domain.entities.orders.OrderPayResult
import ru.ralvodex.dallavik.domain.entities.orders.OrderPaymentState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.PaymentMethod
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.tickets.Tickets
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartAction
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl
import ru.ralvodex.dallavik.repositories.biometric.BiometricRepositoryImpl
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.BankBindingRepositoryImpl
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPresenter
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcasePresenter
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsController
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.map.MapPresenter
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter

// Shared Rx mapping function; caseIndex selects which lambda body runs against receiver.
class CaseDispatchFunction(val receiver: Any, val caseIndex: Int) : Function<Any?, Any?> {
  /**
   * Each call runs exactly one branch and returns its value unchanged. That value can be a plain
   * object, a Single, an Observable or null, so the caller must know which shape its index
   * produces.
   */
  override fun apply(input: Any): Any? {
    return when(caseIndex) {
      25 -> (receiver as InformationPresenter).let {
        // Because of generic erasure, only the outer LceStateGeneric class is checked here. A
        // different error type argument would surface only where the state is later read.
        val lceState = input as LceStateGeneric<*, Throwable>

        // The same conversion with the receiver's resourceReader recurs in cases 24, 23, 22, 21,
        // 20, 19, 17, 15, 1 and the else branch. Only the receiver's type differs between them.
        lceState.toLceStateUi(it.resourceReader)
      }
      24 -> (receiver as MapTabsPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      23 -> (receiver as MapPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      22 -> (receiver as ShoppingCartPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      21 -> (receiver as GoCatalogPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      20 -> (receiver as FavoritesPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      19 -> (receiver as InviteSmsPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      18 -> (receiver as HistoryTabsController).let {
        // The input is ignored, and the result comes from the page currently shown in the tab
        // container. For example, page 2 or any other index above 1 yields ANNIVERSARY.
        when (it.binding().historyTabsControllerContent.currentItem) {
          0 -> FilterType.PURCHASES
          1 -> FilterType.BONUSES
          else -> FilterType.ANNIVERSARY
        }
      }
      17 -> (receiver as ShowcasePresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      16 -> (receiver as TicketPresenter).let {
        val ticket = input as TicketModel
        // A ticketType of 1 selects CODE_128 together with its own width and height dimensions.
        // Every other type, including 0, falls back to EAN_13 and the default dimensions.
        val (barcodeWidth, barcodeHeight, barcodeFormat) = when (ticket.ticketType) {

            1 -> Triple(R.dimen.ticket_dialog_barcode_width_code_128, R.dimen.ticket_dialog_barcode_height_code_128, BarcodeFormat.CODE_128)
            else -> Triple(R.dimen.ticket_dialog_barcode_width, R.dimen.ticket_dialog_barcode_height, BarcodeFormat.EAN_13)

        }
        // The ticket number is rendered in the chosen format. The resulting Single is mapped with
        // the ticket, then converted to an Observable so that this branch emits a stream rather
        // than a value.
        val barcode = it.barcodeRenderer.render(

            barcodeFormat,
            barcodeWidth,
            barcodeHeight,
            ticket.number

          ).map(DispatchingMapper(ticket, 13)).toObservable()

          barcode
      }
      15 -> (receiver as BonusesTransferPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      14 -> (receiver as BankBindingRepositoryImpl).let {
        // The list is captured by the chained mappers below, so the same bank list is used at both
        // the first and the last mapping step.
        val bankList = input as List<*>

        // The DAO read is chained as mapping steps with a side effect in doOnSuccess. That side
        // effect runs only when the read and the mappings before it succeed, and before the final
        // mapping.
        it.appDatabase.getWalletAccountResultDao().fetch()
          .map(IndexedFetchMapper(8))
          .map(SwitchingFunction(bankList, 16))
          .doOnSuccess(MultiActionConsumer(it, 7))
          .map(SwitchMapper(bankList, 14))
      }
      13 -> (receiver as DeliveryRepositoryImpl).let {
        it.deliveryApi.changeShippingAddress(input as ShippingAddressRequestNM)
      }
      12 -> (receiver as ProfileRepositoryImpl).let {
        val levels = input as List<Nothing>
        // The clear must come before addAll. Reversed, the freshly added levels would be wiped
        // out.
        it.appDatabase.getProfileLevelsDao().clear()
        it.appDatabase.getProfileLevelsDao().addAll(levels)
        // The input list is returned as it is, so downstream receives exactly what was stored.
        levels
      }
      11 -> (receiver as PurchasesHistoryDataSource).let {
        val purchaseHistory = input as PurchaseHistory
        // Missing items give an empty page, and null entries are dropped rather than passed to the
        // pager.
        val data = purchaseHistory.items?.filterNotNull() ?: listOf()

          // When onlyFirstPage is set, prevKey is forced to null, so the pager never loads earlier
          // pages. A null nextCursor likewise ends forward loading.
          PagingSource.LoadResult.Page<String, PurchaseDivKitData>(

            data = data,

            prevKey = if (it.onlyFirstPage) null else purchaseHistory.prevCursor,

            nextKey = purchaseHistory.nextCursor

          )
      }
      10 -> (receiver as AuthenticationRepositoryImpl).let {
        // The input only triggers this branch, and the result is the current settings.
        it.settingsProvider.getSettings()
      }
      9 -> (receiver as BiometricRepositoryImpl).let {
        // Any non-empty string counts as having a PIN, and the digits themselves are never
        // checked.
        val hasPinCode = (input as String).isNotEmpty()
        val biometryAuthState = it.biometricAuth.verifyAuthAvailable()
        val biometricAuthIsEnabled = biometryAuthState == BiometricAuth.State.BiometryAuthAvailable

        // PIN is always added before BIOMETRIC. For example, "1234" with biometry available gives
        // [PIN, BIOMETRIC], while an empty string with biometry unavailable gives an empty list.
        ArrayList<BiometricCheckType>().apply {
          when {
            hasPinCode -> {
              add(BiometricCheckType.PIN)
            }
          }
          when {
            biometricAuthIsEnabled -> {
              add(BiometricCheckType.BIOMETRIC)
            }
          }
        }
      }
      // Here the receiver is the TicketType value itself, which is attached to every ticket list
      // this function maps.
      8 -> (receiver as TicketType).let {
        val dataList = input as List<TicketModel>
        val tickets = Tickets(

          dataList = dataList,

          type = it

        )

        tickets
      }
      7 -> (receiver as ShoppingCartCatalogModelImpl).let {
        val shoppingCartAndItemStatus = input as Pair<ShoppingCart, List<Int>>
        // The cart's action stream is merged with a single OverloadItemsState built from the item
        // statuses. The two sources are interleaved as their items arrive, so the state item is
        // not guaranteed to come last.
        val shoppingCartAction = it.processShoppingCart(shoppingCartAndItemStatus.component1())
          .mergeWith(Observable.just(
            ShoppingCartAction.OverloadItemsState(

              state = shoppingCartAndItemStatus.component2()

            )))

          shoppingCartAction
      }
      6 -> {
        // This branch has no presenter or repository. The receiver is the payment method that gets
        // paired with each pay result.
        val method = receiver as PaymentMethod

        OrderPaymentState.PayOnlySuccess(method, input as OrderPayResult)

      }
      // The receiver is a plain error handler. The branch returns whatever that handler produces
      // for the throwable.
      5 -> (receiver as (Throwable) -> Any?).invoke(input as Throwable)
      4 -> (receiver as MiddlewareServerImpl).let {
        val authState = input as AuthState
        // A guest gets a ready Single with a null payload and no network request. Any other auth
        // state passes its session and contact ids to the notifications call.
        val response = when (authState) {

          is GuestState -> Single.just(SharedAccountNotificationsResponseNM(null))

          else -> {
            it.api.getNotifications(

              sessionId = authState.sessionId,

              contactId = authState.contactId

            )
          }

        }
        response

      }
      3 -> (receiver as KdPayServerImpl).let {
        val authState = input as SmartKitAuthState
        // The session id is turned into a cookie, and the platform and numeric app version from
        // appInfo are sent with the user id on each catalog request.
        val response = it.smartKitApi.getPromotionCatalog(

          os = it.appInfo.getPlatform(),

          appVersion = it.appInfo.getAppVersion(versionNumber = true),

          sessionCookie = getSessionToCookie(authState.sessionId),

          catalogId = 11,

          catalogUserId = authState.userId

        )

        response
      }
      // The command is built from the model's state at the moment apply runs. Its emissions are
      // then mapped, and each one is passed to a consumer as it goes by.
      2 -> (receiver as ReactiveModel).let { model ->
        model.createCommand(input, model.currentState).map(PresenterActionFunction(model, 2))
        .doOnNext(MultiTargetConsumer(model, 2))
      }
      1 -> (receiver as GoSharedCartPresenter).let {
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
      // A null price response maps to null instead of throwing, so the caller must accept a
      // nullable result.
      0 -> (receiver as ScanGoPriceControllerRepositoryImpl).let { repository ->
        val productInfo = input as ProductPriceResponseNM?
        if (productInfo != null) {
          repository.run {
            ProductInfo(

              name = productInfo.name,

              price = productInfo.price,

              product_id = productInfo.productId,

              unit = productInfo.unit,

              priceDiscount = productInfo.originalPrice

            )
          }
        } else {
          null
        }
      }
      else -> (receiver as QrCodePresenter).let {
        // Any index not handled above, including negative ones, lands here and requires a
        // QrCodePresenter receiver.
        val lceState = input as LceStateGeneric<*, Throwable>

        lceState.toLceStateUi(it.resourceReader)
      }
    }
  }
}
