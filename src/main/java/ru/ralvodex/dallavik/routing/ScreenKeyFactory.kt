/*
 * Turns each navigation route value into the screen key that says which screen to open and with
 * what arguments. ScreenKeyFactory is itself a function from SparRoute to ScreenKey, so callers
 * call an instance directly with a route and get back a newly built key. It keeps no fields, so
 * calls may come in any order. Most branches copy fields from the route into the key's constructor
 * unchanged. Other branches supply fixed values of their own, which lets several distinct routes
 * share one key type, such as the authentication, help, map, order detail, wallet and scan-and-go
 * bucket screens.
 */
package ru.ralvodex.dallavik.routing

import com.selsalix.ui_price_checker.shop_scan.ScannerKey
import com.selsalix.ui_price_checker.shop_select.ShopSelectKey
import com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsKey
import com.selsalix.ui_scan_and_go.onboarding.ScanGoOnboardingKey
import com.selsalix.ui_scan_and_go.payment_result.error.ErrorPayKey
import com.selsalix.ui_scan_and_go.payment_result.success.SuccessPayKey
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreenKey
import com.selsalix.ui_scan_and_go.product.ProductScreenKey
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketKey
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketKey
import com.selsalix.ui_scan_and_go.step_two.SecondStepProductBucketScreen
import com.selsalix.ui_scan_and_go.webpay.ScanGoWebPayKey

import go.GoPaymentResultKey
import go.favorites.GoFavoritesKey
import go.order.GoOrderHistoryKey
import go.orderdetail.GoOrderDetailKey
import go.ordering.OrderCreationKey
import go.productlist.GoProductListKey
import go.sharedcart.GoSharedCartKey
import go.shoppingcart.GoShoppingCartKey
import go.web.ShopInfoKey

import kd.auth.AuthKey
import kd.confirm.ConfirmAuthKey

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.authentication.AuthScenarioType
import ru.ralvodex.dallavik.splash.SplashKey
import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.AppRateKey
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationKey
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputKey
import ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput.PhoneInputKey
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputKey
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.WelcomeKey
import ru.ralvodex.dallavik.ui.authorized.mvi.appupgrade.UpgradeAppKey
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.AuthorizedTabsKey
import ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink.BadDeeplinkKey
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricInputKey
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.BonusesTransferKey
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeKey
import ru.ralvodex.dallavik.ui.card.mvi.coupon.CouponKey
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TicketPageKey
import ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo.LoyaltyInfoScreenKey
import ru.ralvodex.dallavik.ui.card.mvi.more.MoreKey
import ru.ralvodex.dallavik.ui.card.mvi.pager.CardDetailsPagerKey
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ShowcaseKey
import ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ApplyTicketSuccessKey
import ru.ralvodex.dallavik.ui.card.mvi.update.NeedUpdateKey
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.RaltalixKey
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletKey
import ru.ralvodex.dallavik.ui.gaming.mvi.home.GamingKey
import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppKey
import ru.ralvodex.dallavik.ui.help.mvi.main.HelpKey
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessageKey
import ru.ralvodex.dallavik.ui.help.mvi.success.SuccessKey
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ChequeKey
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.EReceiptKey
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreenKey
import ru.ralvodex.dallavik.ui.history.mvi.rating.ProductRatingKey
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.ProductRatingDetailsKey
import ru.ralvodex.dallavik.ui.history.mvi.tabs.HistoryTabsKey
import ru.ralvodex.dallavik.ui.payment.mvi.error.PaymentErrorKey
import ru.ralvodex.dallavik.ui.payment.mvi.sbp.error.SbpErrorKey
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.SbpPaymentStatusKey
import ru.ralvodex.dallavik.ui.payment.mvi.status.PaymentStatusKey
import ru.ralvodex.dallavik.ui.payment.mvi.success.PaymentSuccessKey
import ru.ralvodex.dallavik.ui.payment.mvi.webpay.WebPayKey
import ru.ralvodex.dallavik.ui.profile.mvi.account.more.AccountMoreKey
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsKey
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersKey
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.AddLoyaltyCardKey
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.ScannerLoyaltyKey
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsKey
import ru.ralvodex.dallavik.ui.profile.mvi.settings.deleteaccount.DeleteAccountErrorScreenKey
import ru.ralvodex.dallavik.ui.profile.mvi.successloyalty.SuccessLoyaltyKey
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesKey
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.catalog.PromotionCatalogKey
import ru.ralvodex.dallavik.ui.sale.mvi.details.pager.DetailPagerKey
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteSalesKey
import ru.ralvodex.dallavik.ui.sale.mvi.gallery.SaleGalleryKey
import ru.ralvodex.dallavik.ui.sale.mvi.list.SaleListKey
import ru.ralvodex.dallavik.ui.sale.mvi.pager.PagerKey
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredKey
import ru.ralvodex.dallavik.ui.sale.mvi.sets.SetsKey
import ru.ralvodex.dallavik.ui.shared.accounts.accept.AcceptInvitationKey
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationKey
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationsKey
import ru.ralvodex.dallavik.ui.shared.accounts.invitee.InviteeKey
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.NotificationCenterKey
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.message.InformationMessageKey
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.transactional.TransactionalNotificationKey
import ru.ralvodex.dallavik.ui.shared.accounts.sms.InviteSmsKey
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UnreadKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.BarcodeSearchKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.GoCatalogKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.GoCategoryKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding.SparGoOnboardingKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.GoProductCardKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.GoSearchKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.ProductFilterKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductListKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartKey
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryKey
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreenKey
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliveryKey
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.DeliveryContactKey
import ru.ralvodex.dallavik.ui.shop.mvi.help.ShopHelpKey
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailKey
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrdersHistoryKey
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsKey
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShippingKey
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.ShoppingCartKey
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsKey
import ru.ralvodex.dallavik.ui.shops.mvi.filter.ShopsFilterKey
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingKey
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.MapTabsKey
import ru.ralvodex.dallavik.ui.unauthorized.mvi.defaultScreen.DefaultScreenKey
import ru.ralvodex.dallavik.ui.unauthorized.mvi.tabs.UnauthorizedTabsKey
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingKey
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingKey
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.FundingSuccessKey
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.promo.AccountBindingPromoKey
import ru.ralvodex.dallavik.ui.wallet.mvi.information.InformationKey
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error.AccountCreationErrorKey
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.success.AccountCreationSuccessKey
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.agreement_new_flow.AgreementNewFlowKey
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.AuthNewFlowKey
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.UpReadKey
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.success.UpReadSuccessKey
import ru.ralvodex.dallavik.ui.wallet.mvi.onboarding.WalletOnboardingKey
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.OperationsKey
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.WalletSettingsKey
import ru.ralvodex.dallavik.ui.wallet.mvi.unavailable.WalletUnavailableKey
import ru.ralvodex.dallavik.ui.wallet.mvi.wallettabs.WalletTabsKey
import ru.ralvodex.dallavik.ui.wallet.mvi.webview.KdPayWebViewKey

import story.pager.SlidePagerKey

/**
 * Implementing the function type (SparRoute) -> ScreenKey lets an instance be passed wherever such
 * a function is expected and called as factory(route), which Kotlin turns into a call to invoke.
 * The class has no fields, so the key built depends only on the route passed in. Two classes named
 * SuccessKey are used: the help one is imported, so SuccessInvitation builds the shared-accounts
 * SuccessKey by its full package name. MapTabsKey and OrderDetailKey each serve two routes through
 * nested types. Map wraps route.enableNavigation in SimpleShopType, while PickupShop always uses
 * DeliveryShopType. ShoppingCartDetail fixes OrderType.ShoppingCart with showEvaluation false,
 * while PayOrderDetail wraps route.orderId and forwards route.showEvaluation.
 */
internal class ScreenKeyFactory : (SparRoute) -> ScreenKey {
  /**
   * The when is the function's return value and has no else branch, so Kotlin accepts it only when
   * every SparRoute case is matched. A new route therefore needs a branch here before the code
   * compiles, and no route can fall back to a default screen. The authentication routes pick a
   * constant for the key rather than reading route data. OtpConfirmationKey gets Registration,
   * PasswordRecovery or TwoFactorAuth, and PasswordInputKey gets Login, Registration or
   * PasswordRecovery. Only PasswordRecovery also forwards premadePassword. Help screens differ by
   * isGuestMode, and only AuthorizedSendMessage forwards the rating theme and additional comment
   * fields. GoShopInfo and GoShopFaq pass fixed strings to ShopInfoKey instead of route data.
   */
  override fun invoke(route: SparRoute): ScreenKey = when (route) {
    is SparRoute.PhoneInput ->
      PhoneInputKey()

    is SparRoute.OtpPhoneConfirmation ->
      OtpConfirmationKey(AuthScenarioType.Registration)

    is SparRoute.OtpPasswordRecoveryConfirmation ->
      OtpConfirmationKey(AuthScenarioType.PasswordRecovery)

    is SparRoute.LoginPasswordInput ->
      PasswordInputKey(AuthScenarioType.Login)

    is SparRoute.RegistrationPasswordInput ->
      PasswordInputKey(AuthScenarioType.Registration)

    is SparRoute.PasswordRecovery ->
      PasswordInputKey(AuthScenarioType.PasswordRecovery, premadePassword = route.premadePassword)

    is SparRoute.Otp2fa ->
      OtpConfirmationKey(AuthScenarioType.TwoFactorAuth)

    is SparRoute.RegistrationProfileInput ->
      ProfileInputKey(route.state)

    is SparRoute.AuthorizedTabs ->
      AuthorizedTabsKey()

    is SparRoute.AuthorizedTabsPage ->
      AuthorizedTabsKey(route.tab)

    is SparRoute.DefaultScreen ->
      DefaultScreenKey()

    is SparRoute.LoyaltyInfo ->
      LoyaltyInfoScreenKey()

    is SparRoute.UnauthorizedTabs ->
      UnauthorizedTabsKey()

    is SparRoute.Welcome ->
      WelcomeKey()

    is SparRoute.ProfileSettings ->
      ProfileSettingsKey(route.shouldRetryDelete)

    is SparRoute.DeleteAccountErrorScreen ->
      DeleteAccountErrorScreenKey()

    is SparRoute.UnauthorizedHelp ->
      HelpKey(isGuestMode = true)

    is SparRoute.AuthorizedHelp ->
      HelpKey(isGuestMode = false)

    is SparRoute.AuthorizedSendMessage ->
      SendMessageKey(
        isGuestMode = false,
        ratingTheme = route.ratingTheme,
        additionalCommentOrderId = route.additionalCommentOrderId,
        additionalCommentNumber = route.additionalCommentNumber,
        additionalCommentServiceId = route.additionalCommentServiceId,
      )

    is SparRoute.UnauthorizedSendMessage ->
      SendMessageKey(isGuestMode = true)

    is SparRoute.AboutApp ->
      AboutAppKey()

    is SparRoute.AddLoyaltyCard ->
      AddLoyaltyCardKey(route.routedFromProfile)

    is SparRoute.ShopDetails ->
      ShopDetailsKey(shopId = route.shopId)

    is SparRoute.ShopRating ->
      ShopRatingKey(
        shopId = route.shopId,
        shopName = route.shopName,
        rating = route.rating
      )

    is SparRoute.ProductRatingDetails ->
      ProductRatingDetailsKey(route.id)

    is SparRoute.ShopsFilter ->
      ShopsFilterKey()

    is SparRoute.SaleDetails ->
      DetailPagerKey(
        setId = route.setId,
        saleId = route.saleId,
        filter = route.filter,
        singleSaleOnly = route.singleSaleOnly,
        preferredSalesOnly = route.preferredSalesOnly,
        favouritesOnly = route.favouriteSalesOnly
      )

    is SparRoute.SaleGallery ->
      SaleGalleryKey()

    is SparRoute.History ->
      HistoryTabsKey(route.routedFromProfile)

    is SparRoute.TransferBonuses ->
      BonusesTransferKey()

    is SparRoute.ChequeDetails ->
      ChequeKey(
        chequeId = route.chequeId,
        evaluation = route.evaluation
      )

    is SparRoute.CardDetails ->
      CardDetailsPagerKey(
        sharedCardData = route.sharedCardData
      )

    is SparRoute.CardBarcode ->
      CardBarcodeKey(isQrCode = route.openQrCode)

    is SparRoute.Filter ->
      FilterScreenKey(route.type)

    is SparRoute.AppRate ->
      AppRateKey()

    is SparRoute.SaleList ->
      SaleListKey()

    is SparRoute.PromotionCatalog ->
      PromotionCatalogKey()

    is SparRoute.PagerKey ->
      PagerKey()

    is SparRoute.SetDetails ->
      SetsKey(route.setId)

    is SparRoute.CardMore ->
      MoreKey()

    is SparRoute.NeedUpdateScreen ->
      NeedUpdateKey(
        title = route.title,
        description = route.description,
        buttonTitle = route.buttonTitle,
        link = route.link
      )

    is SparRoute.HelpSuccess ->
      SuccessKey()

    is SparRoute.LoyaltySuccess ->
      SuccessLoyaltyKey()

    is SparRoute.Games ->
      GamingKey()

    is SparRoute.Coupon ->
      CouponKey(route.id)

    is SparRoute.Tickets ->
      TicketPageKey()

    is SparRoute.Invitation ->
      InvitationKey()

    is SparRoute.InviteeFound ->
      InviteeKey(
        mode = route.mode,
        invitee = route.invitee
      )

    is SparRoute.InviteSms ->
      InviteSmsKey(
        invitee = route.invitee,
        id = route.id,
        snackResId = route.shackResId,
        snack = route.shack
      )

    is SparRoute.AccountSettings ->
      AccountSettingsKey()

    is SparRoute.AccountMore ->
      AccountMoreKey()

    is SparRoute.AccountMembers ->
      MembersKey()

    is SparRoute.AccountInvitations ->
      InvitationsKey(
        invitee = route.invitee,
        snackResId = route.shackResId,
        snack = route.shack
      )

    is SparRoute.UnreadInvitations ->
      UnreadKey()

    is SparRoute.AcceptInvitation ->
      AcceptInvitationKey(
        id = route.id,
        sender = route.sender
      )

    is SparRoute.SuccessInvitation ->
      ru.ralvodex.dallavik.ui.shared.accounts.success.SuccessKey(
        id = route.id,
        sender = route.sender
      )

    is SparRoute.NotificationCenter ->
      NotificationCenterKey()

    is SparRoute.SalePreffered ->
      PreferredKey()

    is SparRoute.Splash ->
      SplashKey()

    is SparRoute.InformationMessage ->
      InformationMessageKey(
        informationNotification = route.message
      )

    is SparRoute.TransactionalMessage ->
      TransactionalNotificationKey(
        notification = route.message
      )

    is SparRoute.UpgradeApp ->
      UpgradeAppKey()

    is SparRoute.Showcase ->
      ShowcaseKey()

    is SparRoute.TicketSuccess ->
      ApplyTicketSuccessKey()

    is SparRoute.ShopCatalog ->
      CatalogKey()

    is SparRoute.GoShopCatalog -> GoCatalogKey()

    is SparRoute.GoShopOnboarding -> SparGoOnboardingKey()

    is SparRoute.Favorite ->
      FavoritesKey()

    is SparRoute.GoFavorite ->
      GoFavoritesKey()

    is SparRoute.ProductCard ->
      ProductCardKey(
        productItem = route.productItem,
        productId = route.productId
      )

    is SparRoute.GoProductCard ->
      GoProductCardKey(
        productItem = route.productItem,
        productId = route.productId
      )

    is SparRoute.Search ->
      SearchKey(route.query)

    is SparRoute.GoSearch ->
      GoSearchKey(route.query)

    is SparRoute.BarcodeSearch -> BarcodeSearchKey(route.shopId)

    is SparRoute.PurchaseList -> PurchasesKey(route.isNavigationEnabled)

    is SparRoute.Map -> MapTabsKey(type = MapTabsKey.MapType.SimpleShopType(route.enableNavigation))

    is SparRoute.PickupShop -> MapTabsKey(type = MapTabsKey.MapType.DeliveryShopType)

    is SparRoute.BadDeeplink ->
      BadDeeplinkKey()

    is SparRoute.ShopHelp -> ShopHelpKey()
    is SparRoute.GoShopInfo -> ShopInfoKey("https://shop.example/express/info/")
    is SparRoute.GoShopFaq -> ShopInfoKey("https://shop.example/express/questions/")

    is SparRoute.ShopOrdersHistory -> OrdersHistoryKey()
    is SparRoute.GoShopOrdersHistory -> GoOrderHistoryKey(showActive = route.showActive)

    is SparRoute.GoShoppingCart -> GoShoppingCartKey(route.overloadItems)

    is SparRoute.SharedCart -> SharedCartKey(
      cartId = route.cartId,
      items = route.items
    )

    is SparRoute.GoSharedCart -> GoSharedCartKey(route.cartId)

    is SparRoute.ShoppingCart -> ShoppingCartKey(route.overloadItems)

    is SparRoute.DeliveryContact -> DeliveryContactKey()

    is SparRoute.Shipping -> ShippingKey()

    is SparRoute.ShippingAddressSearch -> AddressSearchScreenKey(route.houseZone)

    is SparRoute.ReplacementOptionsShoppingCart -> ReplacementOptionsKey()

    is SparRoute.ShoppingCartDetail -> OrderDetailKey(
      orderType = OrderDetailKey.OrderType.ShoppingCart,
      showEvaluation = false
    )

    is SparRoute.PayOrderDetail -> OrderDetailKey(
      orderType = OrderDetailKey.OrderType.OrderDetail(route.orderId),
      showEvaluation = route.showEvaluation
    )

    is SparRoute.GoOrderDetail -> GoOrderDetailKey(
      orderId = route.orderId,
      showEvaluation = route.showEvaluation
    )

    is SparRoute.WebPay ->
      WebPayKey(
        webPayData = route.webPayData,
        isSparOnline = route.isSparOnline
      )

    is SparRoute.ScanGoWebPay ->
      ScanGoWebPayKey(
        scanGoWebPayData = route.scanGoWebPayData,
        bucketId = route.bucketId
      )

    is SparRoute.PaymentStatus ->
      PaymentStatusKey(
        orderId = route.orderId,
        isSparOnline = route.isSparOnline
      )

    is SparRoute.SbpPaymentStatus ->
      SbpPaymentStatusKey(route.orderId)

    is SparRoute.PaymentSuccess ->
      PaymentSuccessKey(
        total = route.total,
        type = route.type
      )

    is SparRoute.GoPaymentResult ->
      GoPaymentResultKey(
        resultType = route.resultType,
        total = route.total,
        type = route.type,
        message = route.message
      )

    is SparRoute.PaymentError ->
      PaymentErrorKey(
        type = route.type
      )

    is SparRoute.SbpError -> SbpErrorKey()

    is SparRoute.Delivery -> DeliveryKey()

    is SparRoute.ShopCategory -> CategoryKey()

    is SparRoute.GoShopCategory -> GoCategoryKey()

    is SparRoute.GoOrderCreation -> OrderCreationKey()

    is SparRoute.ShopSubCategory -> SubCategoryKey(
      id = route.id
    )

    is SparRoute.ShopProductList -> ProductListKey(
      categoryId = route.categoryId,
      isPromo = route.isPromo
    )

    is SparRoute.GoShopProductList -> GoProductListKey(
      categoryId = route.categoryId
    )

    is SparRoute.ShopProductFilter -> ProductFilterKey(
      categoryId = route.categoryId
    )

    is SparRoute.KDConfirmAuth -> ConfirmAuthKey(
      phone = route.phone,
      username = route.username,
    )

    is SparRoute.KDBiometry -> BiometricInputKey(
      case = route.biometricCase
    )

    is SparRoute.KDUpRead -> UpReadKey(
      parameters = route.parameters,
      needCreatePin = route.needCreatePin,
    )

    is SparRoute.KDUpReadSuccess -> UpReadSuccessKey()

    is SparRoute.KDAuth -> AuthKey()

    is SparRoute.KDAgreementNewFlow -> AgreementNewFlowKey()

    is SparRoute.KDAuthNewFlow -> AuthNewFlowKey()

    // This condition has no is, so the route is compared with the SparRoute.KDBindAccount value by
    // equality rather than by a type check. The key is built with no arguments because nothing is
    // read from the route. The next two branches are type checks because they read data from the
    // route instance. KDFunding forwards bank and fundingInfo to FundingKey, and KDFundingSuccess
    // forwards instructionUrl to FundingSuccessKey. Either form of condition counts toward the
    // exhaustive match.
    SparRoute.KDBindAccount -> AccountBindingKey()

    is SparRoute.KDFunding -> FundingKey(
      bank = route.bank,
      fundingInfo = route.fundingInfo
    )

    is SparRoute.KDFundingSuccess -> FundingSuccessKey(
      instructionUrl = route.instructionUrl,
    )

    // The promo route opens its own key type, AccountBindingPromoKey, with no arguments. The two
    // branches after it show two routes sharing WalletTabsKey. KDAccount always passes
    // SparRoute.KDTabs.Tab.Main, ignoring any data on the route, while KDTabs passes whatever tab
    // the route carries. For example, a KDTabs route whose tab is Main yields a WalletTabsKey
    // built with the same tab as one from KDAccount. KDAccountInformation forwards focusedId by
    // name, while KDOperations passes route.parameters positionally to OperationsKey.
    SparRoute.KDBindAccountPromo -> AccountBindingPromoKey()

    is SparRoute.KDAccount -> WalletTabsKey(SparRoute.KDTabs.Tab.Main)

    is SparRoute.KDTabs -> WalletTabsKey(
      tab = route.tab
    )
    is SparRoute.KDAccountInformation -> InformationKey(
      focusedId = route.focusedId,
    )

    is SparRoute.KDAccountSettings -> WalletSettingsKey()

    is SparRoute.KDOperations -> OperationsKey(
      route.parameters
    )

    // The account-creation success outcome is matched by value and opens its key with no
    // arguments. Its counterpart, KDCreateAccountError, appears further down as an is check
    // because it forwards route.errorMessage to AccountCreationErrorKey. Success and failure
    // therefore reach different key types, and only the failure carries data from the route.
    SparRoute.KDCreateAccountSuccess -> AccountCreationSuccessKey()

    // Matched by value, so each time this route is resolved a new WalletOnboardingKey is built
    // with no arguments. Compare the other onboarding routes. GoShopOnboarding also takes no
    // arguments. SAGOnboarding, near the end, is a type check that forwards route.shopId
    // positionally and afterDeeplink by name to ScanGoOnboardingKey.
    SparRoute.KDOnboarding -> WalletOnboardingKey()

    // This branch and the next both build WalletUnavailableKey and differ only in the
    // WalletUnavailableKey.UnavailableScreen constant passed as screen. The chosen constant, not
    // anything read from the route, tells the key which variant it represents. A further
    // unavailable route would follow the same pattern with its own constant from that nested type.
    SparRoute.KDUnavailable -> WalletUnavailableKey(
      screen = WalletUnavailableKey.UnavailableScreen.kd
    )

    // Same key type as the branch above, built with the spar20 constant instead of kd.
    // SPAR20Unavailable is compared by equality and nothing is read from it, so every match
    // produces a key carrying that constant and nothing else.
    SparRoute.SPAR20Unavailable -> WalletUnavailableKey(
      screen = WalletUnavailableKey.UnavailableScreen.spar20
    )

    is SparRoute.KDPayWebView -> KdPayWebViewKey(url = route.url)

    is SparRoute.KDCreateAccountError -> AccountCreationErrorKey(route.errorMessage)
    is SparRoute.KDAgreementText -> DocumentWalletKey(
      url = route.url,
      agreeButtonVisible = route.agreeButtonVisible
    )

    is SparRoute.ProductRating -> ProductRatingKey()

    // SalesFavourite is another value match with a no-argument key. The three
    // SecondStepProductBucket routes near the end all build SecondStepProductBucketKey with
    // bucketId. The plain route and NeedClone start an enabled TimerState from route.time.
    // NeedClone also sets needClone to true, and only the plain route forwards
    // savedSecondStepState. PaymentWas disables the timer, passes no initial time and sets
    // isPaymentAttemptWas to true. CouponScreen passes route.time as timeToEndTimer along with
    // savedSecondStepState.
    SparRoute.SalesFavourite -> FavouriteSalesKey()

    is SparRoute.Raltalix -> RaltalixKey(route.url)

    is SparRoute.EReceipt -> EReceiptKey(
      eReceiptUrl = route.eReceiptUrl,
      fd = route.fd,
      date = route.date
    )

    is SparRoute.MarketPlace -> MarketPlaceKey()

    is SparRoute.Story -> SlidePagerKey(
      id = route.id,
      isRequired = route.isRequired,
      deeplinkExit = route.deeplinkExit
    )

    is SparRoute.ScanAndGoShopSelect -> ShopSelectKey()
    is SparRoute.ScanLoyalty -> ScannerLoyaltyKey()
    is SparRoute.ScanAndGoScanner -> ScannerKey(
      scanProduct = route.scanProduct,
      shopId = route.shopId,
      purchaseConfirmation = route.purchaseConfirmation
    )

    is SparRoute.ScanAndGo -> ProductScreenKey(route.product, route.isGoToBucket)

    is SparRoute.ProductBucket -> ProductBucketScreenKey()

    is SparRoute.FirstStepProductBucket -> FirstStepProductBucketKey(
      time = route.time,
      shopId = route.shopId
    )

    is SparRoute.SecondStepProductBucket -> SecondStepProductBucketKey(
      timerState = SecondStepProductBucketScreen.TimerState(
        initialTime = route.time,
        isEnabled = true
      ),
      bucketId = route.bucketId,
      savedSecondStepState = route.savedSecondStepState
    )
    is SparRoute.SecondStepProductBucketPaymentWas -> SecondStepProductBucketKey(
      timerState = SecondStepProductBucketScreen.TimerState(
        isEnabled = false
      ),
      bucketId = route.bucketId,
      isPaymentAttemptWas = true
    )
    is SparRoute.SecondStepProductBucketNeedClone -> SecondStepProductBucketKey(
      timerState = SecondStepProductBucketScreen.TimerState(
        initialTime = route.time,
        isEnabled = true
      ),
      bucketId = route.bucketId,
      needClone = true
    )

    is SparRoute.SAGOnboarding -> ScanGoOnboardingKey(
      route.shopId,
      afterDeeplink = route.afterDeeplink
    )

    is SparRoute.CouponScreen -> ProductBucketCouponsKey(
      timeToEndTimer = route.time,
      savedSecondStepState = route.savedSecondStepState
    )

    is SparRoute.ErrorPay -> ErrorPayKey(route.bucketId)
    is SparRoute.SuccessPay -> SuccessPayKey()
  }
}
