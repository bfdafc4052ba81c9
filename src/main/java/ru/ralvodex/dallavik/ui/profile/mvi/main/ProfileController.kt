/*
 * Shows the profile screen. It inflates the view binding, wires two Epoxy lists and a banner list,
 * and turns user input into the Observables that ProfilePresenter.createIntents subscribes to.
 * Most clicks travel through eventsRelay as key and value pairs, and each intent method keeps the
 * entries of one key. The error button, the exit dialog, onAttach and banner clicks send their
 * keys from this class. States come back through renderViewState, which hands them to
 * viewStateDispatcher; the dispatcher's target is this controller's render methods. The scoped
 * config names the dependency modules and the scope the presenter is taken from.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import com.selsalix.domain_scan_and_go.cheking_scan_and_go.di.ScanGoCheckingDomainModule
import com.selsalix.domain_scan_and_go.onboarding.di.ScanGoOnboardingDomainModule
import com.selsalix.repository_scan_and_go.checking_scan_and_go.di.ScanGoCheckingRepositoryModule
import com.selsalix.repository_scan_and_go.onboarding.di.ScanGoOnboardingRepositoryModule
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.banners.di.DomainBannersModule
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.domain.main.di.DomainMainModule
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.ui.core.banner.BannerViewModel
import ru.ralvodex.dallavik.ui.core.banner.BannersViewModel
import ru.ralvodex.dallavik.ui.core.staterenderer.LceStateRenderer
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.showThemed
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ProfileControllerBinding
import ru.ralvodex.dallavik.ui.profile.mvi.main.list.ProfileEpoxyController
import ru.ralvodex.dallavik.ui.profile.mvi.main.list.ProfileThumbsEpoxyController
import toothpick.config.Module
import ru.ralvodex.dallavik.ui.core.common.ErrorView

/**
 * Serves both as the View the presenter reads intents from and as the Renderer that draws states,
 * tied by its type parameters to ProfilePresenter and ProfileScreen.ViewState.
 */
class ProfileController :
  ScopedMviController<ProfileScreen.ViewState, ProfileScreen.View, ProfilePresenter>(),
  ProfileScreen.View, ProfileScreen.Renderer {

  /**
   * Holds the exit dialog only while it is meant to be visible. renderExitDialog sets it when
   * showing the dialog, and it is cleared when the dialog is hidden or the controller is
   * destroyed.
   */
  private var exitDialog: AlertDialog? = null

  /**
   * Both Epoxy controllers receive eventsRelay, the same relay that the filterDebounced intent
   * methods below read from.
   */
  private val profileEpoxyController: ProfileEpoxyController =
    ProfileEpoxyController(eventsRelay)
  private val thumbsEpoxyController: ProfileThumbsEpoxyController =
    ProfileThumbsEpoxyController(eventsRelay)

  /**
   * Built with this controller as its target, so dispatch calls back into the render methods
   * declared below.
   */
  private val viewStateDispatcher: ViewStateDiffDispatcher =
    ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  override fun createPresenter(): ProfilePresenter {
    // The presenter comes from screenScope, so it is built with the modules and bindings listed in
    // createScopedConfig.
    return screenScope.getInstance(ProfilePresenter::class.java)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val viewLayoutResource: Int get() = R.layout.profile_controller

    // Modules installed in the screen scope, which supply the models that ProfilePresenter's
    // injected constructor asks for.
    override fun screenModules(): List<Module> = listOf(
      DomainProfileModule(),
      DomainOnboardingsModule(),
      DomainWalletModule(),
      DomainWalletSettingsModule(),
      DomainSharedAccountModule(),
      DomainBannersModule(),
      DomainMainModule(),
      ScanGoOnboardingDomainModule(),
      ScanGoOnboardingRepositoryModule(),
      ScanGoCheckingDomainModule(),
      ScanGoCheckingRepositoryModule()
    )

    override fun screenBindings(): ToothpickModuleBindings = ProfileScreenBindings(this@ProfileController)

    override val presenterClass: Class<ProfilePresenter> get() = ProfilePresenter::class.java

    // This name is the same string ProfilePresenter passes in RouteContext for some of its router
    // pushes.
    override val screenScopeName: String get() = "PROFILE_SCREEN_SCOPE"
  }

  /**
   * The cast holds because createViewBinding returns a ProfileControllerBinding. Read it only
   * while a view exists.
   */
  private val binding get() = viewBinding as ProfileControllerBinding

  override fun showCallIntent(): Observable<Unit> {
    return profileEpoxyController.showCallIntent()
      .debounceEvents()
  }

  override fun createStateRenderHelpers(): List<StateRenderer<ProfileScreen.ViewState>> {
    // A single renderer handles loading, content and error. LceStateMapper picks the state, and
    // the listed ids are shown or hidden with the content. The error view's button sends key 0,
    // which refreshProfileIntent turns into RefreshProfile, so the presenter calls
    // profileModel.refreshProfile.
    return listOf(
      LceStateRenderer(
        contentViewId = R.id.profile_content,
        progressBarViewId = R.id.profile_progress_bar,
        lceStateProvider = LceStateMapper,
        errorDetailsRenderer = { errorView: ErrorView, _: String ->
          errorView.button.setOnClickListener { eventsRelay.accept(0 to Unit) }
        },
        additionalContentViewIds = intArrayOf(
          R.id.profile_content,
          R.id.banners_recycler_view,
          R.id.thumbs_recycler_view,
          R.id.profile_recycler_view
        )
      )
    )
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    // With attachToParent false, the container only supplies layout parameters, and the returned
    // root is not yet added to it.
    return ProfileControllerBinding.inflate(inflater, container, false)
  }

  override fun initializeView(rootView: View) {
    // Each RecyclerView gets its Epoxy controller. A null itemAnimator turns off item change
    // animations, so rebuilt lists appear without animated transitions.
    binding.thumbsRecyclerView.setController(thumbsEpoxyController)
    binding.thumbsRecyclerView.itemAnimator = null
    binding.profileRecyclerView.setController(profileEpoxyController)
    binding.profileRecyclerView.itemAnimator = null
  }

  override fun onAttach(view: android.view.View) {
    super.onAttach(view)
    // Sends key 3 after the base attach. onRefreshSharedAccount filters that key into
    // RefreshSharedAccount, so the shared account is requested each time the view attaches.
    eventsRelay.accept(3 to Unit)
  }

  override fun onDestroy() {
    // Dismisses any open exit dialog before the base destroy, so no dialog is left open once the
    // controller is gone.
    exitDialog?.dismiss()
    exitDialog = null
    super.onDestroy()
  }

  override fun onDestroyView(view: android.view.View) {
    // The adapters are detached before super.onDestroyView. The Epoxy controllers are fields that
    // outlive the view, and clearing the adapters releases the old RecyclerViews from them.
    binding.profileRecyclerView.adapter = null
    binding.thumbsRecyclerView.adapter = null
    super.onDestroyView(view)
  }

  override fun renderViewState(viewState: ProfileScreen.ViewState) {
    val prevViewState = previousViewState
    viewStateDispatcher.dispatch(viewState, prevViewState)
  }

  override fun renderBannersList(banners: List<BannerModel>) {
    // Each BannerModel becomes a BannerViewModel: a null text becomes an empty string and the
    // close button stays hidden. A click sends key 1016 with the listener's value, which
    // onBannerClick emits and the presenter matches against the banner ids in state.
    val bannersController = BannersViewModel(
      banners = banners.map {
        BannerViewModel(
            id = it.id,
            header = it.name,
            text = it.text ?: "",
            textColor = it.textColor,
            imageUrl = it.image,
            showCloseButton = false,
            onClickListener = { pos -> eventsRelay.accept(1016 to pos) }
        )
      }
    )
    binding.bannersRecyclerView.setModel(bannersController)
  }

  override fun renderExitDialog(isExitDialogVisible: Boolean, textOnScreen: ProfileScreen.TextOnScreen) {
    // When visible, a fresh dialog is built from the texts in state. The positive button sends key
    // 1, which leads to ExitDialogConfirm and logout, and the negative button only closes the
    // dialog. Any dismissal, by button or by back press, sends key 2, which leads to
    // DismissExitDialog and sets isExitDialogVisible back to false. activity!! throws if the
    // controller has no activity.
    if (isExitDialogVisible) {
      exitDialog = ThemedAlertDialogBuilder(activity!!)
        .setTitle(textOnScreen.dialogTitle)
        .setMessage(textOnScreen.dialogMessage)
        .setPositiveButton(textOnScreen.dialogPositive) { _, _ -> eventsRelay.accept(1 to Unit) }
        .setNegativeButton(textOnScreen.dialogNegative, null)
        .setOnDismissListener { eventsRelay.accept(2 to Unit) }
        .create()
      exitDialog?.show()
    } else {
      // Hiding dismisses the dialog and forgets it; when no dialog exists, this does nothing.
      exitDialog?.dismiss()
      exitDialog = null
    }
  }

  override fun renderSettingsItems(settingsItems: List<ProfileScreen.SettingsItemState>, isCardAttached: Boolean) {
    // The flag and the items are wrapped in one data object, so the Epoxy controller rebuilds from
    // a single setData call.
    val epoxyListState = ProfileScreen.EpoxyListState(isCardAttached, settingsItems)
    profileEpoxyController.setData(epoxyListState)
  }

  override fun renderSharedAccountStateChanges(
    sharedAccountState: SharedAccountState,
    errorMessage: CharSequence
  ) {
    // With no previous state, for example on the first render, nothing is compared and no snackbar
    // appears.
    previousViewState?.let {
      val accounts = listOf(
        SharedAccountState.OWNER,
        SharedAccountState.SHARED
      )

      // A snackbar appears only when the account leaves OWNER or SHARED for a value outside those
      // two. For example, OWNER to SHARED shows nothing, but OWNER to any other state shows
      // errorMessage.
      if (accounts.contains(it.sharedAccountState) && !accounts.contains(sharedAccountState)) {
        Snackbar.make(binding.profileControllerRoot, errorMessage, Snackbar.LENGTH_LONG)
          .showThemed(true, null)
      }
    }
  }

  override fun renderThumbsList(thumbsList: List<ProfileScreen.ThumbsState>) {
    val epoxyListState = ProfileScreen.ThumbsEpoxyListState(thumbsList)
    thumbsEpoxyController.setData(epoxyListState)
  }

  override fun renderToolbar(profileTitle: CharSequence) {
    binding.profileTitle.text = profileTitle
  }

  override fun renderUrlSnackbar(snackErrorMessage: String?, url: String?) {
    // A non-blank url is opened with an ACTION_VIEW intent in a new task, but only if
    // queryIntentActivities finds a handler. Without one, startActivity would throw
    // ActivityNotFoundException, so the not-supported snackbar is shown instead.
    if (!url.isNullOrBlank()) {
      val webpage = Uri.parse(url)
      val intent = Intent(Intent.ACTION_VIEW, webpage)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      val activities: List<ResolveInfo> = activity!!.packageManager
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      if (activities.isNotEmpty()) {
        activity!!.startActivity(intent)
      } else {
        val urlNotSupported = resources!!.getString(R.string.error_url_not_supported)
        showErrorSnackbar(
          urlNotSupported,
          bgRes = R.drawable.bg_snackbar_rounded_12dp,
          onDismiss = NoOpUrlSnackbarAction
        )
      }
    }
    // This check is independent of url, so a state with both values set gets the link handling and
    // the error message in the same render.
    if (!snackErrorMessage.isNullOrBlank()) {
      showErrorSnackbar(snackErrorMessage, bgRes = R.drawable.bg_snackbar_rounded_12dp, onDismiss = NoOpErrorSnackbarAction)
    }
  }

  override fun showAboutApp(): Observable<Unit> {
    return profileEpoxyController.showAboutApp()
      .debounceEvents()
  }

  override fun addLoyaltyCard(): Observable<Unit> {
    return profileEpoxyController.addLoyaltyCard()
      .debounceEvents()
  }

  override fun attachCardIntent(): Observable<Unit> {
    return profileEpoxyController.attachCardIntent()
      .debounceEvents()
  }

  /**
   * These three intents pass the Epoxy streams through without debounceEvents, unlike the intents
   * above them.
   */
  override fun exitIntent(): Observable<Unit> {
    return profileEpoxyController.exitIntent()
  }

  override fun gotoInvitations(): Observable<Unit> {
    return profileEpoxyController.gotoInvitation()
  }

  override fun onTransferBonusesClick(): Observable<Unit> {
    return profileEpoxyController.onTransferBonusesClick()
  }

  override fun showPurchaseHistoryIntent(): Observable<Unit> {
    // Each filterDebounced intent keeps the relay entries whose key equals its number. A key here
    // must match what the sender puts into eventsRelay, and two intents sharing a key would both
    // fire.
    return eventsRelay.filterDebounced<Unit>(1001)
  }

  override fun showRateAppIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1024)
  }

  override fun showCheckPriceIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1022)
  }
  override fun showWriteEmailIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1003)
  }

  override fun onRefreshSharedAccount(): Observable<Unit> {
    // Key 3 is sent from onAttach.
    return eventsRelay.filterDebounced<Unit>(3)
  }

  override fun gotoSharedAccount(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1011)
  }

  override fun gotoSharedAccountMore(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(2106)
  }

  override fun onBannerClick(): Observable<Int> {
    // The payload is an Int, the value the banner click listener sent with key 1016.
    return eventsRelay.filterDebounced<Int>(1016)
  }

  override fun onGotoShops(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1014)
  }

  override fun onGotoGames(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1015)
  }

  override fun onGotoPurchseList(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1017)
  }

  override fun onGotoRaltalix(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1021)
  }

  override fun confirmExitIntent(): Observable<Unit> {
    // Keys 1 and 2 come from the exit dialog's positive button and its dismiss listener.
    return eventsRelay.filterDebounced<Unit>(1)
  }

  override fun closeExitDialogIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(2)
  }

  override fun refreshProfileIntent(): Observable<Unit> {
    // Key 0 comes from the error view's button set up in createStateRenderHelpers.
    return eventsRelay.filterDebounced<Unit>(0)
  }

  override fun showProductRatingIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1020)
  }

  override fun showScanGoIntent(): Observable<Unit> {
    return eventsRelay.filterDebounced<Unit>(1018)
  }

  override fun showSettingsIntent(): Observable<Unit> {
    // This is the only intent read straight from a view's clicks, rather than from eventsRelay or
    // an Epoxy controller.
    return binding.profileHeaderEditButton.clicks()
      .debounceEvents()
  }
}
