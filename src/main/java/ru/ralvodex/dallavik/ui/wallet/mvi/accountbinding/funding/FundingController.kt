/*
 * Android controller for the funding step of bank account binding. It inflates its view binding,
 * exposes user events as observables for the presenter and renders each new view state. Button,
 * toolbar and error-screen clicks are pushed into eventsRelay as integer codes, which the on...()
 * methods filter back out; text, chip and banner events come straight from the epoxy controller.
 * renderViewState hands the new and previous states to ViewStateDiffDispatcher, which calls back
 * into this class's render methods. The presenter comes from a Toothpick screen scope that is
 * bound to the FundingKey's bank and funding info.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.wallet.di.DomainBankBindingModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.BankBindingInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.ui.core.utils.KeyboardVisibilityListener
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.core.utils.blankToNull
import ru.ralvodex.dallavik.ui.core.utils.startActivitySafe
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen.ButtonState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen.FundingListState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.FundingScreen.ViewState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.list.FundingEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerFundingBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.utils.PicassoTextViewTarget
import toothpick.config.Module

/**
 * Codes pushed into eventsRelay. Each must stay distinct, so that filterEvents routes a click to
 * exactly one observable.
 */
const val EVENT_BACK_BUTTON = 5000
const val EVENT_CONFIRM_BUTTON = 5001
const val EVENT_ERROR_SCREEN_RETRY = 5002
const val EVENT_ERROR_SCREEN_BACK = 5003
const val EVENT_WRITE_TO_SUPPORT = 5004

class FundingController : ScopedMviController<ViewState, FundingScreen.View, FundingPresenter>(),
  FundingScreen.Renderer,
  FundingScreen.View {

  /**
   * Built with this controller as its target, so state changes are rendered through the Renderer
   * methods below.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()
  private val epoxyController = FundingEpoxyController()

  /**
   * Casts the base class's viewBinding to the type that createViewBinding inflates.
   */
  private val binding: ControllerFundingBinding get() = viewBinding as ControllerFundingBinding

  /**
   * Assigned in initializeView, which has to run before onDestroyView reads it.
   */
  private lateinit var onKeyboardVisibleListener: KeyboardVisibilityListener

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
    // Passing false for attachToParent leaves attaching the root to the container to the caller.
    return ControllerFundingBinding.inflate(inflater, container, false)
  }

  /**
   * Nothing opens when the event or its value is null. Otherwise the string is parsed as a URI and
   * opened with an ACTION_VIEW intent through startActivitySafe.
   */
  override fun renderExternalLink(externalLink: SingleEvent<String?>?) {
    val uri = externalLink?.getValue()
    if (uri != null) {
      activity!!.startActivitySafe(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
  }

  /**
   * Visibility, title and description are applied on every call. The bank row is rebuilt only when
   * bankUrlToName is non-null; otherwise the content view keeps whatever it showed before.
   */
  override fun renderError(error: ErrorDialogState) {
    binding.errorView.visibility = if (error.isVisible) View.VISIBLE else View.GONE
    binding.errorView.setTitle(error.title)
    binding.errorView.setDescription(error.description)

    val (logoUri, name) = error.bankUrlToName ?: return

    val errorView = binding.errorView.contentView as ViewGroup

    val item = with(LayoutInflater.from(binding.errorView.context)) {
      inflate(R.layout.bank_item, errorView, false) as MaterialTextView
    }

    // Clearing first keeps a single bank row, however many times the error is rendered.
    errorView.removeAllViews()
    errorView.addView(item)

    item.text = name
    // A blank logo URI is passed to Picasso as null rather than blank, and the bank emblem serves
    // as the placeholder.
    Picasso.get()
      .load(logoUri?.blankToNull())
      .placeholder(R.drawable.ic_bank_emblema)
      .into(PicassoTextViewTarget(item))
  }

  /**
   * A null state is passed to the epoxy controller as is.
   */
  override fun renderFundingListState(fundingListState: FundingListState?) {
    epoxyController.setData(fundingListState)
  }

  /**
   * Loading keeps the button enabled and shows progress. Only Enabled sets the text, so Disabled
   * and Loading keep the last title shown.
   */
  override fun renderButtonState(buttonState: ButtonState) {
    val state = buttonState

    when (state) {
      ButtonState.Disabled -> {
        binding.confirmButton.showProgress = false
        binding.confirmButton.isEnabled = false
      }
      ButtonState.Loading -> {
        binding.confirmButton.showProgress = true
        binding.confirmButton.isEnabled = true
      }
      is ButtonState.Enabled -> {
        binding.confirmButton.showProgress = false
        binding.confirmButton.isEnabled = true
        binding.confirmButton.text = state.title
      }
    }
  }

  /**
   * The toolbar navigation and handleBack both emit EVENT_BACK_BUTTON, so the presenter receives
   * both through this one stream.
   */
  override fun onBackPressed(): Observable<Unit> = eventsRelay.filterEvents(EVENT_BACK_BUTTON)
  override fun onTextChanged(): Observable<String> = epoxyController.onInput()
  override fun onChipSelected(): Observable<String> = epoxyController.onChipSelected()
  override fun onBannerClicked(): Observable<Unit> = epoxyController.onBannerClicked()
  override fun onConfirmButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_CONFIRM_BUTTON)
  override fun onErrorBackButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ERROR_SCREEN_BACK)
  override fun onErrorRetryButton(): Observable<Unit> = eventsRelay.filterEvents(EVENT_ERROR_SCREEN_RETRY)
  override fun onWriteToSupportClicked(): Observable<Unit> = eventsRelay.filterEvents(EVENT_WRITE_TO_SUPPORT)

  /**
   * Returning true consumes the system back press. What back actually does is left to the
   * presenter through onBackPressed.
   */
  override fun handleBack(): Boolean {
    eventsRelay.accept(EVENT_BACK_BUTTON to Unit)
    return true
  }

  /**
   * previousViewState is supplied by the base class and passed alongside the new state so the
   * dispatcher can compare the two.
   */
  override fun renderViewState(viewState: ViewState) {
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun initializeView(rootView: android.view.View) {

    // Keep the last list item visible when the keyboard opens
    onKeyboardVisibleListener = KeyboardVisibilityListener(rootView) { shown ->
      if (shown && binding.fundingList.adapter != null) {
        // Scrolls to the last adapter position; for example, a list of 5 items scrolls to position
        // 4. This happens only when the keyboard is reported shown and the list has an adapter.
        val layoutManager = (binding.fundingList.layoutManager as LinearLayoutManager)
        layoutManager.scrollToPosition(binding.fundingList.adapter!!.itemCount - 1)
      }
    }

    binding.confirmButton.setOnClickListener { eventsRelay.accept(EVENT_CONFIRM_BUTTON to Unit) }
    binding.fundingList.setController(epoxyController)

    binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_BUTTON to Unit) }

    binding.errorView.setRetryButtonClickListener { eventsRelay.accept(EVENT_ERROR_SCREEN_RETRY to Unit) }
    binding.errorView.setCloseButtonClickListener { eventsRelay.accept(EVENT_ERROR_SCREEN_BACK to Unit) }
    binding.errorView.setWriteToSupportButtonClickListener { eventsRelay.accept(EVENT_WRITE_TO_SUPPORT to Unit) }

    // KeyboardVisibilityListener receives layout changes through this global layout registration.
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(onKeyboardVisibleListener)
  }

  override fun onDestroyView(view: android.view.View) {
    // Unregisters the same listener instance that initializeView added.
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onKeyboardVisibleListener)
    super.onDestroyView(view)
  }

  /**
   * Resolved from the screen scope, which is built from the modules and the Params binding in
   * createScopedConfig.
   */
  override fun createPresenter(): FundingPresenter = screenScope.getInstance(FundingPresenter::class.java)

  override fun createScopedConfig() = object : ScopedConfig {
    override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
      override fun bindInto(module: Module) {
        // Reads this screen's FundingKey and binds its bank and funding info into the screen scope
        // as FundingScreen.Params.
        val key = key<FundingKey>()
        module.bind(FundingScreen.Params::class.java).toInstance(FundingScreen.Params(key.bank, key.fundingInfo))
      }
    }

    override val presenterClass: Class<FundingPresenter> = FundingPresenter::class.java
    override fun screenModules(): List<Module> = listOf(
      WalletInterceptorModule(),
      DomainWalletModule(),
      BankBindingInterceptorModule(),
      DomainBankBindingModule()
    )
  }
}
