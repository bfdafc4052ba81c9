/*
 * Hosts the information screen: a toolbar, a loader, an error view with retry, support and close
 * buttons, and a swipe-to-refresh FAQ list drawn by an Epoxy controller. User input reaches the
 * presenter as Observables built from the list controller's streams and from an events relay keyed
 * by the ids below. Each new state goes through renderViewState into a diff dispatcher whose
 * target is this controller's render methods. The screen's DI scope gets wallet modules plus
 * Params carrying the focused id from InformationKey, and the presenter is taken from that scope.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.information

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelBuildFinishedListener
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.ControllerKdpayInformationBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.information.list.InformationEpoxyController
import toothpick.config.Module

// Ids of view events pushed into the events relay
private const val EVENT_ID_BACK_BUTTON_CLICKED = 1
private const val EVENT_ID_REFRESH = 2
private const val EVENT_ID_WRITE_TO_SUPPORT_BUTTON_CLICKED = 4

class InformationController :
  ScopedMviController<InformationScreen.ViewState, InformationScreen.View, InformationPresenter>(),
  InformationScreen.View,
  InformationScreen.Renderer {

  private val epoxyController = InformationEpoxyController()
  /**
   * Support can be requested from the list's own button or from the error view, and merging both
   * gives the presenter a single stream.
   */
  override fun onWriteToSupportButtonClicked(): Observable<Unit> {
    return Observable.merge(
        epoxyController.onWriteToSupportButtonClicked(),
        eventsRelay.filterEvents(EVENT_ID_WRITE_TO_SUPPORT_BUTTON_CLICKED)
    )
  }

  override fun onDescriptionItemToggle(): Observable<Int> {
    return epoxyController.onDescriptionItemToggle()
  }

  override fun onFaqActionClicked(): Observable<Int> {
    return epoxyController.onFaqActionClicked()
  }

  override fun onBackButton(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ID_BACK_BUTTON_CLICKED)
  }

  override fun onRefresh(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_ID_REFRESH)
  }

  /**
   * Its target is this controller, and renderViewState hands it each new state together with the
   * previous one.
   */
  private val diffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  override fun initializeView(rootView: android.view.View) {
    binding.informationList.setController(epoxyController)
    binding.informationList.itemAnimator = null
    // The toolbar, the swipe gesture and, in renderErrorState, the error view's buttons all push
    // ids into the same relay, so different buttons can feed one stream.
    binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_ID_BACK_BUTTON_CLICKED to Unit) }
    binding.swipeRefresh.setOnRefreshListener { eventsRelay.accept(EVENT_ID_REFRESH to Unit) }
    binding.swipeRefresh.isRefreshing = false
    super.initializeView(rootView)
  }

  override fun renderToolbar(toolbar: CharSequence) {
    binding.toolbar.title = toolbar
  }

  /**
   * This only clears the swipe spinner. While loading, the spinner is left to the pull gesture, so
   * loading that starts without a pull shows only the loader.
   */
  override fun renderIsLoading(isLoading: Boolean) {
    binding.loader.isVisible = isLoading
    if (!isLoading) {
      binding.swipeRefresh.isRefreshing = false
    }
  }

  /**
   * Listeners are set again each time a visible error is rendered. Retry sends the same refresh
   * event as a swipe, and close sends the back event. A hidden error only hides the view and
   * leaves its texts and listeners as they were.
   */
  override fun renderErrorState(errorState: InformationScreen.ErrorDialogState) {
    binding.errorView.isVisible = errorState.isVisible
    if (errorState.isVisible) {
      binding.errorView.setTitle(errorState.title)
      binding.errorView.setDescription(errorState.description)
      binding.errorView.setRetryButtonClickListener { eventsRelay.accept(EVENT_ID_REFRESH to Unit) }
      binding.errorView.setWriteToSupportButtonClickListener {
        eventsRelay.accept(EVENT_ID_WRITE_TO_SUPPORT_BUTTON_CLICKED to Unit)
      }
      binding.errorView.setCloseButtonClickListener { eventsRelay.accept(EVENT_ID_BACK_BUTTON_CLICKED to Unit) }
    }
  }

  override fun renderFaq(
      faq: InformationScreen.Faq?,
      isLoading: Boolean,
      errorState: InformationScreen.ErrorDialogState
  ) {
    // The list is hidden while loading or while an error shows, and visible only when both are
    // false. Data is still set while the list is hidden, and a null faq is passed through as well.
    binding.informationList.isVisible = !errorState.isVisible && !isLoading
    epoxyController.setData(faq)
    if (faq != null) {
      faq.focusedFaqId?.getValue()?.also { modelId ->
        binding.informationList.also {
          epoxyController.addModelBuildListener(
              ScrollToModelListener(it, epoxyController,
                  modelId))
        }
      }
    }
  }

  override fun renderLinkUrl(linkUrl: SingleEvent<String>?) {
    linkUrl?.getValue()?.let {
      val openLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
      openLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      // Starting ACTION_VIEW with no handler would throw ActivityNotFoundException. The link
      // therefore opens only if some activity resolves it, and otherwise nothing happens.
      val resolveInfo = activity!!.packageManager.queryIntentActivities(openLinkIntent,
          PackageManager.MATCH_DEFAULT_ONLY)
      if (resolveInfo.isNotEmpty()) {
        activity!!.startActivity(openLinkIntent)
      }
    }
  }

  override fun renderShareData(shareData: SingleEvent<CharSequence>?) {
    shareData?.getValue()?.let {
      val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, it)
      }
      startActivity(Intent.createChooser(intent, resources!!.getString(R.string.action_share)))
    }
  }

  /**
   * The list must use a LinearLayoutManager, because the cast below fails otherwise.
   */
  private class ScrollToModelListener(
      private val list: EpoxyRecyclerView,
      private val controller: InformationEpoxyController,
      private val modelId: Int
  ) : OnModelBuildFinishedListener {
    /**
     * This runs after every model build, and the id is widened to Long because Epoxy model ids are
     * longs. If the model isn't built yet, the listener stays registered and tries again on the
     * next build. Once found, it scrolls that item to the top (offset 0) and removes itself, so
     * each focused id scrolls only once.
     */
    override fun onModelBuildFinished(result: DiffResult) {
      val scrollTo = controller.adapter.getModelById(modelId.toLong())
      if (scrollTo != null) {
        val position = controller.adapter.getModelPosition(scrollTo)
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            position, 0)
        controller.removeModelBuildListener(this)
      }
    }
  }

  override fun createPresenter(): InformationPresenter {
    return screenScope.getInstance(InformationPresenter::class.java)
  }

  override fun renderViewState(viewState: InformationScreen.ViewState) {
    diffDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * The screen scope gets the wallet domain and interceptor modules, plus Params holding this
   * screen key's focused id, which may be null.
   */
  override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
    override val presenterClass: Class<InformationPresenter>
      get() = InformationPresenter::class.java

    override fun screenModules(): List<Module> {
      return listOf(
        DomainWalletModule(),
        WalletInterceptorModule()
      )
    }

    override fun screenBindings(): ToothpickModuleBindings {
      return object : ToothpickModuleBindings {
        override fun bindInto(module: Module) {
          module.bind(InformationScreen.Params::class.java).toInstance(
            InformationScreen.Params(
              key<InformationKey>().focusedId
            )
          )
        }
      }
    }
  }

  override fun createViewBinding(
      inflater: LayoutInflater,
      container: ViewGroup
  ): ViewBinding {
    // Passing the container with false gives the root its layout params without attaching it here.
    return ControllerKdpayInformationBinding.inflate(
        inflater, container, false)
  }

  private val binding: ControllerKdpayInformationBinding
    get() = viewBinding as ControllerKdpayInformationBinding
}
