/*
 * Android screen controller that shows three texts from the view state and exposes OK button
 * clicks as the close intent for SuccessLoyaltyPresenter. Each rendered state goes, with the
 * previous one, to a ViewStateDiffDispatcher whose target is this controller, which also
 * implements Renderer. The close button skips the presenter and pops the controller through the
 * router.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.successloyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.SuccessLoyaltyControllerBinding

class SuccessLoyaltyController :
    ScopedMviController<SuccessScreen.ViewState, SuccessScreen.View, SuccessLoyaltyPresenter>(),
    SuccessScreen.View,
    SuccessScreen.Renderer
{

    // Built once per controller, with this instance as its target.
    val dispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun closeScreenIntent(): Observable<Unit> {
        return binding
            .successControllerOkButton
            .clicks()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding {
        // attachToRoot is false, so the inflated view is not added to container here.
        return SuccessLoyaltyControllerBinding.inflate(inflater, container, false)
    }

    override fun initializeView(
        rootView: View
    ) {
        // Pops directly through the router without sending any action to the presenter.
        binding.successControllerCloseButton.setOnClickListener {
            router.popCurrentController()
        }
    }

    override fun renderTexts(title: CharSequence, description: CharSequence, buttonOk: CharSequence) {
        binding.successControllerHeaderText.text = title
        binding.successControllerSubheaderText.text = description
        binding.successControllerOkButton.text = buttonOk
    }

    override fun createPresenter(): SuccessLoyaltyPresenter {
        return screenScope.getInstance(SuccessLoyaltyPresenter::class.java)
    }

    override fun renderViewState(viewState: SuccessScreen.ViewState) {
        // Reads the base class's previous state into a local before handing both states to the
        // dispatcher.
        val previousViewState = previousViewState
        dispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            /**
             * Names the same presenter class that createPresenter fetches from screenScope.
             */
            override val presenterClass: Class<*> = SuccessLoyaltyPresenter::class.java
        }
    }

    // The cast holds because createViewBinding always returns SuccessLoyaltyControllerBinding.
    private val binding get() = viewBinding as SuccessLoyaltyControllerBinding
}
