/*
 * Holds the app-rate screen state and turns button clicks, deeplink amounts and profile updates
 * into ScreenAction streams. The ActionsReducer hands each action to the matching process method.
 * Each process method returns the next state and an optional lambda that runs afterwards, and
 * navigation happens only inside those lambdas. attachView reads a pending Rate deeplink and
 * pushes its bonus and discount through a PublishRelay, which keeps no value for later
 * subscribers. Profile content updates the level, balance and gender, while the monthly amounts
 * stay as the deeplink set them.
 */
package ru.ralvodex.dallavik.ui.apprate.mvi.apprate

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.apprate.AppRateModel
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber

class AppRatePresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<SparRoute, RouteContext>,
    private val dynamicResourceReader: DynamicResourceReader,
    private val deeplinksModel: DeeplinksModel,
    private val profileModel: ProfileModel,
    private val appRateModel: AppRateModel
) : BaseDispatchingMviPresenter<AppRateScreen.View, AppRateScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * With this presenter as receiver, each action is routed to the matching process method below.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    /**
     * Carries the amounts from the deeplink into the intent list. Nothing is replayed, so a value
     * accepted before subscription is lost.
     */
    private val updateBonusDiscountRelay = PublishRelay.create<UpdateBonusDiscount>()

    /**
     * Everything starts null except the title. descriptionMale stays empty until amounts arrive.
     */
    override fun createInitialState(): AppRateScreen.ViewState = AppRateScreen.ViewState(
        activeBalance = null,
        lastMonthBonus = null,
        lastMonthDiscount = null,
        sex = null,
        level = null,
        levelExternal = null,
        error = null,
        title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.PUSH_RESULTS_STATUS_TITLE),
        descriptionMale = ""
    )

    override fun attachView(view: AppRateScreen.View) {
        // The super call comes first and the deeplink is read only afterwards, so the relay emits
        // later in the attach sequence.
        super.attachView(view)
        with(deeplinksModel) {
            if (isDeeplink()) {
                // a link from outside the app is still pending, so it is parsed first
                val rate = deeplinks().morphToReal().deeplink
                if (rate is Deeplink.ProfileLink.Rate) {
                    val data = rate.data
                    // Without a message id, a random UUID is used so that openedRegister still
                    // receives an id.
                    val messageId = data.get("message_id_guid") ?: UUID.randomUUID().toString()
                    // Missing or non-numeric amounts default to 0.
                    val bonus = data.get("last_month_bonus")?.toIntOrNull() ?: 0
                    val discount = data.get("last_month_discount")?.toIntOrNull() ?: 0
                    updateBonusDiscountRelay.accept(UpdateBonusDiscount(bonus, discount))
                    appRateModel.openedRegister(messageId)
                }

                // The deeplink is read again and cleared only if it is still a Rate link, so a
                // different pending link is kept and a warning is logged instead.
                val deeplink = deeplinks().morphToReal().deeplink
                if (deeplink !is Deeplink.ProfileLink.Rate) {
                    Timber.w("Deeplink has already changed (current = ${deeplink.javaClass} vs required ${Deeplink.ProfileLink.Rate::class.java})")
                } else {
                    deeplinksModel.clear()
                }
            }
        }

    }

    override fun reduceViewState(
        previousState: AppRateScreen.ViewState,
        action: ScreenAction
    ): Pair<AppRateScreen.ViewState, (() -> ScreenAction?)?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // The list holds four sources. The profile stream passes only content and is bootstrapped
        // with refreshProfile.
        return listOf(
            intent { it.popBack() }.map { PopBack },
            intent { it.pushMore() }.map { PushMore },
            updateBonusDiscountRelay,
            profileModel.profileState.contentOnly().map { UpdateProfile(it) }.withBootstrap { profileModel.refreshProfile() }
        )
    }

    override fun processPopBack(
        previousState: AppRateScreen.ViewState,
        action: PopBack
    ): Pair<AppRateScreen.ViewState, (() -> ScreenAction?)?> {
        // pop() is called during reduction, but its returned function runs only in the side-effect
        // lambda. The lambda returns null, so no follow-up action is emitted.
        val popBack = router.pop()
        return previousState to { popBack(); null }
    }

    override fun processPushMore(
        previousState: AppRateScreen.ViewState,
        action: PushMore
    ): Pair<AppRateScreen.ViewState, (() -> ScreenAction?)?> {
        // This follows the same pattern as processPopBack: the push is prepared here and runs in
        // the lambda without a follow-up action.
        val push = router.push(SparRoute.CardMore)
        return previousState to { push(); null }
    }

    override fun processUpdateBonusDiscount(
        previousState: AppRateScreen.ViewState,
        action: UpdateBonusDiscount
    ): Pair<AppRateScreen.ViewState, (() -> ScreenAction?)?> {
        // The source literal "%1\\\$s" is the runtime string %1\$s. Those placeholder keys in the
        // dynamic description text are given the formatted bonus and discount.
        val state = previousState.copy(
            lastMonthBonus = action.bonus,
            lastMonthDiscount = action.discount,
            descriptionMale = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.PUSH_RESULTS_STATUS_DESCRIPTION,
                "%1\\\$s" to action.bonus.formatAsMoney(),
                "%2\\\$s" to action.discount.formatAsMoney()
            )
        )
        // Updating the amounts needs no side effect.
        return state to null
    }

    override fun processUpdateProfile(
        previousState: AppRateScreen.ViewState,
        action: UpdateProfile
    ): Pair<AppRateScreen.ViewState, (() -> ScreenAction?)?> {
        // copy keeps the monthly amounts and descriptionMale, so a later profile emission does not
        // wipe what the deeplink set.
        val state = previousState.copy(
            level = action.profile.status,
            levelExternal = ProfileInfo.LevelExternal.getByItemName(action.profile.levelExternalId),
            activeBalance = action.profile.balance,
            sex = action.profile.gender
        )
        return state to null
    }
}
