/*
 * Shows the success screen. It inflates its binding and wires the OK and close buttons to pop this
 * controller. The FAQ button opens SuccessScreen.URL through an ACTION_VIEW intent. The presenter
 * is taken from the screen scope. Each new view state goes to ViewStateDiffDispatcher together
 * with the previous one, and the dispatcher calls back renderTexts on this controller to fill the
 * header, subheader, OK button, FAQ header and FAQ button texts.
 */
package ru.ralvodex.dallavik.ui.help.mvi.success

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.help.mvi.databinding.SuccessControllerBinding

class SuccessController : ScopedMviController<SuccessScreen.ViewState, SuccessScreen.View, SuccessPresenter>(),
  SuccessScreen.View, SuccessScreen.Renderer {
  private val binding get() = viewBinding as SuccessControllerBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
    SuccessControllerBinding.inflate(inflater, container, false)

  override fun initializeView(rootView: View) {
    binding.successControllerOkButton.setOnClickListener { router.popCurrentController() }
    binding.successControllerCloseButton.setOnClickListener { router.popCurrentController() }
    binding.successControllerFaqButton.setOnClickListener {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(SuccessScreen.URL)))
    }
  }

  override fun renderTexts(
    title: CharSequence,
    description: CharSequence,
    buttonOk: CharSequence,
    faqText: CharSequence,
    buttonFaq: CharSequence
  ) = binding.run {
    successControllerHeaderText.text = title
    successControllerSubheaderText.text = description
    successControllerOkButton.text = buttonOk
    successControllerFaqHeader.text = faqText
    successControllerFaqButton.text = buttonFaq
  }

  override fun createPresenter() = screenScope.getInstance(SuccessPresenter::class.java)

  /**
   * Built with this controller as its target, so the dispatcher's render calls land in
   * renderTexts.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

  override fun renderViewState(viewState: SuccessScreen.ViewState) {
    // Snapshot of the base class's previously rendered state, handed to the dispatcher together
    // with the new one.
    val previousViewState = previousViewState
    dispatcher.dispatch(viewState, previousViewState)
  }

  override fun createScopedConfig(): ScopedConfig = object: ScopedConfig {
    override val presenterClass = SuccessPresenter::class.java
  }
}
