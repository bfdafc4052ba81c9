/*
 * Builds the card info list from one ListState and turns row clicks into separate streams. Each
 * click listener pushes a numeric event id paired with Unit into a single relay, and each on*
 * function picks out one id. Models are added in a fixed order: card info, then the advantage list
 * or a spacer, the history button, a spacer, the optional banner, a spacer, the month history, a
 * spacer and the all history.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.info.CardInfoScreen
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.AdvantageListModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.BonusesHistoryModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.CardInfoModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.info.list.model.FillProfileBannerModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.SpacingModelViewModel_

class CardInfoEpoxyController: TypedEpoxyController<CardInfoScreen.ListState>() {
  // Click events keyed by an event id, exposed through the on*Clicked streams below
  private val eventsRelay = PublishRelay.create<Pair<Int, Any>>()

  public override fun buildModels(data: CardInfoScreen.ListState?) {
    // Null data, e.g. before the first setData, leaves the list empty.
    data ?: return
    
    val cardInfo = CardInfoModelViewModel_()
      .id("card_info")
      .userStatus( if(!data.isKdPremium){data.cardInfo.statusTitle}else{null})
      .isKdPremium(data.isKdPremium)
      .userStatusIcon(data.cardInfo.status)
      .statusGroupIsVisible(!data.vipStatus && !data.isKdPremium)
      .month(data.cardInfo.month)
      .details(data.cardInfo.details.toString())
      .amountUntilNext(data.cardInfo.amountUntilNext)
      .nextStatusTitle(data.cardInfo.nextStatusTitle)
      .progress(data.cardInfo.progres)
      .vipStatus(data.vipStatus)
      .detailsButtonClickListener(View.OnClickListener { eventsRelay.accept(1 to Unit) })
      .cardEnabled(data.cardInfo.cardEnabled)

    add(cardInfo)

    // Shown only when isKdPremium is true and the advantage list is non-null and non-empty. A null
    // advantage makes the check null, which is not true. Otherwise spacing_1 takes this slot, so
    // the two never appear together.
    if (data.isKdPremium && data.advantage?.advantages?.isNotEmpty() == true) {
      val advantageList = AdvantageListModelViewModel_()
        .id("advantage")
        .advantage(data.advantage)
        .expanded(data.isExpanded)
        .expandedClickListener(View.OnClickListener { eventsRelay.accept(5 to Unit) })

      add(advantageList)
    } else {
      val spacer = SpacingModelViewModel_()
        .id("spacing_1")
        .spacingRes(R.dimen.dp16)

      add(spacer)
    }

    val historyButton = ListButtonModelViewModel_()
      .id("friendship_history_button")
      .iconRes(R.drawable.ic_friendship_history)
      .titleText(data.friendshipHistoryButtonTitle)
      .clickListener(View.OnClickListener { eventsRelay.accept(2 to Unit) })
      .leftPadding(R.dimen.dp16)
      .rightPadding(R.dimen.dp16)
      .topPadding(R.dimen.dp8)
      .bottomPadding(R.dimen.dp6)

    add(historyButton)

    val spacer2 = SpacingModelViewModel_()
      .id("spacing_2")
      .spacingRes(R.dimen.dp16)

    add(spacer2)

    // Banner clicks send id 4 and its close button sends id 3. While fillProfileBannerVisible is
    // false the banner is absent, so neither stream emits.
    if(data.fillProfileBannerVisible) {
      val fillProfileBanner = FillProfileBannerModelViewModel_()
        .id("fill_profile_banner")
        .clickListener(View.OnClickListener { eventsRelay.accept(4 to Unit) })
        .closeButtonClickListener(View.OnClickListener { eventsRelay.accept(3 to Unit) })

      add(fillProfileBanner)
    }

    val spacer3 = SpacingModelViewModel_()
      .id("spacing_3")
      .spacingRes(R.dimen.dp20)

    add(spacer3)

    // The month and all history rows share one model type and differ only in id and data source.
    // Their distinct ids keep Epoxy from treating them as one row.
    val monthBonusHistory = BonusesHistoryModelViewModel_()
      .id("month_history")
      .title(data.monthBonusesHistory.title)
      .discount(data.monthBonusesHistory.discount)
      .bonuses(data.monthBonusesHistory.bonuses)
      .economy(data.monthBonusesHistory.economy)

    add(monthBonusHistory)

    val spacer4 = SpacingModelViewModel_()
      .id("spacing_4")
      .spacingRes(R.dimen.dp12)

    add(spacer4)

    val allHistory = BonusesHistoryModelViewModel_()
      .id("all_history")
      .title(data.allBonusesHistory.title)
      .discount(data.allBonusesHistory.discount)
      .bonuses(data.allBonusesHistory.bonuses)
      .economy(data.allBonusesHistory.economy)

    add(allHistory)
  }

  /**
   * Ids 1, 2 and 4 go through filterThrottleFirst with 1000L, while ids 3 and 5 use filterEvents
   * without that argument.
   */
  fun onCardDetailsButtonClicked(): Observable<Unit> = eventsRelay.filterThrottleFirst(1, 1000L)
  fun onFriendshipHistoryButtonClicked(): Observable<Unit> = eventsRelay.filterThrottleFirst(2, 1000L)
  fun onBannerClicked(): Observable<Unit> = eventsRelay.filterThrottleFirst(4, 1000L)
  fun onBannerClosed(): Observable<Unit> = eventsRelay.filterEvents(3)
  fun onExpandedClicked(): Observable<Unit> = eventsRelay.filterEvents(5)
}
