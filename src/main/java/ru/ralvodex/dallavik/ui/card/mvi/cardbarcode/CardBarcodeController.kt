/*
 * Runs the barcode card screen as a scoped MVI controller. The presenter is resolved from a
 * Toothpick screen scope built from the domain modules listed in createScopedConfig. Each view
 * state reaching renderViewState is handed, together with previousViewState, to a diff dispatcher
 * that targets this controller's Renderer methods. User actions flow back through integer-keyed
 * pairs pushed into eventsRelay, and each View intent method filters that relay by its key or
 * forwards a click stream from the Epoxy list controller. Open dialogs sit in nullable fields so
 * the next render can replace them and onDestroyView can dismiss them all.
 */
package ru.ralvodex.dallavik.ui.card.mvi.cardbarcode

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.OnModelBuildFinishedListener
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.tickets.di.DomainTicketsModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainBankBindingModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.BankBindingInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.list.CardBarcodeEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardBarcodeControllerBinding
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.core.tickets.entities.TicketUi
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRenderer
import ru.ralvodex.dallavik.ui.core.utils.BarcodeRendererImpl
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.buildSnackbar
import ru.ralvodex.dallavik.ui.core.utils.openUrl
import ru.ralvodex.dallavik.ui.core.utils.brightness
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.toColor
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.core.views.SparTicketsDialog
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model.CardQrcodeModelViewModel_
import toothpick.config.Module

/**
 * Keys for events this controller pushes into eventsRelay, each paired with a payload.
 * filterEvents matches on the key, so these must differ from each other and from the
 * EVENT_PREFIX-based keys in CardBarcodeScreen, which start at 128551.
 */
private const val EVENT_DIALOG_BUTTON = 2001
private const val EVENT_DIALOG_DISMISSED = 2002
private const val EVENT_TICKET_DIALOG_DISMISSED = 2003
private const val EVENT_TICKET_DIALOG_APPLY_BUTTON = 2004
private const val EVENT_APPLY_TICKET_ALERT_DIALOG_DECLINE_BUTTON = 2005
private const val EVENT_APPLY_TICKET_ALERT_DIALOG_CONFIRM_BUTTON = 2006
private const val EVENT_CLEAR_SNACKBAR = 2007

class CardBarcodeController :
  ScopedMviController<CardBarcodeScreen.ViewState, CardBarcodeScreen.View, CardBarcodePresenter>(),
  CardBarcodeScreen.Renderer,
  CardBarcodeScreen.View {

  /**
   * Casts the ViewBinding produced by createViewBinding, so it must only be read while that
   * binding exists.
   */
  private val binding: CardBarcodeControllerBinding
    get() = viewBinding as CardBarcodeControllerBinding

  /**
   * Each dialog is kept so the next render of its state, or onDestroyView, can dismiss it before
   * it is dropped.
   */
  private var bottomSheetDialog: SparBottomSheetDialog? = null
  private var ticketDialog: SparTicketsDialog? = null

  private var applyTicketDialog: AlertDialog? = null

  /**
   * After every model build the decorations are invalidated, so MarginIgnoreDecorator recomputes
   * offsets for items whose position or type changed.
   */
  private val modelBuildListener = OnModelBuildFinishedListener {
    binding.cardBarcodeList.invalidateItemDecorations()
  }

  private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  /**
   * This is lazy because Conductor's resources are null until the controller has an activity, so
   * the padding (16dp left, top and right, 34dp bottom, 6dp between items) is read on first use in
   * initializeView.
   */
  private val epoxyController by lazy {
    CardBarcodeEpoxyController(
      Carousel.Padding(
        resources!!.getDimensionPixelSize(R.dimen.dp16),
        resources!!.getDimensionPixelSize(R.dimen.dp16),
        resources!!.getDimensionPixelSize(R.dimen.dp16),
        resources!!.getDimensionPixelSize(R.dimen.dp34),
        resources!!.getDimensionPixelSize(R.dimen.dp6)
      ))
  }

  override fun createPresenter(): CardBarcodePresenter {
    return screenScope.getInstance(CardBarcodePresenter::class.java)
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
    return CardBarcodeControllerBinding.inflate(inflater, container, false)
  }

  /**
   * Both the new state and the previous one go to the dispatcher, so it can compare the two.
   */
  override fun renderViewState(viewState: CardBarcodeScreen.ViewState) {
    val previousState = previousViewState
    viewStateDispatcher.dispatch(viewState, previousState)
  }

  /**
   * The screen scope gets the domain and interceptor modules, plus two bindings: a singleton
   * BarcodeRendererImpl for BarcodeRenderer, and Params carrying this controller's
   * defaultScreenScopeName.
   */
  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override fun screenModules(): List<Module> = listOf(
        DomainTicketsModule(),
        DomainProfileModule(),
        DomainWalletModule(),
        DomainBankBindingModule(),
        DomainWalletSettingsModule(),
        WalletInterceptorModule(),
        BankBindingInterceptorModule(),
        WalletSettingsInterceptorModule()
      )

      override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
        override fun bindInto(module: Module) {
          module.bind(BarcodeRenderer::class.java).to(BarcodeRendererImpl::class.java).singleton()

          module.bind(CardBarcodeScreen.Params::class.java)
            .toInstance(CardBarcodeScreen.Params(this@CardBarcodeController.defaultScreenScopeName))
        }
      }

      override val presenterClass: Class<*>
        get() = CardBarcodePresenter::class.java
    }
  }


  override fun initializeView(rootView: View) {
    binding.cardBarcodeList.setController(epoxyController)
    epoxyController.addModelBuildListener(modelBuildListener)
    binding.cardBarcodeList.addItemDecoration(
      MarginIgnoreDecorator(
        resources!!.getDimensionPixelSize(R.dimen.dp16),
        CardQrcodeModelViewModel_::class, CarouselModel_::class
      )
    )
    // Removing the animator makes list updates redraw in place, without change animations.
    binding.cardBarcodeList.itemAnimator = null

    // This is a static Epoxy setting, so it affects every Carousel built after this point, not
    // only this screen's. PagerSnapHelper stops each fling on a single page.
    Carousel.setDefaultGlobalSnapHelperFactory(object : Carousel.SnapHelperFactory() {
      override fun buildSnapHelper(context: Context?): SnapHelper {
        return PagerSnapHelper()
      }
    })
    binding.backButton.setOnClickListener { eventsRelay.accept(EVENT_BACK_PRESSED to Unit) }
    binding.switchButton.setOnClickListener { eventsRelay.accept(EVENT_BARCODE_TO_QR_BUTTON_CLICKED to Unit) }
  }

  /**
   * Brightness is raised to 1f only while the view is attached and is set back to -1f in onDetach.
   */
  override fun onAttach(view: View) {
    activity?.window?.brightness = 1f
    eventsRelay.accept(EVENT_ON_ATTACH to Unit)
  }

  /**
   * activity!! throws if the controller has no activity here. The dialogs are dismissed so none
   * outlives the view. The build listener is removed because the lazy epoxyController lives as
   * long as the controller and would otherwise keep calling into a destroyed binding.
   */
  override fun onDestroyView(view: View) {
    activity!!.window.clearFlags(
      WindowManager.LayoutParams.FLAG_SECURE
    )
    bottomSheetDialog?.dismiss()
    bottomSheetDialog = null
    ticketDialog?.dismiss()
    ticketDialog = null
    applyTicketDialog?.dismiss()
    applyTicketDialog = null
    epoxyController.removeModelBuildListener(modelBuildListener)
    super.onDestroyView(view)
  }

  override fun onDetach(view: View) {
    activity?.window?.brightness = -1f
    super.onDetach(view)
  }

  /**
   * Back is always consumed here, and the presenter decides what happens through onBackPressed.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
    return true
  }

  override fun onBackPressed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_BACK_PRESSED)
  }

  /**
   * After a snackbar is shown, EVENT_CLEAR_SNACKBAR is emitted (exposed by onClearSnackbar) so the
   * state can be cleared; while the same non-null state stays in place, another render of it would
   * show it again.
   */
  override fun renderSnackbarState(snackbarState: CardBarcodeScreen.SnackbarState?) {
    snackbarState?.let { state ->
      buildSnackbar(
        message = state.message,
        maxLines = 3,
        leftIcon = state.icon,
        bgColor = state.color?.let { activity!!.toColor(it) }
      ).show()
      eventsRelay.accept(EVENT_CLEAR_SNACKBAR to Unit)
    }
  }

  /**
   * Only a non-null value returned by getValue produces a snackbar.
   */
  override fun renderError(error: SingleEvent<String>?) {
    error?.getValue()?.let { message ->
      showErrorSnackbar(
        message = message
      )
    }
  }

  override fun renderLoading(isLoading: Boolean) {
    binding.loadingIndicator.isVisible = isLoading
  }

  override fun onClearSnackbar(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_CLEAR_SNACKBAR)
  }

  /**
   * Any previous sheet is dismissed first, so a null state just closes it and a new state replaces
   * it.
   */
  override fun renderDialog(dialogState: CardBarcodeScreen.DialogState?) {
    bottomSheetDialog?.dismiss()
    bottomSheetDialog = dialogState?.let {
      SparBottomSheetDialog.Builder(activity!!)
        .setTitle(it.title)
        .setDescription(it.description)
        .apply {
          // The positive button is added only when buttonTitle is non-null.
          it.buttonTitle?.let { title ->
            setPositiveButton(title) { eventsRelay.accept(EVENT_DIALOG_BUTTON to Unit) }
          }
        }
        .build()
        .apply {
          setOnDismissListener { eventsRelay.accept(EVENT_DIALOG_DISMISSED to Unit) }
          show()
        }
    }
  }

  override fun onDialogButton(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_DIALOG_BUTTON)
  }

  override fun onDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_DIALOG_DISMISSED)
  }

  /**
   * applyTicketId works only as a show or hide switch, because its value never reaches the dialog.
   * The dialog is not cancelable, so it closes through one of its two buttons or through a later
   * render.
   */
  override fun renderApplyTicketDialog(applyTicketId: String?) {
    applyTicketDialog?.dismiss()
    applyTicketDialog = applyTicketId?.let {
      ThemedAlertDialogBuilder(activity!!)
        .setTitle(R.string.apply_ticket)
        .setMessage(R.string.apply_ticket_description)
        .setCancelable(false)
        .setPositiveButton(R.string.yes) { _, _ -> eventsRelay.accept(EVENT_APPLY_TICKET_ALERT_DIALOG_CONFIRM_BUTTON to Unit) }
        .setNegativeButton(R.string.action_cancel) { _, _ -> eventsRelay.accept(EVENT_APPLY_TICKET_ALERT_DIALOG_DECLINE_BUTTON to Unit) }
        .setOnDismissListener { dialog -> if (applyTicketDialog === dialog) applyTicketDialog = null }
        .show()
    }
  }

  override fun onApplyTicketAlertDialogConfirmButton(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_APPLY_TICKET_ALERT_DIALOG_CONFIRM_BUTTON)
  }

  override fun onApplyTicketAlertDialogDeclineButton(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_APPLY_TICKET_ALERT_DIALOG_DECLINE_BUTTON)
  }

  override fun renderWalletIsVisible(walletIsVisible: Boolean) {
  }

  /**
   * renderTicket and renderPartnerTicket share ticketDialog. Whichever runs last wins, and a null
   * from either one closes a dialog the other opened.
   */
  override fun renderTicket(ticket: TicketUi?) {
    ticketDialog?.dismiss()
    ticketDialog = ticket?.let {
      SparTicketsDialog.Builder(activity!!)
        .setTitle(it.title)
        .setDescription(it.description)
        .setHeaderImageData(R.drawable.bg_card_barcode, R.dimen.dp16, R.dimen.dp12)
        .setHeaderImage(image = it.bitmap)
        .build()
        .apply {
          setOnDismissListener { eventsRelay.accept(EVENT_TICKET_DIALOG_DISMISSED to Unit) }
          show()
        }
    }
  }

  override fun onTicketDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_TICKET_DIALOG_DISMISSED)
  }

  /**
   * The String payload is the partner ticket id that renderPartnerTicket's positive button pushes
   * with EVENT_TICKET_DIALOG_APPLY_BUTTON.
   */
  override fun onTicketDialogButton(): Observable<String> {
    return eventsRelay.filterEvents(EVENT_TICKET_DIALOG_APPLY_BUTTON)
  }

  override fun renderPartnerTicket(partnerTicket: PartnerTicketUi?) {
    ticketDialog?.dismiss()
    ticketDialog = partnerTicket?.let {
      SparTicketsDialog.Builder(activity!!)
        .setTitle(it.title)
        .setDescription(it.description)
        .setNotification(it.notification, null, null)
        .setPositiveButton(it.buttonTitle) { _ ->
          eventsRelay.accept(EVENT_TICKET_DIALOG_APPLY_BUTTON to it.id)
        }
        .build()
        .apply {
          setOnDismissListener { eventsRelay.accept(EVENT_TICKET_DIALOG_DISMISSED to Unit) }
          show()
        }
    }
  }

  /**
   * Each new ListState rebuilds the list models, after which modelBuildListener refreshes the item
   * decorations.
   */
  override fun renderList(listState: CardBarcodeScreen.ListState) {
    epoxyController.setData(listState)
  }

  override fun renderUrl(url: String?) {
    openUrl(url)
  }

  override fun renderSwitchButton(switchButtonTitle: CharSequence?) {
    binding.switchButton.text = switchButtonTitle
  }

  /**
   * These list click streams come straight from epoxyController rather than from eventsRelay.
   */
  override fun gotoShowcase(): Observable<Unit> {
    return epoxyController.onShowcaseClicked()
  }

  override fun gotoGames(): Observable<Unit> {
    return epoxyController.onPlayClicked()
  }

  override fun playIntent(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_PLAY)
  }

  override fun openTicketIntent(): Observable<TicketModel> {
    return epoxyController.onTicketClicked()
  }

  override fun showTicketsIntent(): Observable<Unit> {
    return epoxyController.onShowAllClicked()
  }

  override fun onBarcodeToQrButtonClicked(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_BARCODE_TO_QR_BUTTON_CLICKED)
  }

  override fun onWalletBannerClicked(): Observable<Unit> {
    return epoxyController.onWalletBannerClicked()
  }
}
