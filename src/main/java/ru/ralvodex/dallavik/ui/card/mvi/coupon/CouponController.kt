/*
 * Shows a single coupon in the MVI pattern. Clicks are pushed into eventsRelay as id-tagged pairs,
 * and the presenter reads them back as debounced streams. Each new view state is diffed against
 * the previous one, and the matching render methods are called. The binding exists only between
 * initializeView and onDestroyView, so every render call must fall in that window. The screen
 * scope gets its parameters from CouponScreenBindings and adds the ticket domain module.
 */
package ru.ralvodex.dallavik.ui.card.mvi.coupon

import android.view.View
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.domain.tickets.di.DomainTicketsModule
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.databinding.ControllerCouponBinding
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import toothpick.config.Module

class CouponController :
        ScopedMviController<CouponScreen.ViewState,
                CouponScreen.View,
                CouponPresenter>(),
        CouponScreen.View, CouponScreen.Renderer {

    /**
     * Targets this controller; renderViewState passes it each new state together with
     * previousViewState.
     */
    val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()

    /**
     * Each stream keeps only the relay pairs whose id matches its constant, debounced by
     * filterDebounced.
     */
    override fun onNextButtonClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_NEXT_BUTTON_CLICKED)
    override fun onCloseButtonClicked(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_CLOSE_BUTTON_CLICKED)
    override fun onClearErrorSnackbar(): Observable<Unit> = eventsRelay.filterDebounced(EVENT_CLEAR_ERROR_SNACKBAR)

    override fun createScopedConfig(): ScopedConfig = object : ScopedConfig {
        override val viewLayoutResource: Int = R.layout.controller_coupon
        override val presenterClass: Class<CouponPresenter>
            get() = CouponPresenter::class.java

        // Binds the parameters taken from this controller's key into the screen scope.
        override fun screenBindings(): ToothpickModuleBindings = CouponScreenBindings(this@CouponController)
        override fun screenModules(): List<Module> = listOf(DomainTicketsModule())
    }

    private var binding: ControllerCouponBinding? = null

    override fun initializeView(rootView: View) {
        val binding = ControllerCouponBinding.bind(rootView)
        this.binding = binding

        binding.couponCloseButton.setOnClickListener { eventsRelay.accept(EVENT_CLOSE_BUTTON_CLICKED to Unit) }
        binding.couponNextButton.setOnClickListener { eventsRelay.accept(EVENT_NEXT_BUTTON_CLICKED to Unit) }
        // The network error button sends the same event as the next button, so the presenter
        // handles both as one action.
        binding.networkError.setButtonClickListener { eventsRelay.accept(EVENT_NEXT_BUTTON_CLICKED to Unit) }
    }

    override fun onDestroyView(view: View) {
        // Cleared before the parent teardown; a render call made after this throws at the non-null
        // assertion.
        binding = null
        super.onDestroyView(view)
    }

    override fun renderButtonText(buttonText: String) {
        binding!!.couponNextButton.text = buttonText
    }

    override fun renderButtonVisible(buttonLoader: Boolean) {
        binding!!.couponNextButton.showProgress = buttonLoader
    }

    override fun renderCouponDescription(couponDescription: String?) {
        binding!!.couponDescription.setText(couponDescription ?: "")
    }

    override fun renderCouponTitle(couponTitle: String) {
        binding!!.couponTitle.setText(couponTitle)
    }

    override fun renderErrorSnackbar(error: String?) {
        // The clear event is sent on every call, even for a null error, and reaches the presenter
        // through onClearErrorSnackbar.
        error?.let { showErrorSnackbar(it) }
        eventsRelay.accept(EVENT_CLEAR_ERROR_SNACKBAR to Unit)
    }

    override fun renderImage(couponImage: String?) {
        // The view is hidden for a null link, but the load request is still built and a
        // placeholder is still set.
        binding!!.couponImage.isVisible = couponImage.isNotNull()
        Picasso.get()
                .load(couponImage)
                .let {
                    // The success marker shows its own placeholder instead of a loaded image
                    if (couponImage == EXTRA_IMAGE_LINK && couponImage.isNotNull()) {
                        it.placeholder(R.drawable.ic_coupon_success)
                    } else {
                        it.placeholder(R.drawable.ic_coupon_load)
                        it.error(R.drawable.ic_coupon)
                    }
                }
                .into(binding!!.couponImage)
    }

    override fun renderNetworkError(networkError: String?) {
        // True when there is no message. Null or empty text shows the content views and hides the
        // error view; any other text, such as "Timeout", shows only the error view.
        val error = networkError.isNullOrEmpty()
        binding!!.networkError.isVisible = error.not()
        binding!!.couponTitle.isVisible = error
        binding!!.couponImage.isVisible = error
        binding!!.couponNextButton.isVisible = error
        binding!!.couponDescription.isVisible = error
        // An empty non-null message is still passed to setMessage, even though the error view is
        // hidden in that case.
        networkError?.let { binding!!.networkError.setMessage(it) }
    }

    override fun renderShimmerVisible(shimmerVisible: Boolean) = binding!!.run {
        if (shimmerVisible) {
            // Starting only when all four are stopped keeps repeated renders with shimmerVisible
            // true from restarting the animation.
            if (!shimmerText1.isShimmerStarted && !shimmerText2.isShimmerStarted && !shimmerText3.isShimmerStarted && !shimmerImage.isShimmerStarted) {
                shimmerText1.startShimmer()
                shimmerText2.startShimmer()
                shimmerText3.startShimmer()
                shimmerImage.startShimmer()
            }
        } else {
            shimmerText1.stopShimmer()
            shimmerText2.stopShimmer()
            shimmerText3.stopShimmer()
            shimmerImage.stopShimmer()
        }
        shimmerText1.isVisible = shimmerVisible
        shimmerText2.isVisible = shimmerVisible
        shimmerText3.isVisible = shimmerVisible
        shimmerImage.isVisible = shimmerVisible
    }

    /**
     * Resolved from the screen scope, so its dependencies come from the bindings and modules set
     * in createScopedConfig.
     */
    override fun createPresenter(): CouponPresenter = screenScope.getInstance(CouponPresenter::class.java)

    override fun renderViewState(viewState: CouponScreen.ViewState) = dispatcher.dispatch(viewState, previousViewState)

}
