/*
 * Runs the card screen as an MVI view: CardPresenter subscribes to the intent methods, which
 * return Observables, and pushes state back through the render methods. Intents come from two
 * places: list clicks are taken from the CardEpoxyController's streams, and view-level events
 * (toolbar, dialogs, snackbar, attach) are pushed into eventsRelay as id-to-value pairs and picked
 * back out by the companion ids. renderViewState hands each new state and the previous one to a
 * diff dispatcher built with this controller as its target. The e-receipt backdrop and one shared
 * secondaryDialog slot hold the open dialogs, and onDestroyView dismisses both.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import card.dialog.UpdateNeedDialog
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.di.ScanGoCheckingDomainModule
import com.selsalix.repository_scan_and_go.checking_scan_and_go.di.ScanGoCheckingRepositoryModule
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.banners.di.DomainBannersModule
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.domain.main.di.DomainMainModule
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.list.CardEpoxyController
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CarouselWithScrollListenerModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.WalletRedirectModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.databinding.CardControllerBinding
import ru.ralvodex.dallavik.ui.card.mvi.dialog.eReceiptBottomSheetDialog
import ru.ralvodex.dallavik.ui.card.mvi.utils.SnackRenderer
import ru.ralvodex.dallavik.ui.core.banner.BannersViewModel_
import ru.ralvodex.dallavik.ui.core.epoxy.decorator.MarginIgnoreDecorator
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.openUrl
import ru.ralvodex.dallavik.ui.core.utils.openWebView
import ru.ralvodex.dallavik.ui.core.utils.openWebViewExternally
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import toothpick.config.Module

class CardController : ScopedMviController<
    CardScreen.ViewState,
    CardScreen.View,
    CardPresenter,
    >(), CardScreen.View, CardScreen.Renderer {

    /**
     * Built with this controller as its target; renderViewState passes it each new state together
     * with previousViewState.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * The currently shown e-receipt backdrop, or null; it is replaced on every
     * renderEReceiptBackdrop call.
     */
    private var eReceiptDialog: BottomSheetDialog? = null
    /**
     * A single slot shared by the update-needed and restore-PIN dialogs, so opening one dismisses
     * whichever is showing; its UpdateNeedDialog type check decides which render method may clear
     * it.
     */
    private var secondaryDialog: BottomSheetDialog? = null
    /**
     * Lazy because it reads resources, which must be non-null on first access or the !! throws;
     * first access comes from initializeView or from any intent method that uses epoxyController.
     */
    private val epoxyControllerLazy = lazy {
        // Left, top, right and bottom padding plus item spacing for carousels, in pixels taken
        // from dimension resources.
        val padding = Carousel.Padding(
            resources!!.getDimensionPixelSize(R.dimen.dp16),
            resources!!.getDimensionPixelSize(R.dimen.dp12),
            resources!!.getDimensionPixelSize(R.dimen.dp16),
            resources!!.getDimensionPixelSize(R.dimen.dp12),
            resources!!.getDimensionPixelSize(R.dimen.dp8)
        )
        val fullWidth = resources!!.displayMetrics.widthPixels
        // Doubled to cover the dp16 margin on both sides of the screen.
        val padding16 = resources!!.getDimensionPixelSize(R.dimen.dp16) * 2
        // The multiply runs before the integer division, so only the final remainder is dropped.
        // Example: width 1080 and dp16 = 48 give (1080 - 96) * 97 / 100 = 954.
        val carouselItemWidth = (fullWidth - padding16) * 97 / 100
        CardEpoxyController(padding, carouselItemWidth)
    }
    private val epoxyController by epoxyControllerLazy

    /**
     * attachToParent is false, so the container only supplies layout params here.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return ru.ralvodex.dallavik.ui.card.mvi.databinding.CardControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) {
        cardBinding.run {
            toolbar.inflateMenu(R.menu.card_menu)
            // The listener ignores which item was clicked, so any menu item sends
            // ON_NOTIFICATION_CLICK; returning true marks the click as handled.
            toolbar.setOnMenuItemClickListener {
                eventsRelay.accept(ON_NOTIFICATION_CLICK to Unit)
                true
            }
            cardList.setController(epoxyController)
            cardList.addItemDecoration(
                MarginIgnoreDecorator(
                    resources!!.getDimensionPixelSize(R.dimen.dp16),
                    CarouselModel_::class,
                    CarouselWithScrollListenerModel_::class,
                    BannersViewModel_::class,
                    WalletRedirectModelViewModel_::class,
                    ListButtonModelViewModel_::class
                )
            )
            epoxyController.addModelBuildListener {
            }
        }
    }

    /**
     * Resolved from screenScope, so the presenter's dependencies come from the modules listed in
     * createScopedConfig.
     */
    override fun createPresenter(): CardPresenter = screenScope.getInstance(CardPresenter::class.java)

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Both events are sent on every attach, so the notification count is refreshed each time
        // the screen is attached again.
        eventsRelay.accept(ON_ATTACHED to Unit)
        eventsRelay.accept(REFRESH_NOTIFICATIONS_COUNT to Unit)
    }

    /**
     * Dismissing runs the dialogs' dismiss listeners, so their dismiss events can still reach
     * eventsRelay during teardown; the fields are cleared so no dialog outlives the view.
     */
    override fun onDestroyView(view: View) {
        eReceiptDialog?.dismiss()
        eReceiptDialog = null
        secondaryDialog?.dismiss()
        secondaryDialog = null
        super.onDestroyView(view)
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            override val presenterClass: Class<CardPresenter> = CardPresenter::class.java

            override val screenScopeName: String = "card_scope"

            override fun screenModules(): List<Module> = listOf(
                DomainProfileModule(),
                DomainOnboardingsModule(),
                DomainBannersModule(),
                DomainSharedAccountModule(),
                DomainBiometricModule(),
                DomainMainModule(),
                ScanGoCheckingDomainModule(),
                ScanGoCheckingRepositoryModule(),
                DomainWalletModule(),
                DomainWalletSettingsModule(),
                WalletSettingsInterceptorModule(),
                WalletInterceptorModule()
            )

            override fun screenBindings(): ToothpickModuleBindings {
                return object : ToothpickModuleBindings {
                    override fun bindInto(module: Module) {
                        // A bind with no target binds SnackRenderer to itself, so the scope can
                        // build it.
                        module.bind(SnackRenderer::class.java)
                    }
                }
            }
        }
    }

    /**
     * The cast holds because createViewBinding always inflates a CardControllerBinding.
     */
    private val cardBinding: CardControllerBinding
        get() = viewBinding as CardControllerBinding

    /**
     * List-item intents come straight from the epoxy controller's streams, and calling any of them
     * creates that controller if it does not exist yet.
     */
    override fun onBannerClick(): Observable<Int> {
        return epoxyController.onBannerClicked()
    }

    /**
     * Emitted by the callback that renderSnack passes to showErrorSnackbar.
     */
    override fun onClearSnackIntent(): Observable<Unit> {
        return eventsRelay.filterEvents(CLEAR_SNACK)
    }

    override fun gotoWallet(): Observable<Unit> {
        return epoxyController.gotoWallet()
    }

    override fun onStoryClicked(): Observable<Int> {
        return epoxyController.onStoryClicked()
    }

    override fun onRaltalixAllClicked(): Observable<Unit> {
        return epoxyController.onRaltalixAllClicked()
    }

    override fun onCardClick(): Observable<Unit> {
        return epoxyController.onCardClicked()
    }

    override fun onCardDetailsClick(): Observable<Unit> {
        return epoxyController.onCardInfoClicked()
    }

    override fun onLoyaltyInfoClick(): Observable<CardScreen.LoyaltyProgressButtonAction> {
        return epoxyController.onLoyaltyInfoClicked()
    }

    override fun onPurchaseHistoryClick(): Observable<Unit> {
        return epoxyController.onPurchaseHistoryClicked()
    }

    override fun onPriceCheckerClick(): Observable<Boolean> {
        return epoxyController.onPriceCheckerClicked()
    }

    /**
     * These three streams are fed by the listeners installed in renderEReceiptBackdrop; the
     * do-not-show-again stream carries the checkbox state.
     */
    override fun onEChecksBackdropDismiss(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(E_CHECKS_BACKDROP_DISMISS)
    }

    override fun onEChecksBackdropConfirmButton(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(E_CHECKS_BACKDROP_CONFIRM_CLICK)
    }

    override fun onEChecksBackdropDoNotShowAgain(): Observable<Boolean> {
        return eventsRelay.filterEvents<Boolean>(E_CHECKS_BACKDROP_DO_NOT_SHOW_AGAIN)
    }

    override fun onRaltalixClicked(): Observable<Unit> {
        return epoxyController.onRaltalixClicked()
    }

    override fun onRaltalixNewsClicked(): Observable<CardScreen.RaltalixState.Content.Item> {
        return epoxyController.onRaltalixNewsClicked()
    }

    override fun onRaltalixScrollAnalyticService(): Observable<Unit> {
        return epoxyController.onRaltalixScrollChanged()
    }

    override fun onNotificationClick(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(ON_NOTIFICATION_CLICK)
    }

    /**
     * Both this stream and onAttached emit once on every onAttach.
     */
    override fun onRefreshNotificationsCount(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(REFRESH_NOTIFICATIONS_COUNT)
    }

    override fun onAttached(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(ON_ATTACHED)
    }

    /**
     * Uses filterDebounced, unlike the other relay streams; the payload is the dialog state's
     * link, and the primary button exists only when that link was non-null.
     */
    override fun onNeedUpdatePositiveButton(): Observable<String> {
        return eventsRelay.filterDebounced(NEED_UPDATE_POSITIVE_BUTTON)
    }

    override fun onNeedUpdateDismiss(): Observable<Unit> {
        return eventsRelay.filterDebounced(NEED_UPDATE_DISMISS)
    }

    /**
     * Fed by the dismiss listener and the positive button of the dialog built in
     * renderRestorePinDialog.
     */
    override fun onRestorePinDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(RESTORE_PIN_DIALOG_DISMISSED)
    }

    override fun onRestorePinButton(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(RESTORE_PIN_DIALOG_BUTTON_CONFIRM_CLICKED)
    }

    override fun onOnlineStoreBannerClick(): Observable<Unit> {
        return epoxyController.onOnlineStoreBannerClicked()
    }

    override fun onWalletBannerClick(): Observable<Unit> {
        return epoxyController.onWalletBannerClick()
    }

    override fun openNonFormalRulesIntent(): Observable<Unit> {
        return eventsRelay.filterEvents<Unit>(OPEN_NON_FORMAL_RULES_INTENT)
    }

    override fun renderList(listState: CardScreen.ListState?) {
        epoxyController.setData(listState)
    }

    /**
     * previousViewState lets the dispatcher compare the old and new state.
     */
    override fun renderViewState(viewState: CardScreen.ViewState) {
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderSnack(snackErrorMessage: String?) {
        // A null message means there is no snackbar to show.
        if (snackErrorMessage == null) return
        showErrorSnackbar(snackErrorMessage) {
            eventsRelay.accept(CLEAR_SNACK to Unit)
        }
    }

    override fun renderEReceiptBackdrop(isEReceiptBackdropVisible: Boolean) {
        // The old backdrop is always dismissed first, so each true value builds a fresh dialog and
        // false leaves none.
        eReceiptDialog?.dismiss()
        eReceiptDialog = when {
            isEReceiptBackdropVisible -> activity!!.eReceiptBottomSheetDialog(
                View.OnClickListener { eventsRelay.accept(E_CHECKS_BACKDROP_CONFIRM_CLICK to Unit) },
                CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    eventsRelay.accept(E_CHECKS_BACKDROP_DO_NOT_SHOW_AGAIN to isChecked)
                },
                {
                    eventsRelay.accept(E_CHECKS_BACKDROP_DISMISS to Unit)
                }
            )
            else -> null
        }
    }

    override fun renderNeedUpdateDialogState(needUpdateDialogState: CardScreen.NeedUpdateDialogState?) {
        // A null state clears the slot only when it holds an update dialog; for example, with a
        // restore-PIN dialog open and a null state, the method returns and leaves that dialog
        // alone. A non-null state replaces whatever is open.
        if (needUpdateDialogState == null && secondaryDialog !is UpdateNeedDialog) return
        // Dismissing also runs the old dialog's dismiss listener, so replacing a dialog sends that
        // dialog's dismiss event.
        secondaryDialog?.dismiss()

        secondaryDialog = needUpdateDialogState?.let {
            // The primary button needs both a title and a link; a title with a null link gives no
            // primary button.
            val primary = it.buttonTitleActive?.takeIf { _ -> it.link != null }?.let { buttonTitleActive ->
                buttonTitleActive to View.OnClickListener {
                    eventsRelay.accept(NEED_UPDATE_POSITIVE_BUTTON to needUpdateDialogState.link.orEmpty())
                }
            }
            val secondary = it.buttonTitleSecond?.let { buttonTitleSecond ->
                buttonTitleSecond to View.OnClickListener {
                    // Closing through the secondary button still runs the dismiss listener, which
                    // sends NEED_UPDATE_DISMISS.
                    secondaryDialog?.dismiss()
                }
            }

            UpdateNeedDialog(
                activity!!,
                it.title,
                it.actualDescription,
                it.currentDescription,
                primary,
                secondary,
            ).apply {
                // The listener is set before show, so every close path reports
                // NEED_UPDATE_DISMISS.
                setOnDismissListener { eventsRelay.accept(NEED_UPDATE_DISMISS to Unit) }
                show()
            }
        }
    }

    override fun renderRestorePinDialog(restorePinDialogState: CardScreen.RestorePinDialogState?) {
        // This mirrors the guard in renderNeedUpdateDialogState: a null state never closes an
        // update dialog, but a non-null state dismisses it, and that dismissal sends
        // NEED_UPDATE_DISMISS.
        if (restorePinDialogState == null && secondaryDialog is UpdateNeedDialog) return
        secondaryDialog?.dismiss()

        secondaryDialog = restorePinDialogState?.let {
            SparBottomSheetDialog.Builder(activity!!)
                .setTitle(it.title)
                .setDescription(it.description)
                .setPositiveButton(it.buttonTitle) {
                    eventsRelay.accept(RESTORE_PIN_DIALOG_BUTTON_CONFIRM_CLICKED to Unit)
                }
                .build()
                .apply {
                    setOnDismissListener { eventsRelay.accept(RESTORE_PIN_DIALOG_DISMISSED to Unit) }
                    show()
                }
        }
    }

    override fun renderUrl(url: String?) {
        openUrl(url)
    }

    override fun renderWebView(webViewLink: SingleEvent<String>) {
        // Only a non-null value from getValue opens a page, and the two methods below follow the
        // same rule.
        webViewLink.getValue()?.let {
            activity!!.openWebView(it)
        }
    }

    override fun renderExternalLink(externalLink: SingleEvent<String>) {
        externalLink.getValue()?.let {
            activity!!.openWebViewExternally(it)
        }
    }

    override fun renderShareData(shareData: SingleEvent<String>) {
        shareData.getValue()?.let {
            // The text is wrapped in a plain-text ACTION_SEND intent and shown through the system
            // chooser, titled with action_share.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, it)
            }

            startActivity(
                Intent.createChooser(
                    sendIntent,
                    this@CardController.resources!!.getString(R.string.action_share)
                )
            )
        }
    }

    override fun renderUnreadNotifications(unreadNotfications: Int) {
        // Any count above zero selects ic_bell; zero or a negative count selects ic_bell_regular.
        val id = when (unreadNotfications > 0) {
            true -> R.drawable.ic_bell
            false -> R.drawable.ic_bell_regular
        }
        val toolbar = cardBinding.toolbar
        // getItem(0) depends on card_menu having been inflated in initializeView, so this must run
        // after the view is initialized.
        toolbar.menu.getItem(0).icon = ContextCompat.getDrawable(activity!!, id)
    }

    override fun renderToolbar(toolbar: CharSequence) {
        cardBinding.toolbar.title = toolbar
    }

    // Ids of the view events passed through eventsRelay
    private companion object {
        /**
         * Each id must stay unique, because the filter helpers pick events out of the one shared
         * relay by id.
         */
        const val OPEN_NON_FORMAL_RULES_INTENT = 572530
        const val CLEAR_SNACK = 572534
        const val REFRESH_NOTIFICATIONS_COUNT = 572536
        const val ON_NOTIFICATION_CLICK = 572537
        const val E_CHECKS_BACKDROP_CONFIRM_CLICK = 572538
        const val E_CHECKS_BACKDROP_DISMISS = 572539
        const val E_CHECKS_BACKDROP_DO_NOT_SHOW_AGAIN = 572540
        const val ON_ATTACHED = 572541
        const val RESTORE_PIN_DIALOG_BUTTON_CONFIRM_CLICKED = 572543
        const val RESTORE_PIN_DIALOG_DISMISSED = 572544
        const val NEED_UPDATE_POSITIVE_BUTTON = 572545
        const val NEED_UPDATE_DISMISS = 572546
    }
}
