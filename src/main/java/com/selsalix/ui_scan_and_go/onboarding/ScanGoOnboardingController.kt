/*
 * Shows a four-page onboarding pager for the scan-and-go flow and turns user actions into event
 * streams for its presenter. Every UI event goes into eventsRelay as a pair of an integer code and
 * a payload, and the three intent methods each filter that relay by one code, so the pushed and
 * filtered codes must stay in step. The presenter is built from instances in the screen scope set
 * up by createScopedConfig. New view states come back through renderViewState, which passes each
 * state and the previous one to a dispatcher that targets this controller.
 */
package com.selsalix.ui_scan_and_go.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.selsalix.domain_scan_and_go.onboarding.ScanGoOnboardingModel
import com.selsalix.ui_scan_and_go.R
import com.selsalix.ui_scan_and_go.databinding.ScanGoOnboardingControllerBinding
import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.ui.core.common.CommonRouterPagerAdapter

class ScanGoOnboardingController : ScopedMviController<ScanGoOnboardingScreen.ViewState, ScanGoOnboardingScreen.View, ScanGoOnboardingPresenter>(), ScanGoOnboardingScreen.View, ScanGoOnboardingScreen.Renderer{
    /**
     * Built once per controller with this controller as target, so the dispatcher's rendering
     * calls land on this controller's Renderer methods.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return ScanGoOnboardingControllerBinding.inflate(inflater, container, false)
    }

    /**
     * ScanGoOnboardingModule fills this scope, and createPresenter then pulls its dependencies
     * from it; initializeView also passes the scope's name to the pager adapter.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override val presenterClass = ScanGoOnboardingPresenter::class.java
            override val screenScopeName = "SAG_SCOPE"
            override fun screenModules() = listOf(ScanGoOnboardingModule())
        }
    }

    /**
     * Returning true marks back as handled here. The presenter sees it as code 100002, the same
     * code as the exit button, so both arrive on the onBackPressed stream.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(100002 to Unit)
        return true
    }

    /**
     * List order is pager order. The last-page check in onPageSelected uses this list's size, so
     * adding or removing a page moves that check with it.
     */
    val onboardingPages = listOf(
            ScanGoOnboardingItemKey(
                R.string.onboarding_tab_main_text_1,
                R.string.onboarding_tab_description_text_1,
                R.drawable.onboarding_first_screen
            ),
            ScanGoOnboardingItemKey(
                R.string.onboarding_tab_main_text_2,
                R.string.onboarding_tab_description_text_2,
                R.drawable.onboarding_second_screen
            ),
            ScanGoOnboardingItemKey(
                R.string.onboarding_tab_main_text_3,
                R.string.onboarding_tab_description_text_3,
                R.drawable.onboarding_third_screen
            ),
            ScanGoOnboardingItemKey(
                R.string.onboarding_tab_main_text_4,
                R.string.onboarding_tab_description_text_4,
                R.drawable.onboarding_four_screen
            )

    )

    /**
     * The cast holds because createViewBinding inflates exactly this binding type; the getter only
     * works while the view exists.
     */
    private val binding: ScanGoOnboardingControllerBinding
        get() = viewBinding as ScanGoOnboardingControllerBinding

    override fun initializeView(rootView: View) {
        // The adapter gets this controller as host, the page keys and the scope name; each key's
        // createController yields a ScanGoOnboardingItemController for its page.
        val pagerAdapter =
            ((screenScope.name as String).let {
                CommonRouterPagerAdapter(
                    this,
                    onboardingPages,
                    it
                )
            })

        binding.onboardingControllerViewPager.adapter = pagerAdapter
        binding.onboardingControllerDots.setupWithViewPager(binding.onboardingControllerViewPager, true)

        binding.onboardingControllerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // With four pages, selecting position 3 sends true, and positions 0 to 2 send false.
            override fun onPageSelected(position: Int) {
               // true when the last page is selected
               eventsRelay.accept(100000 to (position == onboardingPages.size-1))
            }

        })

        // Skip sends code 100001, which reaches the presenter through closeOnboardingAndStartSAG.
        binding.onboardingControllerSkipButton.setOnClickListener {
            eventsRelay.accept(100001 to Unit)
        }
        // Exit sends code 100002, the same code as handleBack.
        binding.onboardingExitButton.setOnClickListener {
            eventsRelay.accept(100002 to Unit)
        }
    }

    /**
     * Only an explicit true shows the button; both null and false hide it.
     */
    override fun renderOnboardins(visibleExitButton: Boolean?) {
        if(visibleExitButton==true){
            binding.onboardingExitButton.isVisible = visibleExitButton
        }else{
            binding.onboardingExitButton.isVisible = false
        }
    }

    // presenter
    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): ScanGoOnboardingPresenter {
        // Dependencies come from the screen scope that ScanGoOnboardingModule fills. key()
        // hands over this screen's key.
        return ScanGoOnboardingPresenter(
            screenScope.getInstance(AppSchedulers::class.java),
            screenScope.getInstance(ScanGoOnboardingModel::class.java),
            screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>,
            key()
        )
    }

    /**
     * previousViewState lets the dispatcher compare the old state with the new one instead of
     * redrawing from scratch.
     */
    override fun renderViewState(viewState: ScanGoOnboardingScreen.ViewState) {
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    // view
    override fun changeOnboardingPageIntent(): Observable<Boolean> {
        // Code 100000 carries the last-page Boolean from onPageSelected. 100001 comes from the
        // skip button, and 100002 comes from the exit button and from back.
        return eventsRelay.filterEvents(100000)
    }

    override fun closeOnboardingAndStartSAG(): Observable<Unit> {
        return eventsRelay.filterEvents(100001)
    }

    override fun onBackPressed(): Observable<Unit> {
        return eventsRelay.filterEvents(100002)
    }

}
