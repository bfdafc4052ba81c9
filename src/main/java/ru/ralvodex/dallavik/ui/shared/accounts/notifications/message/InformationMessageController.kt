/*
 * Screen that shows one information notification: a title, a message with its copyable part
 * highlighted, an image and an action button. It can also copy text, open links and show a
 * snackbar. The presenter pushes view states into renderViewState. The diff dispatcher, built with
 * this controller as its target, then calls the render methods. User input reaches the presenter
 * through onActionClick and onClipboardCopied. The second one is fed by this controller itself,
 * which puts EVENT_TEXT_COPIED into eventsRelay after writing the clipboard. Dependencies come
 * from the screen scope configured in createScopedConfig.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.notifications.InformationNotification
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showSnackbar
import ru.ralvodex.dallavik.ui.core.utils.startActivitySafe
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.InformationMessageControllerBinding
import toothpick.config.Module
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Event code that links renderCopyToClipboard to onClipboardCopied through eventsRelay.
 */
const val EVENT_TEXT_COPIED = 1001
const val CLIPBOARD_LABEL = "INF_NOTIFICATION_COPY_TEXT"

class InformationMessageController :
    ScopedMviController<InformationMesssageView.ViewState,
            InformationMesssageView.View,
            InformationMessagePresenter>(),
    InformationMesssageView.View,
    InformationMesssageView.Renderer {

  /**
   * A new click stream is built from the current binding on each read, so it must be read while
   * the view is bound.
   */
  override val onActionClick: Observable<Unit>
    get() {
      return binding.informationMessageAction.clicks()
        .debounceEvents()
    }

  /**
   * Built when the controller is constructed and bound to this controller, whose render methods it
   * calls.
   */
  private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  override val onClipboardCopied: Observable<Unit>
    get() = eventsRelay
      .filterEvents(EVENT_TEXT_COPIED)

  override fun renderCopyToClipboard(copyToClipBoard: String?) {
    // A null text does nothing. The event is sent only after setPrimaryClip, so onClipboardCopied
    // fires after the copy is done. activity!! throws if the controller is detached.
    copyToClipBoard?.let { text ->
      val clipboard = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText(CLIPBOARD_LABEL, text)
      clipboard.setPrimaryClip(clip)
      eventsRelay.accept(EVENT_TEXT_COPIED to Unit)
    }
  }

  override fun renderNotification(notification: InformationNotification?, buttonText: CharSequence) {
    if (notification == null) return

    // The second Html.fromHtml argument 0 selects the legacy mode flag of that Android API.
    binding.informationMessageHeader.text = Html.fromHtml(notification.model.innerTitle, 0)

    // Highlights the copyable part of the message, if it is found in the text
    binding.informationMessageText.text = notification.model.detailsCopyText?.let { copyText ->
      val indexOfCopyText = notification.model.innerMessage.indexOf(copyText, ignoreCase = true)

      // When the copy text is not found, null falls through to plain HTML rendering below.
      val spannable = if (indexOfCopyText == -1) {
        null
      } else {
        // A highlighted message is used as raw text, so any HTML in it is not parsed in this case.
        val spannableText = SpannableString(notification.model.innerMessage).apply {
          setSpan(
            ForegroundColorSpan(ContextCompat.getColor(activity!!, R.color.colorPrimary)),
            indexOfCopyText,
            indexOfCopyText + copyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }

        spannableText
      }

      spannable ?: Html.fromHtml(notification.model.innerMessage, 0)
    } ?: Html.fromHtml(notification.model.innerMessage, 0)

    val imageUrl = notification.model.imageUrl
    // A null or blank URL shows the bundled club card drawable instead of loading from the
    // network.
    if (imageUrl.isNullOrBlank()) {
      binding.informationMessageImage.setImageResource(R.drawable.club_card_image)
    } else {
      Picasso.get()
          .load(notification.model.imageUrl)
          .into(binding.informationMessageImage)
    }

    // The notification's own button name wins; buttonText is used only when it is null.
    binding.informationMessageAction.text = notification.model.innerButtonName ?: buttonText
  }

  override fun renderUrl(url: String?, inChrome: Boolean) {
    // A null or blank URL does nothing.
    if (url.isNullOrBlank()) return

    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // NEW_TASK lets the browser start as its own task.
    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // Setting the package limits the intent to Chrome only.
    if (inChrome) {
      browserIntent.`package` = "com.android.chrome"
    }

    activity!!.startActivitySafe(browserIntent)
  }

  override fun initializeView(rootView: View) {
    // Back navigation is delegated to the activity; when detached, activity?. makes this a no-op.
    binding.informationMessageToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
  }

  /**
   * All dependencies come from the screen scope. The Router cast is unchecked.
   */
  override fun createPresenter(): InformationMessagePresenter {
    return InformationMessagePresenter(
        appSchedulers = screenScope.getInstance(AppSchedulers::class.java),
        key = key(),
        router = screenScope.getInstance(Router::class.java) as Router<SparRoute, RouteContext>,
        accountModel = screenScope.getInstance(ModelSharedAccount::class.java),
        deeplinksModel = screenScope.getInstance(DeeplinksModel::class.java),
        resourceReader = screenScope.getInstance(ResourceReader::class.java),
        dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
        analyticsService = screenScope.getInstance(AnalyticsService::class.java)
    )
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return InformationMessageControllerBinding.inflate(inflater, container, false)
  }

  /**
   * Passes the new and previous states so the dispatcher can decide which render methods to call.
   */
  override fun renderViewState(viewState: InformationMesssageView.ViewState) {
    viewStateDiffDispatcher.dispatch(viewState, previousViewState)
  }

  /**
   * The cast holds because createViewBinding inflates InformationMessageControllerBinding.
   */
  private val binding: InformationMessageControllerBinding
    get() = viewBinding as InformationMessageControllerBinding

  /**
   * The screen scope gets DomainSharedAccountModule, and the scope is keyed to the presenter
   * class.
   */
  override fun createScopedConfig(): ScopedMviController.ScopedConfig {
    return object : ScopedMviController.ScopedConfig {
      override fun screenModules(): List<Module> {
        return listOf(DomainSharedAccountModule())
      }

      override val presenterClass: Class<*>
        get() = InformationMessagePresenter::class.java
    }
  }

  /**
   * Shows a snackbar only when the Oneshot is present and getValue returns a value; otherwise
   * nothing is shown.
   */
  override fun renderCopyToClipboardNotification(copyToClipBoardNotification: Oneshot<String>?) {
    copyToClipBoardNotification
      ?.getValue()
      ?.let { showSnackbar(it) }
  }
}
