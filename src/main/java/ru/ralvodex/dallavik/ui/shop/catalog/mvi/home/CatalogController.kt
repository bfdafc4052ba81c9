/*
 * Drives the shop catalog home screen in an MVI setup. Every click and dialog callback is pushed
 * into eventsRelay as a pair of an integer event code and a payload. The matching on...() method
 * filters eventsRelay by the same code, giving the presenter a stream to subscribe to. Incoming
 * view states go through viewStateDispatcher to the render...() methods, which update views, show
 * snackbars, start intents and open or close dialogs. Dialogs, Epoxy controllers and
 * categoryBinding live only between initializeView and onDestroyView, so render calls that use
 * categoryBinding with !! must fall inside that window.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ui.click.CatalogClickDispatcher
import ui.listeners3.EpoxyClickListener
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategory
import ru.ralvodex.dallavik.domain.entities.catalog.categories.simple.SimpleCategory
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shop.catalog.main.di.CatalogMainModule
import ru.ralvodex.dallavik.domain.shop.shoppingcart.di.ShoppingCartCatalogModule
import ru.ralvodex.dallavik.ui.core.utils.ItemOffsetDecoration
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.cameraPermissionsSettingsDialog
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.R
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.ageDatePickerBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.alcoholAgeLimitBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.dialog.state.AlcoholAgeRestrictionDialogState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.widgets.ShoppingCartView
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.ControllerCatalogBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.databinding.LayoutCategoryContentBinding
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.entities.WelcomeLoader
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.di.CatalogPresentationModule
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.AdsBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.dialog.ReferralBottomSheetDialog
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.BannersEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.CatalogEpoxyController
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.grid.CategoryGridLayoutManager
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.BannerUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.MainPromotionUi
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion.PromotionSectionState
import toothpick.config.Module
import util.getScreenHeight

class CatalogController : ScopedMviController<CatalogScreen.ViewState, CatalogScreen.View, CatalogPresenter>(), CatalogScreen.View, CatalogScreen.Renderer {


  /**
   * Built with this controller as its target, so the dispatcher can call back into the Renderer
   * methods below.
   */
  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
  /**
   * Nullable because it only exists while the view exists; it is set in initializeView and cleared
   * in onDestroyView.
   */
  private var categoryBinding: LayoutCategoryContentBinding? = null

  /**
   * LazyThreadSafetyMode.NONE skips locking, so this must only be touched from one thread. These
   * lazies outlive view recreation; onDestroyView detaches their adapters but keeps the instances.
   */
  private val categoryListController by lazy(LazyThreadSafetyMode.NONE, CategoryListEpoxyControllerFactory)
  private val categoryGridController by lazy(LazyThreadSafetyMode.NONE, CategoryGridEpoxyControllerFactory)

  /**
   * Created per view in initializeView and nulled in onDestroyView, which is why render calls use
   * ?. on it.
   */
  private var promotionController: CatalogEpoxyController? = null
  private var bannersController: BannersEpoxyController? = null

  /**
   * Dialog references are kept so each render can dismiss the previous instance before opening a
   * new one, and so onDestroyView can close whatever is still open.
   */
  private var ageLimitDialog: BottomSheetDialog? = null
  private var agePickerDialog: BottomSheetDialog? = null

  private var referralDialog: ReferralBottomSheetDialog? = null
  private var cameraPermissionDialog: AlertDialog? = null
  private var adsDialog: AdsBottomSheetDialog? = null

  /**
   * Casts the base class's viewBinding to this screen's binding type, which is valid because
   * createViewBinding inflates exactly this type.
   */
  private fun binding() = viewBinding as ControllerCatalogBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
      ControllerCatalogBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    // Binds the included category layout inside content.categoryContent; later code dereferences
    // this with !!.
    categoryBinding = LayoutCategoryContentBinding.bind(binding().content.categoryContent)

    with(binding()) {
      deliveryAddress.setName(resources!!.getString(R.string.catalog_shop_name))
      // Code 1027 is also sent by handleBack, so the toolbar back button and the system back key
      // reach onBackPressed the same way.
      deliveryAddress.setButtonBackClickListener { eventsRelay.accept(1027 to Unit) }
      deliveryAddress.setIconRes(R.drawable.ic_spar_online_logo)
    }

    //promotion
    val promotionController = CatalogEpoxyController(eventsRelay)
    binding().content.promotion.setController(promotionController)
    this.promotionController = promotionController

    //banners
    val bannersController = BannersEpoxyController(eventsRelay)
    val horizontalSpacing = resources!!.getDimensionPixelSize(R.dimen.dp16)
    binding().content.banners.setController(bannersController)
    // With 1.1 views per screen, each banner fills most of the width and about a tenth of the next
    // one peeks in.
    binding().content.banners.setNumViewsToShowOnScreen(1.1f)
    binding().content.banners.setItemSpacingPx(resources!!.getDimensionPixelSize(R.dimen.dp8))
    // Horizontal padding of dp16 on both sides; the carousel's own item spacing is the smaller
    // dp8.
    binding().content.banners.setPadding(horizontalSpacing, 0, horizontalSpacing, 0)
    this.bannersController = bannersController

    binding().deliveryAddress.setOnClickListener { eventsRelay.accept(1007 to Unit) }

    binding().searchView.setOnPlaceholderClickListener { eventsRelay.accept(1011 to Unit) }
    binding().searchView.setOnBarcodeSearchButtonListener {
      eventsRelay.accept(1017 to Unit)
    }

    binding().shoppingCart.setOnClickListener { eventsRelay.accept(1003 to Unit) }
    binding().content.errorView.setButtonClickListener { eventsRelay.accept(1006 to Unit) }
    binding().onlineStoreErrorView.setButtonClickListener { eventsRelay.accept(1023 to Unit) }
    // Both the list and the grid are wired up here; renderContent later decides which one is
    // visible.
    categoryBinding!!.categoryList.setController(categoryListController)
    categoryBinding!!.categoryGrid.apply {
      // The same dp8 value is given to both the layout manager and the offset decoration.
      val itemSpacing = this@CatalogController.resources!!.getDimensionPixelOffset(R.dimen.dp8)
      layoutManager = CategoryGridLayoutManager(context, itemSpacing)
      setController(categoryGridController)
      addItemDecoration(ItemOffsetDecoration(itemSpacing))
    }
    // Makes the whole category header a tappable row with a ripple and a trailing arrow; a tap
    // emits 2003, which onCategoryAllClicked reads.
    categoryBinding!!.header.apply {
      headerLayout.isClickable = true
      headerLayout.isFocusable = true
      headerLayout.foreground = ContextCompat.getDrawable(rootView.context, R.drawable.bg_ripple_rectangle_gray_light_60)
      headerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_round_32dp, 0)
      headerTitle.compoundDrawablePadding = this@CatalogController.resources!!.getDimensionPixelOffset(R.dimen.dp16)
      headerLayout.setOnClickListener { eventsRelay.accept(2003 to Unit) }
      viewTypeBtn.setOnClickListener { eventsRelay.accept(1010 to Unit) }
    }
  }

  override fun renderViewState(viewState: CatalogScreen.ViewState) {
    // Passes the new state together with previousViewState, so the dispatcher can compare the two.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  override fun onBannerClicked(): Observable<Long> =
      eventsRelay.filterDebounced(3009)

  override fun onUserAgeDialogConfirmed(): Observable<LocalDate> =
      eventsRelay.filterDebounced(1015)

  override fun onProductClicked(): Observable<ProductItem> {
    return eventsRelay.filterDebounced(2004)
  }

  override fun onProductIncremented(): Observable<ProductItem> {
    // Increment and decrement use the throttle-first filter, while most other clicks here use the
    // debounced one.
    return eventsRelay.filterThrottleFirst(2005)
  }

  override fun onProductDecremented(): Observable<ProductItem> {
    return eventsRelay.filterThrottleFirst(2006)
  }

  override fun renderAgeRestrictionDialogState(alcoholAgeRestrictionDialogState: AlcoholAgeRestrictionDialogState) {
    // Any earlier age-limit dialog is closed first. When isVisible is false the dialog is only
    // dismissed and the field is not reset.
    ageLimitDialog?.dismiss()
    // The positive button is handled by an EpoxyClickListener built with this controller and the
    // dialog state, not by a relay lambda.
    val buttonPositive = alcoholAgeRestrictionDialogState.positiveButtonText to EpoxyClickListener(5, alcoholAgeRestrictionDialogState, this)
    // The negative button is optional: a null negativeButtonText means no negative button is
    // passed to the dialog.
    val buttonNegative = alcoholAgeRestrictionDialogState.negativeButtonText?.let {
      it to View.OnClickListener { eventsRelay.accept(1013 to Unit) }
    }

    if (alcoholAgeRestrictionDialogState.isVisible) {
      ageLimitDialog = activity!!.alcoholAgeLimitBottomSheetDialog(
          alcoholAgeRestrictionDialogState.title,
          alcoholAgeRestrictionDialogState.description,
          buttonPositive,
          buttonNegative,
          { eventsRelay.accept(1016 to Unit) }
      )
    }
  }

  override fun onAgeVerificationPositiveButtonClicked(): Observable<Unit> =
      eventsRelay.filterDebounced(1012)

  override fun onAgeVerificationNegativeButtonClicked(): Observable<Unit> =
      eventsRelay.filterDebounced(1013)

  override fun onSectionUnavailablePositiveButtonClicked(): Observable<Unit> =
      eventsRelay.filterDebounced(1014)

  override fun renderAgeDatePickerDialogVisible(isAgeDatePickerDialogVisible: Boolean) {
    agePickerDialog?.dismiss()
    // Unlike the age-limit dialog, this field is reset to null when the picker is hidden.
    agePickerDialog = if (isAgeDatePickerDialogVisible) {
      activity!!.ageDatePickerBottomSheetDialog(
          { date: LocalDate -> eventsRelay.accept(1015 to date) },
          { eventsRelay.accept(1016 to Unit) }
      )
    } else null
  }

  override fun onDialogsDismissed(): Observable<Unit> = eventsRelay.filterEvents(1016)

  override fun renderError(error: CatalogScreen.ErrorState) {
    with(binding().content.errorView) {
      isVisible = error.isError
      setMessage(error.errorMessage)
    }
  }

  override fun renderErrorTextOnlineStore(errorOnlineStore: CatalogScreen.ErrorState) {
    with(binding().onlineStoreErrorView) {
      // A null message is shown as an empty string.
      setMessage(errorOnlineStore.errorMessage ?: "")
      // The main content and the online-store error view are always toggled as opposites, so
      // exactly one of them is visible.
      binding().mainContent.isVisible = !errorOnlineStore.isError
      isVisible = errorOnlineStore.isError
    }
  }

  override fun onRefreshContentClicked(): Observable<Unit> = eventsRelay.filterDebounced(1006)

  override fun onRefreshShippingCartClicked(): Observable<Unit> = eventsRelay.filterEvents(1023)

  override fun renderContent(isPromotionShow: Boolean, isCategoryShow: Boolean, isGridCategoryListView: Boolean) {
    // The divider only separates two visible sections; for example, promotion true with category
    // false hides it.
    binding().content.divider.isVisible = isCategoryShow && isPromotionShow
    // The button shows the mode you can switch to: the grid mode gets the list icon, and the list
    // mode gets the tiles icon.
    categoryBinding!!.header.viewTypeBtn.setImageResource(if (isGridCategoryListView) R.drawable.ic_view_list else R.drawable.ic_view_tiles)
    //category
    categoryBinding!!.header.headerLayout.isVisible = isCategoryShow
    // The list and the grid are mutually exclusive, and both are hidden when isCategoryShow is
    // false.
    categoryBinding!!.categoryList.isVisible = isCategoryShow && !isGridCategoryListView
    categoryBinding!!.categoryGrid.isVisible = isCategoryShow && isGridCategoryListView
  }

  override fun onNewsErrorShown(): Observable<Unit> = eventsRelay.filterEvents(1008)

  override fun renderNewsError(newsError: Oneshot<String>?) {
    // Nothing happens when newsError or its value is null. Otherwise the snackbar is shown and
    // code 1008 tells the presenter, through onNewsErrorShown, that the error was displayed.
    newsError?.getValue()?.let {
      showErrorSnackbar(message = it) {}
      eventsRelay.accept(1008 to Unit)
    }
  }

  override fun onShoppingCartClicked(): Observable<Unit> = eventsRelay.filterDebounced(1003)

  override fun onCategoryViewTypeClicked(): Observable<Unit> = eventsRelay.filterDebounced(1010)

  override fun onSearchClick(): Observable<Unit> = eventsRelay.filterDebounced(1011)

  override fun onBarcodeSearchClicked(): Observable<Unit> = eventsRelay.filterDebounced(1017)

  override fun renderCouponSnackbarState(couponOperationSnackbarState: SingleEvent<CatalogScreen.CouponOperationSnabckbarState>?) {
    couponOperationSnackbarState?.getValue()?.apply {
      // A success shows a green snackbar with the ic_ref icon; a failure shows a red one with the
      // info icon.
      val (color, icon) = if (isSuccess) {
        R.color.primary_green to R.drawable.ic_ref
      } else R.color.primary_red_100 to R.drawable.ic_info_r
      buildSnackbar(message = message, leftIcon = icon, bgColor = activity!!.toColor(color))
          .show()
    }
  }

  override fun onCategoryItemClicked(): Observable<MainCategory> {
    // Category taps come from the two Epoxy controllers' own itemSelected streams instead of
    // eventsRelay, and are merged so either layout feeds one stream.
    return Observable.merge(categoryGridController.itemSelected(), categoryListController.itemSelected())
  }

  override fun onPromotionAllClicked(): Observable<SimpleCategory> = eventsRelay.filterDebounced(2007)

  override fun onCategoryAllClicked(): Observable<Unit> = eventsRelay.filterDebounced(2003)

  override fun onPromotionExpandedStateChanged(): Observable<Unit> = eventsRelay.filterThrottleFirst(2008)

  override fun onFavoriteClicked(): Observable<Unit> = eventsRelay.filterDebounced(2010)

  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(1027)

  override fun renderPromotionSectionState(isLoading: Boolean, isBannerLoading: Boolean, banners: List<BannerUi>?, isPromotionShow: Boolean, promotionTitle: String?, isPromotionExpanded: Boolean, promotionList: List<MainPromotionUi>, mainButtonsIsEnabled: Boolean) {
    // The banners carousel gets the general isLoading flag, while isBannerLoading goes into the
    // promotion section state.
    bannersController?.setData(isLoading, banners)
    promotionController?.setData(isLoading, PromotionSectionState(isBannerLoading, promotionTitle, isPromotionShow, isPromotionExpanded, promotionList), mainButtonsIsEnabled)
  }

  override fun renderCategoryList(categoryState: CatalogScreen.CategoryState?) {
    // Both controllers get the same data whatever the current mode is, so switching between list
    // and grid needs no reload; a null state gives both of them nulls.
    categoryListController.setData(categoryState?.categoryList, categoryState?.categoryPromo)
    categoryGridController.setData(categoryState?.categoryList, categoryState?.categoryPromo)
  }

  override fun onQuestionClicked(): Observable<Unit> = eventsRelay.filterDebounced(2001)

  override fun renderCategoryHeaderState(categoryHeaderState: CatalogScreen.CategoryHeaderState) {
    with(categoryBinding!!.header) {
      headerTitle.text = categoryHeaderState.title
      viewTypeBtn.isVisible = categoryHeaderState.isSwitcherVisible
    }
  }

  override fun renderLoading(isLoading: Boolean) {
    categoryBinding!!.placeholder.isVisible = isLoading
  }

  override fun renderMainButtonsIsEnabled(mainButtonsIsEnabled: Boolean) {
    // The placeholder and barcode button are child views of searchView, looked up by id and
    // enabled or disabled one by one.
    binding().searchView.findViewById<TextView>(R.id.placeholder)
        .isEnabled = mainButtonsIsEnabled
    binding().searchView.findViewById<ImageView>(R.id.barcodeBtn)
        .isEnabled = mainButtonsIsEnabled
    binding().shoppingCart.isEnabled = mainButtonsIsEnabled
  }

  override fun onOrdersHistoryClicked(): Observable<Unit> = eventsRelay.filterDebounced(2002)

  override fun renderShippingMethodState(shippingMethodState: CatalogScreen.ShippingMethodStateUi?) {
    with(binding().deliveryAddress) {
      // A null shipping state, or a null address, clears the address text.
      setAddress(shippingMethodState?.address ?: "")
    }
  }

  override fun onDeliveryClicked(): Observable<Unit> = eventsRelay.filterDebounced(1007)

  override fun renderExternalUrl(externalUrl: SingleEvent<String>?) {
    externalUrl?.getValue()?.let { url ->
      Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { startActivity(it) }
    }
  }

  override fun onCameraPermissionGranted(): Observable<Unit> {
    return eventsRelay.filterDebounced(1018)
  }

  override fun onCameraPermissionDenied(): Observable<Unit> {
    return eventsRelay.filterDebounced(1019)
  }

  override fun renderIsPermissionDialogVisible(isPermissionDialogVisible: SingleEvent<Boolean>?) {
    // Only a true value starts the permission request; false or null does nothing. A grant emits
    // 1018 and a denial emits 1019.
    if (isPermissionDialogVisible?.getValue() == true) {
      val permissions = arrayOf(Manifest.permission.CAMERA)
      runWithPermissions(permissions, {
        eventsRelay.accept(1018 to Unit)
      }, {
        eventsRelay.accept(1019 to Unit)
      })
    }
  }

  override fun renderIsCameraPermissionSettingsDialogVisible(isCameraPermissionSettingsDialogVisible: Boolean) {
    cameraPermissionDialog?.dismiss()
    cameraPermissionDialog = if (isCameraPermissionSettingsDialogVisible) {
      // All three callbacks emit 1020, so every way of closing the settings dialog reaches the
      // presenter as one dismissal.
      cameraPermissionsSettingsDialog(
          { _, _ -> eventsRelay.accept(1020 to Unit) },
          { _, _ -> eventsRelay.accept(1020 to Unit) },
          { eventsRelay.accept(1020 to Unit) }
      )
    } else null
  }

  override fun onCameraPermissionDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(1020)
  }

  override fun renderCopyToClipboardData(copyToClipboardData: SingleEvent<String>?) {
    copyToClipboardData?.getValue()?.let { code ->
      val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      // The clip is labelled with the R.string.coupon text and holds the code as plain text; a
      // short toast confirms the copy.
      val clip = ClipData.newPlainText(resources!!.getString(R.string.coupon), code)
      clipboard.setPrimaryClip(clip)
      Toast.makeText(activity!!, R.string.code_copied_to_clipboard, Toast.LENGTH_SHORT)
          .show()
    }
  }

  override fun onReferralShareClicked(): Observable<String> = eventsRelay.filterEvents(1024)

  override fun renderShareData(shareData: SingleEvent<String>?) {
    shareData?.getValue()?.let {
      Intent(Intent.ACTION_SEND)
          .run {
            // A plain-text send intent is wrapped in a chooser titled with the share action
            // string.
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, it)
            startActivity(Intent.createChooser(this, resources!!.getString(R.string.action_share)))
          }
    }
  }

  override fun onReferralCodeClicked(): Observable<String> = eventsRelay.filterEvents(1025)

  override fun renderShoppingCartState(shoppingCartState: CatalogScreen.ShoppingCartState) {
    // Both states carry totalPrice; showPlaceholder only picks which ShoppingCartView state shows
    // it.
    binding().shoppingCart.setState(
        if (shoppingCartState.showPlaceholder) ShoppingCartView.State.Placeholder(shoppingCartState.totalPrice)
        else ShoppingCartView.State.Price(shoppingCartState.totalPrice))
  }

  override fun renderReferralDialogState(referralDialogState: CatalogScreen.ReferralDialogState?) {
    // If the old dialog is still showing, dismissing it runs the dismiss listener set below, so
    // 1026 is emitted before a replacement opens. A null state leaves the field null.
    referralDialog?.dismiss()
    referralDialog = referralDialogState?.let {
      ReferralBottomSheetDialog(
          context = activity!!,
          title = resources!!.getString(R.string.dialog_referral_title),
          description = resources!!.getString(R.string.dialog_referral_descrption),
          positiveButtonText = resources!!.getString(R.string.action_share),
          image = R.drawable.bg_ref_dialog,
          code = referralDialogState.code,
          codeTextAppearance = R.style.TextAppearance_AppTheme_MuseoSansCyrl_H20_Bold,
          codeDescription = resources!!.getString(R.string.dialog_referral_share_description),
          positiveButtonClickListener = CatalogClickDispatcher(4, this, referralDialogState),
          codeClickListener = { eventsRelay.accept(1025 to referralDialogState.code) }
      ).apply {
        setOnDismissListener { eventsRelay.accept(1026 to Unit) }
        show()
      }
    }
  }

  override fun onReferralDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(1026)

  /**
   * The presenter is resolved from the screen scope configured by createScopedConfig.
   */
  override fun createPresenter(): CatalogPresenter = screenScope.getInstance(CatalogPresenter::class.java)

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = CatalogPresenter::class.java
    // The scope name and these four modules set up the dependency scope from which the presenter
    // is resolved.
    override val screenScopeName: String = "catalogScope"
    override fun screenModules(): List<Module> {
      return listOf(
          DomainProfileModule(),
          CatalogMainModule(),
          ShoppingCartCatalogModule(),
          CatalogPresentationModule())
    }
  }

  override fun renderWelcomeLoader(isLoading: Boolean, welcomeLoader: WelcomeLoader) {
    // The background image, content image and title are set even when isLoading is false and the
    // loader is hidden.
    binding().welcomeLoader.apply {
      isVisible = isLoading
      setBackgroundImage(welcomeLoader.backgroundImage)
      setContentImage(welcomeLoader.contentImage)
      setTitle(welcomeLoader.title)
      animation(isLoading)
    }
  }

  override fun renderAdsState(adsState: AdsBottomSheetDialog.AdsState) {
    when (adsState) {
      is AdsBottomSheetDialog.AdsState.Empty -> adsDialog?.dismiss()
      else -> {
        val hostActivity = activity!!
        // The dialog is created once, with its height set to the screen height minus dp116; for
        // example, a 2000 px screen at density 3 gives 2000 − 348 = 1652 px.
        val dialog = adsDialog ?: AdsBottomSheetDialog(
            hostActivity,
            hostActivity.getScreenHeight() - resources!!.getDimensionPixelSize(R.dimen.dp116)
        )
        adsDialog = dialog
        // show() is skipped when the dialog is already open; the listeners are set again on every
        // render, replacing the old ones, before the new state is applied.
        if (!dialog.isShowing) dialog.show()
        dialog.setOnRetryListener { eventsRelay.accept(1021 to Unit) }
        dialog.setOnDismissListener { eventsRelay.accept(1022 to Unit) }
        dialog.setState(adsState)
      }
    }
  }

  override fun onAdsDialogRetryClicked(): Observable<Unit> = eventsRelay.filterDebounced(1021)

  override fun onAdsDialogDismissed(): Observable<Unit> = eventsRelay.filterEvents(1022)

  override fun onDestroyView(view: View) {
    // Adapters are detached and controllers dropped before super.onDestroyView, so Epoxy
    // controllers do not hold on to destroyed views.
    binding().content.promotion.adapter = null
    promotionController = null
    binding().content.banners.adapter = null
    bannersController = null
    // Every open dialog is closed so none outlives the view's window; the referral and ads dialogs
    // emit their dismiss codes when this happens.
    cameraPermissionDialog?.dismiss()
    cameraPermissionDialog = null
    ageLimitDialog?.dismiss()
    ageLimitDialog = null
    agePickerDialog?.dismiss()
    agePickerDialog = null
    referralDialog?.dismiss()
    referralDialog = null
    adsDialog?.dismiss()
    adsDialog = null
    categoryBinding?.categoryList?.adapter = null
    categoryBinding?.categoryGrid?.adapter = null
    categoryBinding = null
    super.onDestroyView(view)
  }

  /**
   * The back press is always consumed here; code 1027 goes to the presenter through onBackPressed.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(1027 to Unit)
    return true
  }
}
