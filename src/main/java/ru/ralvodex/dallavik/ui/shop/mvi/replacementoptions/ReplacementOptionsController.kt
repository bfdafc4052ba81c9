/*
 * Runs the replacement-options screen, where the user picks a replacement option, toggles minimal
 * packaging and types a description. Views push (event id, payload) pairs into eventsRelay, and
 * each exposed Observable filters one id out of it for the presenter. The option-selection stream
 * comes from the Epoxy list instead. Each new view state is passed with previousViewState to
 * diffDispatcher, which calls back into the render methods below. The three sub-bindings are bound
 * in initializeView and nulled in onDestroyView, and the renderers use them with !!, so rendering
 * must only happen between those two calls.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.shoppingcart.OrderPackage
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ReplacementOption
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerReplacementOptionsBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutReplacementOptionsChooserBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutReplacementOptionsDescriptionBinding
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.LayoutReplacementOptionsPackageBinding
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.list.ReplacementOptionsEpoxyController
import ru.ralvodex.dallavik.domain.shop.replacementoptions.di.ReplacementOptionsModule

// Event ids dispatched through eventsRelay
private const val EVENT_NEXT_CLICKED = 1
private const val EVENT_DESCRIPTION_TEXT_CHANGED = 2
private const val EVENT_NEWS_ERROR_SHOWN = 3
private const val EVENT_MINIMAL_PACKAGE_SWITCH_CLICKED = 4
/**
 * Carries true when the help mark is tapped and false when the dialog's positive button is tapped.
 */
private const val EVENT_SHOW_INFO_DIALOG = 5
private const val EVENT_ERROR_RETRY_CLICKED = 6

class ReplacementOptionsController :
    ScopedMviController<ReplacementOptionsScreen.ViewState, ReplacementOptionsScreen.View, ReplacementOptionsPresenter>(),
    ReplacementOptionsScreen.View,
    ReplacementOptionsScreen.Renderer {

    /**
     * These bindings are bound over the same root view as binding and live only while that view
     * exists. A !! access outside that window throws.
     */
    private var descriptionBinding: LayoutReplacementOptionsDescriptionBinding? = null
    var packageBinding: LayoutReplacementOptionsPackageBinding? = null
    private var chooserBinding: LayoutReplacementOptionsChooserBinding? = null

    /**
     * Targets this controller, so the dispatcher can call the renderer methods.
     */
    private val diffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this).build()

    private val epoxyController = ReplacementOptionsEpoxyController()

    /**
     * The payload is the switch's isChecked, read inside the click listener.
     */
    override val onMinimalPackageSwitchClicked: Observable<Boolean> =
        eventsRelay.filterDebounced(EVENT_MINIMAL_PACKAGE_SWITCH_CLICKED)

    override val onShowInfoDialog: Observable<Boolean> =
        eventsRelay.filterDebounced(EVENT_SHOW_INFO_DIALOG)

    override val onNextClicked: Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_NEXT_CLICKED)

    override val onDescriptionTextChanged: Observable<String> =
        eventsRelay.filterDebounced(EVENT_DESCRIPTION_TEXT_CHANGED)

    /**
     * Not routed through eventsRelay: the Epoxy controller emits the selected option itself.
     */
    override val onReplacementOptionSelected: Observable<String> = epoxyController.replacementOptionSelected()

    /**
     * Unlike the user-input streams above, these two use filterEvents rather than filterDebounced.
     */
    override val onNewsErrorShown: Observable<Unit> = eventsRelay.filterEvents(EVENT_NEWS_ERROR_SHOWN)

    override val onErrorRetryClick: Observable<Unit> = eventsRelay.filterEvents(EVENT_ERROR_RETRY_CLICKED)

    /**
     * Casts the base viewBinding, so it is valid only while the view exists.
     */
    val binding: ControllerReplacementOptionsBinding
        get() = viewBinding as ControllerReplacementOptionsBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = ControllerReplacementOptionsBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        chooserBinding = LayoutReplacementOptionsChooserBinding.bind(rootView)
        packageBinding = LayoutReplacementOptionsPackageBinding.bind(rootView)
        descriptionBinding = LayoutReplacementOptionsDescriptionBinding.bind(rootView)

        with(chooserBinding!!) {
            layoutReplacementOptionsChooserRecyclerView.setController(epoxyController)
            // Lets the RecyclerView re-measure itself when the option list changes.
            layoutReplacementOptionsChooserRecyclerView.setHasFixedSize(false)
        }
        with(binding) {
            // Back navigation pops this controller off the router instead of sending an event.
            replacementOptionsControllerToolbar.setNavigationOnClickListener { router.popCurrentController() }
            replacementOptionsControllerError.button.setOnClickListener {
                eventsRelay.accept(EVENT_ERROR_RETRY_CLICKED to Unit)
            }
        }
        with(descriptionBinding!!) {
            // Touching anywhere in the container focuses the input. Returning false leaves the
            // touch unconsumed, so normal handling still runs.
            layoutReplacementOptionsDescriptionContainer.setOnTouchListener { _, _ ->
                layoutReplacementOptionsDescriptionInput.requestFocus()
                false
            }
            // Every text change emits the full current text as the payload.
            layoutReplacementOptionsDescriptionInput.setOnTextChangedListener {
                eventsRelay.accept(EVENT_DESCRIPTION_TEXT_CHANGED to it)
            }
        }
        with(binding) {
            replacementOptionsControllerNextBtn.setOnClickListener { eventsRelay.accept(EVENT_NEXT_CLICKED to Unit) }
        }
        with(packageBinding!!) {

            // Reads isChecked inside the click listener, so the new checked state is sent.
            layoutReplacementOptionsPackageSwitch.setOnClickListener {
                eventsRelay.accept(EVENT_MINIMAL_PACKAGE_SWITCH_CLICKED to layoutReplacementOptionsPackageSwitch.isChecked)
            }
            layoutReplacementOptionsPackageHelpMark.setOnClickListener {
                eventsRelay.accept(
                    EVENT_SHOW_INFO_DIALOG to true
                )
            }
        }

    }

    override fun onDestroyView(view: View) {
        // The Epoxy controller outlives the view, so the RecyclerView's adapter is detached before
        // the bindings are dropped. super runs last.
        chooserBinding!!.layoutReplacementOptionsChooserRecyclerView.adapter = null
        chooserBinding = null
        packageBinding = null
        descriptionBinding = null
        super.onDestroyView(view)
    }

    override fun renderContentVisible(isContentVisible: Boolean) = with(binding) {
        replacementOptionsControllerContent.isVisible = isContentVisible
    }

    override fun renderDescription(description: String?) = with(descriptionBinding!!) {
        // Setting text without the listener keeps a rendered description from being echoed back as
        // an EVENT_DESCRIPTION_TEXT_CHANGED event.
        layoutReplacementOptionsDescriptionInput.setTextWithoutTriggeringListener(description)
    }

    override fun renderError(error: ReplacementOptionsScreen.ErrorState?) = with(binding) {
        // A null error hides the panel and clears its text.
        replacementOptionsControllerError.isVisible = error.isNotNull()
        replacementOptionsControllerError.textView.text = error?.errorMessage
    }

    override fun renderInfoDialog(isInfoDialogVisible: Boolean) = with(binding) {
        replacementOptionsPackageDialog.isVisible = isInfoDialogVisible
        if (isInfoDialogVisible) {
            // Title, description and button listener are set only when previousViewState holds
            // package info. Otherwise the dialog is just made visible.
            previousViewState?.packageInfo?.let { packageInfo ->
                replacementOptionsPackageDialog.setTitle(resources!!.getString(R.string.replacement_info_package_dialog_title))
                replacementOptionsPackageDialog.setDescription(packageInfo.description)
                // Closing goes through the same event stream with false, so visibility stays
                // driven by state.
                replacementOptionsPackageDialog.setPositiveClickListener {
                    eventsRelay.accept(EVENT_SHOW_INFO_DIALOG to false)
                }
            }
        }
    }

    override fun renderLoading(isLoading: Boolean) = with(binding) {
        // renderReplacementOptionsLoading drives the same progress bar, so whichever render runs
        // last decides its visibility.
        replacementOptionsControllerProgressBar.isVisible = isLoading
    }

    override fun renderNewsError(newsError: Oneshot<String>?) {
        // Nothing is shown when newsError or its value is null. After the snackbar is shown, the
        // event reports it through onNewsErrorShown.
        val message = newsError?.getValue()
        if (message != null) {
            showErrorSnackbar(message) {}
            eventsRelay.accept(EVENT_NEWS_ERROR_SHOWN to Unit)
        }
    }

    override fun renderNextProgress(isNextProgress: Boolean) = with(binding) {
        replacementOptionsControllerNextBtn.showProgress = isNextProgress
    }

    override fun renderPackageInfo(packageInfo: OrderPackage?) = with(binding) {
        // A null packageInfo hides the whole packaging section and leaves its fields untouched.
        replacementOptionsPackagingSection.isVisible = packageInfo != null
        if (packageInfo != null) with(packageBinding!!) {
            // A blank banner hides the description view.
            layoutReplacementOptionsPackageDescription.isVisible = packageInfo.bannerText.isNotBlank()
            layoutReplacementOptionsPackageDescription.text = packageInfo.bannerText
            layoutReplacementOptionsPackageName.text = packageInfo.orderPackageProduct.name
            // The decimal point is swapped for a comma before formatting, e.g. price "12.50"
            // becomes "12,50" in the placeholder string.
            layoutReplacementOptionsPackageTotalPrice.text = resources!!.getString(
                R.string.replacement_options_package_price_placeholder,
                packageInfo.orderPackageProduct.price.replace(".", ",")
            )

            // A blank url skips loading, so the image view keeps whatever it showed before. A
            // failed load shows the placeholder drawable.
            if (packageInfo.orderPackageProduct.url.isNotBlank()) {
                Picasso.get().load(packageInfo.orderPackageProduct.url)
                    .placeholder(R.drawable.ic_package_placeholder)
                    .error(R.drawable.ic_package_placeholder)
                    .into(layoutReplacementOptionsPackageImage)
            }

        }
    }

    override fun renderReplacementOptionList(
        replacementOptionType: String?,
        replacementOptionList: List<ReplacementOption>
    ) {
        // Type and list are handed to the Epoxy controller together.
        epoxyController.setData(replacementOptionType, replacementOptionList)
    }

    override fun renderReplacementOptionsLoading(isReplacementOptionsLoading: Boolean) = with(binding) {
        // While options load, the list is hidden and the shared progress bar is shown.
        replacementOptionsControllerProgressBar.isVisible = isReplacementOptionsLoading
        with(chooserBinding!!) {
            layoutReplacementOptionsChooserRecyclerView.isVisible = !isReplacementOptionsLoading
        }
    }

    override fun renderValidForm(isValidForm: Boolean) = with(binding) {
        // Next is enabled only while the state reports a valid form.
        replacementOptionsControllerNextBtn.isEnabled = isValidForm
    }

    override fun createPresenter(): ReplacementOptionsPresenter =
        screenScope.getInstance(ReplacementOptionsPresenter::class.java)

    override fun renderViewState(viewState: ReplacementOptionsScreen.ViewState) {
        // Passes the previous state along with the new one. previousViewState is also read
        // directly by renderInfoDialog.
        diffDispatcher.dispatch(viewState, previousViewState)
    }

    /**
     * Gives screenScope the presenter class and the modules to build it with.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {

        override val presenterClass = ReplacementOptionsPresenter::class.java

        override fun screenModules() = listOf(ReplacementOptionsModule())

    }
}
