/*
 * Renders a screen with a header, a text, a checkbox, a progress-capable button and a mark image
 * that opens a reusable dialog. The controller exposes checkbox toggles and debounced button
 * clicks as observables to SuccessPresenter, which it builds from services in a screen scope
 * configured by createScopedConfig. Each new view state is handed, with the previous one, to a
 * diff dispatcher that targets this controller's render methods. The dialog view is inflated once
 * in initializeView, and renderDialog writes into it, so every shown dialog uses the latest texts.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.widget.checkedChanges

import io.reactivex.Observable

import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.InvitationSuccessControllerBinding

import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

class SuccessController :
  ScopedMviController<SuccessView.ViewState, SuccessView.View, SuccessPresenter>(),
  SuccessView.View,
  SuccessView.Renderer {

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? =
    InvitationSuccessControllerBinding.inflate(inflater, container, false)

  /**
   * The cast holds because createViewBinding always returns this binding type.
   */
  private val binding get() = viewBinding as InvitationSuccessControllerBinding

  @SuppressLint("InflateParams")
  override fun initializeView(rootView: android.view.View) {
    with(binding) {
      successControllerImageMark.setOnClickListener {
        // the dialog view is reused, so detach it from a previously shown dialog first
        (dialogView?.parent as? ViewGroup)?.removeView(dialogView)
        // A new dialog is built on each click, and the dismiss listener is attached again so that
        // it closes the dialog just created.
        val dialog = MaterialAlertDialogBuilder(activity!!)
          .setView(dialogView)
          .create()
        dialogView?.findViewById<TextView>(R.id.dialog_success_button)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
      }

      successControllerToolbar.setNavigationOnClickListener {
        router.handleBack()
      }

      // Inflated with a null parent because it has none until a dialog adopts it. The click
      // listener above runs later, after this assignment.
      dialogView = activity!!.layoutInflater.inflate(R.layout.dialog_success_mark, null)
    }

  }

  /**
   * Dependencies come from screenScope and the screen key from key(). The router is cast to the
   * SparRoute and RouteContext typed form that the presenter takes.
   */
  override fun createPresenter(): SuccessPresenter =
    SuccessPresenter(
      screenScope.getInstance(AppSchedulers::class.java),
      screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
      screenScope.getInstance(ResourceReader::class.java),
      screenScope.getInstance(DynamicResourceReader::class.java),
      screenScope.getInstance(ModelSharedAccount::class.java),
      key(),
      screenScope.getInstance(AnalyticsService::class.java)
    )

  /**
   * checkedChanges emits the current state on subscribe; skipInitialValue drops it, so only user
   * toggles reach the presenter.
   */
  override val onCheckChange: Observable<Boolean>
    get() = binding.successControllerCheckDetails.checkedChanges().skipInitialValue()
  override val onComplete: Observable<Unit>
    get() = binding.successControllerButton.viewClicks().debounceEvents()

  override fun renderState(registerState: LceStateGeneric<Unit, String>?) {
    val successControllerButton = binding.successControllerButton
    // A null state leaves the button's progress indicator unchanged.
    if (registerState == null) return
    successControllerButton.showProgress = registerState.isLoading
  }

  override fun renderViewState(viewState: SuccessView.ViewState) = diffDispatcher.dispatch(viewState, previousViewState)

  /**
   * Initialized on construction with this controller as target, so it exists before any
   * renderViewState call.
   */
  private val diffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun renderSender(title: CharSequence, description: CharSequence, accessOperations: CharSequence, button: CharSequence) {
    binding.successControllerHeader.text = title
    binding.successControllerText.text = description
    binding.successControllerCheckDetails.text = accessOperations
    binding.successControllerButton.text = button
  }

  /**
   * While dialogView is still null, these safe calls write nothing.
   */
  override fun renderDialog(dialogTitle: CharSequence, dialogDescription: CharSequence, dialogButton: CharSequence) {
    dialogView?.findViewById<TextView>(R.id.dialog_success_title)?.text = dialogTitle
    dialogView?.findViewById<TextView>(R.id.dialog_success_text)?.text = dialogDescription
    dialogView?.findViewById<TextView>(R.id.dialog_success_button)?.text = dialogButton
  }

  private var dialogView: android.view.View? = null

  /**
   * The screen scope gets DomainSharedAccountModule, and presenterClass names SuccessPresenter.
   */
  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override fun screenModules(): List<Module> = listOf(DomainSharedAccountModule())
      override val presenterClass: Class<*> = SuccessPresenter::class.java
    }
  }
}
