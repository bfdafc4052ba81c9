/*
 * Renders the app-rate screen from presenter view states and turns the close and OK button clicks
 * into intent streams. Each new state goes, with the previous one, to a diff dispatcher whose
 * target is this controller, so updates come back through the render methods of
 * AppRateScreen.Renderer implemented here. The balance message appears only when the balance, both
 * monthly amounts and the gender are all known. The level text and its background image come from
 * the profile. The screen's dependency scope gets DomainAppRateModule, and the presenter is
 * resolved from that scope.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.domain.apprate.di.DomainAppRateModule
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.ui.apprate.mvi.R
import ru.ralvodex.dallavik.ui.apprate.mvi.databinding.ControllerApprateBinding
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import toothpick.config.Module

class AppRateController : ScopedMviController<AppRateScreen.ViewState, AppRateScreen.View, AppRatePresenter>(),
    AppRateScreen.View, AppRateScreen.Renderer {

    /**
     * Each tap on the close button emits Unit, and the presenter maps it to PopBack.
     */
    override fun popBack(): Observable<Unit> = binding.btnClose.clicks()

    /**
     * Each tap on OK becomes PushMore, which opens the CardMore route.
     */
    override fun pushMore(): Observable<Unit> = binding.btnOk.clicks()

    /**
     * This controller is the target, so the dispatcher's calls land on the render methods below.
     */
    private val dispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * This cast is valid only while viewBinding holds the ControllerApprateBinding created in
     * createViewBinding.
     */
    private val binding: ControllerApprateBinding get() = viewBinding as ControllerApprateBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        // Passing false means the binding does not attach the inflated view to container by
        // itself.
        return ControllerApprateBinding.inflate(inflater, container, false)
    }

    override fun renderViewState(viewState: AppRateScreen.ViewState) {
        // The previous state is passed as well, so the dispatcher can compare the two states.
        this.dispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderActualBalance(
        activeBalance: String?,
        lastMonthBonus: Int?,
        lastMonthDiscount: Int?,
        sex: Gender?,
        title: CharSequence,
        descriptionMale: CharSequence
    ) {
        // The title is set on every call, even when the balance data is incomplete.
        binding.levelTitle.setText(title)
        // The bonus and discount come only from a Rate deeplink, so opening the screen without one
        // leaves them null and the balance text empty, even after the profile loads.
        if (activeBalance.isNotNull() &&
            lastMonthBonus.isNotNull() &&
            lastMonthDiscount.isNotNull() &&
            sex.isNotNull()
        ) {
            // Male users get descriptionMale, which the presenter already filled with the amounts.
            // Every other gender gets the local string resource, with the amounts formatted here.
            val text = when (sex) {
                Gender.Male -> descriptionMale.toString()
                else -> resources!!.getString(
                    R.string.apprate_controller_balance_message_female,
                    lastMonthBonus?.formatAsMoney(),
                    lastMonthDiscount?.formatAsMoney()
                )
            }
            // The chosen text may contain HTML markup, and it is parsed in legacy mode before
            // display.
            binding.balance.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
        } else {
            binding.balance.text = ""
        }
    }

    override fun renderError(error: String?) {
        // A null error leaves the screen unchanged, while a non-null one is shown as an error
        // snackbar.
        if (error.isNotNull()) {
            showErrorSnackbar(error!!) {}
        }
    }

    override fun renderLevel(level: String?, levelExternal: ProfileInfo.LevelExternal?) {
        if (level.isNotNull() && levelExternal.isNotNull()) {
            binding.level.setText(level)
            // Any level not listed here falls back to the buddy background.
            val drawable = when (levelExternal) {
                ProfileInfo.LevelExternal.BUDDY -> R.drawable.bg_buddy
                ProfileInfo.LevelExternal.FRIEND -> R.drawable.bg_friend
                ProfileInfo.LevelExternal.BESTFRIEND -> R.drawable.bg_best_friend
                ProfileInfo.LevelExternal.PREMIUM -> R.drawable.bg_premium
                else -> R.drawable.bg_buddy
            }
            binding.imageLevel.setImageResource(drawable)
        } else {
            // If either value is missing, only the text is cleared and the image keeps whatever
            // was set before.
            binding.level.setText("")
        }
    }

    override fun createScopedConfig(): ScopedConfig {
        return object : ScopedConfig {
            /**
             * These modules make up the screen scope that createPresenter resolves the presenter
             * from.
             */
            override fun screenModules(): List<Module> = listOf(
                DomainAppRateModule()
            )

            override val presenterClass: Class<AppRatePresenter> = AppRatePresenter::class.java
        }
    }

    override fun createPresenter(): AppRatePresenter {
        // The presenter is not constructed directly, so its injected constructor arguments come
        // from the screen scope.
        return screenScope.getInstance(AppRatePresenter::class.java)
    }
}
