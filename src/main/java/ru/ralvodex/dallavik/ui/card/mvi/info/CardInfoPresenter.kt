/*
 * Turns profile sync, profile, benefits and advantage streams, view clicks and deeplinks into
 * ScreenActions. ActionsReducer, built with this presenter as receiver, routes each action to the
 * matching process method. Each method returns the new state and an optional deferred command,
 * which may yield a follow-up action. Loading runs as a chain: the bootstrap starts the sync, sync
 * content triggers fetchProfileInfo, and profile content triggers fetchBenefits. Once profile,
 * benefits and advantage have all emitted, UpdateProfile builds the list state. Loading and error
 * results from sync, profile and benefits only toggle isLoading and errorVisible.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info

import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject
import kotlin.math.min
import org.threeten.bp.LocalDate
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.mapContent
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.CardInfoModelView
import ru.ralvodex.dallavik.ui.core.utils.asMonthRu
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.formatAsMoney
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Upper end of the progress scale. Reaching it also marks the final status in
 * processUpdateProfile.
 */
const val MAX_PROGRESS = 200

class CardInfoPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val params: CardInfoScreen.Params,
  private val analytics: AnalyticsService,
  private val router: Router<Route, RouteContext>,
  internal val resourceReader: ResourceReader,
  private val dynamicResourceReader: DynamicResourceReader,
  private val profileModel: ProfileUpdateModel,
  private val deeplinksModel: DeeplinksModel,
) : BaseDispatchingMviPresenter<CardInfoScreen.View, CardInfoScreen.ViewState, ScreenAction>(schedulers),
  ActionReceiver {

  override fun createInitialState(): CardInfoScreen.ViewState = CardInfoScreen.ViewState()

  /**
   * Needs this presenter as receiver because the process methods below carry out every reduction.
   */
  private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

  override fun reduceViewState(
    previousState: CardInfoScreen.ViewState,
    action: ScreenAction,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

  override fun createIntents(): List<Observable<out ScreenAction>> {
    // Intents are listed in no required order, but UpdateProfile appears only after the sync,
    // profile and benefits chain has produced content.
    return listOf(
      profileModel.syncState
        .map { UpdateSyncState(it.toLceStateUi(resourceReader)) }
        .withBootstrap { profileModel.syncProfileInfo(); profileModel.getAdvantage("kd_premium") },
      Observable.combineLatest(
        profileModel.profileState.contentOnly(),
        profileModel.benefitsState.contentOnly(),
        profileModel.advantageState,
        Function3 { profileInfo, benefits, advantage -> UpdateProfile(profileInfo, benefits, advantage) },
      ),
      profileModel.profileState
        .map { it.toLceStateUi(resourceReader).mapContent { Unit } }
        .map { ProfileState(it) },
      profileModel.benefitsState
        .map { it.toLceStateUi(resourceReader).mapContent { Unit } }
        .map { BenefitsState(it) },
      intent { it.onRefresh() }.map { Refresh },
      intent { it.onHideFillProfile() }.map { HideFillProfile },
      intent { it.onProfileClick() }.map { FillProfile },
      intent { it.onGotoMore() }.map { GotoMore },
      intent { it.onGotoHistory() }.map { GotoHistory },
      intent { it.onExpandedClicked() }.map { ExpandedClicked },
      deeplinksModel.deeplinkEvent().map { DeeplinkEvent(it) },
    )
  }

  override fun processUpdateSyncState(
    previousState: CardInfoScreen.ViewState,
    action: UpdateSyncState,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // The spinner set on loading is not cleared on content here. Only UpdateProfile or an error
    // turns isLoading off.
    return when {
      action.state.isLoading -> previousState.copy(
        isLoading = true,
        errorVisible = false,
      ) to null
      action.state.isError -> previousState.copy(
        isLoading = false,
        errorVisible = true,
      ) to null
      // On content the state is left as it is and the profile is fetched. The command returns
      // null, so no follow-up action follows.
      action.state.isContent -> previousState to {
        profileModel.fetchProfileInfo()
        null
      }
      else -> previousState to null
    }
  }

  override fun processExpandedClicked(
    previousState: CardInfoScreen.ViewState,
    action: ExpandedClicked,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // Flips isExpanded on the current list. Before the first UpdateProfile, listState is null and
    // the click has no effect.
    return previousState.copy(
      listState = previousState.listState?.copy(
        isExpanded = !previousState.listState.isExpanded,
      ),
    ) to null
  }

  override fun processUpdateProfile(
    previousState: CardInfoScreen.ViewState,
    action: UpdateProfile,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    val profileInfo = action.profileInfo
    val secondLevelAccumulation = profileInfo.SecondLevelAccumulation
    val lastLevelAccumulation = profileInfo.LastLevelAccumulation
    // Progress towards the last level, on a scale of 0..200
    val statusWeight = if (secondLevelAccumulation != null && lastLevelAccumulation != null) {
      // Example: with LastLevelAccumulation 10000, statusMax is 50.0. A Summ of 3000 gives 60, and
      // a Summ of 12000 gives 240, which is capped to 200.
      val statusMax = lastLevelAccumulation.toDouble() / MAX_PROGRESS
      min((profileInfo.Summ.toDouble() / statusMax).toInt(), MAX_PROGRESS)
    } else {
      0
    }
    // Example with levels 5000 and 10000: a Summ of 3000 gives Buddy, 7000 gives Friend and 12000
    // gives BestFriend. If either level is missing, the status is Buddy.
    val statusType = when {
      secondLevelAccumulation == null
        || lastLevelAccumulation == null -> CardInfoModelView.Status.Buddy
      profileInfo.Summ >= secondLevelAccumulation
        && profileInfo.Summ < lastLevelAccumulation -> CardInfoModelView.Status.Friend
      profileInfo.Summ >= lastLevelAccumulation -> CardInfoModelView.Status.BestFriend
      else -> CardInfoModelView.Status.Buddy
    }
    // The profile counts as filled only when all four text fields are non-blank and GenderCode is
    // above 0. A null GenderCode counts as 0.
    val isFilled =
      !profileInfo.FirstName.isNullOrBlank()
        && !profileInfo.LastName.isNullOrBlank()
        && !profileInfo.BirthDate.isNullOrBlank()
        && !profileInfo.EmailAddress.isNullOrBlank()
        && (profileInfo.GenderCode ?: 0) > 0
    // True only when the progress hit the cap, so at least LastLevelAccumulation has been reached.
    val isFinish =
      statusWeight >= MAX_PROGRESS


    val nextStatusText =if(isFinish) resourceReader.getString(R.string.card_info_final_status) else dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_NEXT_LEVEL).toString()


    // Left empty once the final status is reached. Otherwise a null CurrentToNextLevelAccumulation
    // is shown as 0.
    val recoveryStatusText = if(isFinish) "" else resourceReader.getString(
      R.string.ruble_sum,
      (profileInfo.CurrentToNextLevelAccumulation ?: 0f).formatAsMoney(),
    )
    // Builds the whole list from scratch, so any earlier banner dismissal or expansion is
    // replaced. The banner state is computed again from the profile, and isExpanded is reset to
    // false.
    return previousState.copy(
      listState = CardInfoScreen.ListState(
        cardInfo = CardInfoScreen.CardInfo(
          statusTitle = profileInfo.CurrentLevelName,
          month = if(profileInfo.VIP) resourceReader.getString(R.string.card_info_status_vip) else dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_CURRENT_LEVEL, "%s", LocalDate.now().asMonthRu() ?: "").toString(),
          status = statusType,
          details =
          dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_ABOUT),
          amountUntilNext = recoveryStatusText,
          nextStatusTitle = nextStatusText,
          progres = statusWeight,
          cardEnabled = when (params.cardStatusCode) {
            // Cards with status code BLOCK, CLOSE or OVER are shown as disabled. Every other code,
            // including unknown ones, is shown as enabled.
            Profile.CardStatusCode.BLOCK,
            Profile.CardStatusCode.CLOSE,
            Profile.CardStatusCode.OVER,
            -> false
            else -> true
          }
        ),
        friendshipHistoryButtonTitle =
        dynamicResourceReader.getTextById(DefaultDynamicTextIds.STATUS_BASE_PURCHASE_HISTORY)
                .toString(),
        fillProfileBannerVisible = !isFilled && !profileInfo.VIP,
        vipStatus = profileInfo.VIP,
        isKdPremium = profileInfo.LevelExternalId == ProfileInfo.LevelExternal.PREMIUM,
        monthBonusesHistory = CardInfoScreen.BonusesHistoryInfo(
          title = resourceReader.getString(R.string.from_month),
          discount = resourceReader.getString(
            R.string.ruble_sum,
            action.benefits.MonthDiscount.formatAsMoney(),
          ),
          bonuses = resourceReader.getString(
            R.string.ruble_sum,
            action.benefits.MonthBonus.formatAsMoney(),
          ),
          economy = resourceReader.getString(R.string.ruble_sum, (action.benefits.MonthBenefit).formatAsMoney())
        ),
        allBonusesHistory = CardInfoScreen.BonusesHistoryInfo(
          title = resourceReader.getString(R.string.all_time),
          discount = resourceReader.getString(
            R.string.ruble_sum,
            action.benefits.TotalDiscount.formatAsMoney(),
          ),
          bonuses = resourceReader.getString(
            R.string.ruble_sum,
            action.benefits.TotalBonus.formatAsMoney(),
          ),
          economy = resourceReader.getString(R.string.ruble_sum, (action.benefits.TotalBenefit).formatAsMoney())
        ),
        advantage = action.advantage.content,
        isExpanded = false,
      ),
      isLoading = false,
    ) to null
  }

  override fun processLoadingErrorState(
    previousState: CardInfoScreen.ViewState,
    action: LoadingErrorState,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // Same handling as sync loading and error. Content and any other state leave the view state
    // unchanged.
    val state = when {
      action.lceState.isLoading -> previousState.copy(
        isLoading = true,
        errorVisible = false,
      )
      action.lceState.isError -> previousState.copy(
        isLoading = false,
        errorVisible = true,
      )
      else -> previousState
    }
    return state to null
  }

  override fun processProfileState(
    previousState: CardInfoScreen.ViewState,
    action: ProfileState,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // Profile content starts the benefits fetch, the next link in the loading chain. Loading or
    // error is sent back as a LoadingErrorState follow-up action.
    return previousState to if (action.lceState.isContent) {
      {
        profileModel.fetchBenefits()
        null
      }
    } else {
      actionCommand(LoadingErrorState(action.lceState))
    }
  }

  override fun processBenefitsState(
    previousState: CardInfoScreen.ViewState,
    action: BenefitsState,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // Benefits content needs no follow-up, because UpdateProfile from combineLatest builds the
    // list and clears the spinner.
    return previousState to if (action.lceState.isContent) {
      null
    } else {
      actionCommand(LoadingErrorState(action.lceState))
    }
  }

  override fun processRefresh(
    previousState: CardInfoScreen.ViewState,
    action: Refresh,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // Restarts the whole chain from the sync, so profile and benefits are fetched again as each
    // step reaches content.
    return previousState to {
      profileModel.syncProfileInfo()
      null
    }
  }

  override fun processNoAction(
    previousState: CardInfoScreen.ViewState,
    action: NoAction,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    return previousState to null
  }

  override fun processHideFillProfile(
    previousState: CardInfoScreen.ViewState,
    action: HideFillProfile,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // The analytics event is sent while reducing, not in a deferred command. The hidden banner
    // lasts only until the next UpdateProfile computes visibility again.
    analytics.sendEvent(Event.EVENT_CARD_INFO_PROFILE_CLOSE_CLICK)
    return previousState.copy(
      listState = previousState.listState?.copy(
        fillProfileBannerVisible = false,
      ),
    ) to null
  }

  override fun processFillProfile(
    previousState: CardInfoScreen.ViewState,
    action: FillProfile,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    analytics.sendEvent(Event.EVENT_CARD_INFO_PROFILE_FILL_CLICK)
    return previousState to {
      // Pops this screen first and then queues the personal profile deeplink, so it is handled
      // after leaving.
      router.pop().invoke()
      deeplinksModel.startPending("profile/personal")
      null
    }
  }

  override fun processGotoMore(
    previousState: CardInfoScreen.ViewState,
    action: GotoMore,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    analytics.sendEvent(Event.EVENT_CARD_INFO_MORE_CLICK)
    // The navigation lambda is created while reducing, but it runs only in the deferred command.
    val navigate = router.push(SparRoute.CardMore)
    return previousState to {
      navigate()
      null
    }
  }

  override fun processDeeplinkEvent(
    previousState: CardInfoScreen.ViewState,
    action: DeeplinkEvent,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // A StatusRules card deeplink is cleared and turned into GotoMore, so it also sends the More
    // click analytics event. Other deeplinks are ignored and left uncleared.
    return if (action.deeplinkData.deeplink is Deeplink.CardLink.StatusRules) {
      deeplinksModel.clear()
      previousState to actionCommand(GotoMore)
    } else {
      previousState to null
    }
  }

  override fun processGotoHistory(
    previousState: CardInfoScreen.ViewState,
    action: GotoHistory,
  ): Pair<CardInfoScreen.ViewState, (() -> ScreenAction?)?> {
    // Unlike GotoMore, this path sends no analytics event.
    val navigate = router.push(SparRoute.History(false))
    return previousState to {
      navigate()
      null
    }
  }

}
