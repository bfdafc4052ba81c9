/*
 * Applies one of many fixed conversions to each value of an RxJava stream, with the conversion
 * chosen by caseIndex when the instance is built. Each branch casts the captured object and the
 * incoming value to set types, then does one step: it turns an LceStateGeneric into UI state,
 * checks connectivity, calls a repository or API, builds a UI or action object, or returns an
 * Observable. Returned Observables are not subscribed here. The caller must pair caseIndex with a
 * captured object and input values of the types that branch expects. A mismatch throws
 * ClassCastException, which RxJava's map passes downstream as an error.
 */
package app.rx.mapping

import android.graphics.Bitmap
import passwordrecovery.ToUpdatePasswordRecoverySmsAction
import com.google.zxing.BarcodeFormat
import go.ordering.OrderCreationPresenter
import go.productlist.GoProductListPresenter
import go.web.ShopInfoPresenter
import history.filter.actions.UpdateLceState2
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingDateTimeNM
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.core.Tabs
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.UnauthorizedTab
import ru.ralvodex.dallavik.domain.entities.catalog.products.shoppingcart.ProductToShoppingCart
import ru.ralvodex.dallavik.domain.entities.orders.OrderDetails
import ru.ralvodex.dallavik.domain.entities.sale.SalesSet
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.sale.SaleModelImpl
import ru.ralvodex.dallavik.domain.shop.orderdetail.OrderDetailDomainModelImpl
import ru.ralvodex.dallavik.domain.shop.shoppingcart.product.ShoppingCartCatalogModelImpl
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService
import ru.ralvodex.dallavik.repository.shop.DeliveryRepositoryImpl
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputPresenter
import ru.ralvodex.dallavik.ui.card.mvi.more.MorePresenter
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptPresenter
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterPresenter
import ru.ralvodex.dallavik.ui.shared.accounts.accept.AcceptInvitationPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesPresenter
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingPresenter
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.OpenTab
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.UnauthorizedTabsPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthPresenter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.QrCodePresenter

class DispatchingMapper(val captured: Any, val caseIndex: Int) : Function<Any, Any> {
  /**
   * caseIndex never changes, so every value passed to one instance takes the same branch.
   */
  override fun apply(value: Any): Any = when (caseIndex) {
    0 -> {
      val presenter = captured as OrderCreationPresenter
      // The generic arguments are unchecked at runtime, so this cast only verifies the raw
      // LceStateGeneric class.
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    1 -> {
      val presenter = captured as GoProductListPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    2 -> {
      // The result of this cast is discarded, so its only effect is to reject any input that is
      // not Unit.
      value as Unit
      val presenter = captured as ShopInfoPresenter
      // The input carries no data, so each emission just samples connectivity at that moment.
      presenter.connectivityService.isConnected()
    }
    3 -> {
      val model = captured as PasswordRecoveryModelImpl
      val phone = value as String
      // A new SMS request is made for each phone value, and its result is adapted with
      // toLceEventObservable using the single ToUpdatePasswordRecoverySmsAction instance.
      model.authenticationRepository.requestPasswordRecoverySms(phone)
        .toLceEventObservable(ToUpdatePasswordRecoverySmsAction.instance)
    }
    // Here the captured object is itself a function from Throwable, so this branch maps each error
    // through it.
    4 -> (captured as (Throwable) -> Any).invoke(value as Throwable)

    5 -> {
      val model = captured as SaleModelImpl
      val salesSet = value as SalesSet
      // Only the campaigns of the SalesSet reach the repository, and the rest of the set is
      // dropped.
      model.saleRepository.findSales(salesSet.campaigns)
    }
    6 -> {
      val domainModel = captured as OrderDetailDomainModelImpl
      val orderDetails = value as OrderDetails
      // The result depends only on orderDetails, because the conversion is called on the class
      // rather than on the captured instance.
      OrderDetailDomainModelImpl.toOrderInfo(orderDetails)
    }
    7 -> {
      val model = this.captured as ShoppingCartCatalogModelImpl
      val cartItems = value as List<CartItem>

      // The list order is kept and an empty cart yields an empty list; the unit is the product
      // unit's current type, not a fixed one.
      cartItems.map<CartItem, ProductToShoppingCart> {
        ProductToShoppingCart(
          productId = it.productId,
          measureUnitType = it.cartProductUnit.currentType,
          quantity = it.quantity
        )
      }
    }
    8 -> {
      value as Unit
      val syncService = captured as ForcedStoriesSyncService
      // Each Unit emission triggers a separate getStory call on the model held by the sync
      // service.
      syncService.storiesModel.getStory()
    }
    9 -> {
      val api = captured as SmartKitApi
      val deposit = value as String
      // Returns a Pair so that later steps receive both the API and the string together.
      api to deposit
    }
    10 -> {
      val repositoryImpl = captured as DeliveryRepositoryImpl
      val shippingDateTimeNM = value as ShippingDateTimeNM
      // changeShippingDate is called once per emitted value, with no deduplication.
      repositoryImpl.deliveryApi.changeShippingDate(shippingDateTimeNM)
    }
    11 -> {
      val presenter = captured as ProfileInputPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    12 -> {
      value as Unit
      val presenter = captured as MorePresenter
      presenter.connectivityService.isConnected()
    }
    13 -> {
      val ticketModel = captured as TicketModel
      val image = value as Bitmap
      // Number, name and description come from the captured ticket, so every image emitted through
      // one instance gets the same ticket fields.
      TicketUi(
        image = image,
        number = ticketModel.number,
        name = ticketModel.name,
        description = ticketModel.description
      )
    }
    14 -> {
      value as Unit
      val presenter = captured as EReceiptPresenter
      presenter.connectivityService.isConnected()
    }
    15 -> {
      val presenter = captured as FilterPresenter
      // This branch reads presenter.resources, not resourceReader like the other UI-state
      // branches.
      val source = (value as LceStateGeneric<Any, Throwable>).toLceStateUi(presenter.resources)
      // Only whether content is present is passed on, not the content itself
      val mapped = LceStateGeneric(
        isLoading = source.isLoading,
        content = if (source.content != null) Unit else null,
        error = source.error
      )
      UpdateLceState2(mapped)
    }
    16 -> {
      val presenter = captured as AcceptInvitationPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    17 -> {
      val presenter = captured as FavoritesPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    18 -> {
      val presenter = captured as GoCatalogPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    19 -> {
      val presenter = captured as DeliveryPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    20 -> {
      val presenter = captured as OrderDetailPresenter
      val source = value as LceStateGeneric<Any, Throwable>
      source.toLceStateUi(presenter.resourceReader)
    }
    21 -> {
      val presenter = this.captured as ShippingPresenter
      val methods = value as List<Any>
      // The cast to a function type is unchecked, so an element of the wrong type fails only when
      // the transformer runs on it.
      methods.map(presenter.shippingMethodTransformer as (Any) -> Any)
    }
    22 -> {
      val presenter = captured as UnauthorizedTabsPresenter
      val tab = value as Tabs
      // PROFILE opens HELP rather than a profile tab, and any Tabs value not listed here falls
      // back to LOGIN.
      val unauthorizedTab: UnauthorizedTab = when (tab) {
        Tabs.PROFILE -> UnauthorizedTab.HELP
        Tabs.MAP -> UnauthorizedTab.MAP
        Tabs.LOGIN -> UnauthorizedTab.LOGIN
        Tabs.SALES -> UnauthorizedTab.SALES
        else -> UnauthorizedTab.LOGIN
      }
      OpenTab(unauthorizedTab)
    }
    23 -> {
      val presenter = captured as ConfirmAuthPresenter
      val initialTime = value as Long

      // intervalRange emits 1 up to initialTime, the first at once and then one per second, so 3
      // becomes 2, 1, 0 and ends at zero; an initialTime of 0 completes without emitting.
      Observable.intervalRange(1, initialTime.toLong(), 0, 1, TimeUnit.SECONDS)
        .map { tick -> initialTime - tick }
    }
    // Returns captured minus value, e.g. 60 minus 15 gives 45, and Long subtraction wraps on
    // overflow.
    24 -> {
      (captured as Long) - (value as Long)
    }
    else -> {
      // Every caseIndex not matched above, including negative ones, lands here; height and width
      // share one dimension resource, so the QR image is square.
      val presenter = captured as QrCodePresenter
      presenter.barcodeRenderer.render(
        type = BarcodeFormat.QR_CODE,
        heightRes = R.dimen.card_controller_qr_size,
        widthRes = R.dimen.card_controller_qr_size,
        value = value as String
      ).toObservable()
    }
  }
}
