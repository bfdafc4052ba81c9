/*
 * Builds the card screen's Epoxy list from a CardScreen.ListState and turns taps on its items into
 * typed Rx streams. Each time data is set, buildModels adds models in a fixed order: stories
 * carousel, card block, loyalty progress, price-checker and purchase-history buttons, then
 * banners. Click handlers push a key and payload pair into one shared PublishRelay. Each public
 * stream method picks its events back out by the same integer key. A PublishRelay keeps nothing,
 * so events pushed before a subscriber attaches are not replayed to it.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list

import android.view.View
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.filterThrottleFirst
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressButton
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.CardScreen
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CardLoadingViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CardModelInfoViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CardModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.LoyaltyProgressModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.StoryPreviewModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.StoryPreviewShimmerModelViewModel_
import ru.ralvodex.dallavik.ui.core.banner.BannerViewModel
import ru.ralvodex.dallavik.ui.core.banner.BannersViewModel
import ru.ralvodex.dallavik.ui.core.banner.BannersViewModel_
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.MainScreenButtonModelViewModel_

/**
 * carouselPadding is applied to both the shimmer carousel and the real stories carousel.
 */
class CardEpoxyController(
  private val carouselPadding: Carousel.Padding,
  private val carouselWidth: Int
) : TypedEpoxyController<CardScreen.ListState>() {

  /**
   * The first element of each pair is the event key and the second is the payload the matching
   * stream expects; for example, 8 to false feeds onPriceCheckerClicked as a Boolean.
   */
  private val eventsRelay = PublishRelay.create<Pair<Int, Any>>()

  /**
   * Uses filterThrottleFirst with 1000L, as do the streams for keys 2, 3, 4, 15 and 16; the other
   * streams use filterEvents without that argument.
   */
  fun onWalletBannerClick(): Observable<Unit> = eventsRelay.filterThrottleFirst(1, 1000L)

  fun gotoWallet(): Observable<Unit> = eventsRelay.filterThrottleFirst(2, 1000L)

  fun onCardClicked(): Observable<Unit> = eventsRelay.filterThrottleFirst(3, 1000L)

  fun onCardInfoClicked(): Observable<Unit> = eventsRelay.filterThrottleFirst(4, 1000L)

  fun onOnlineStoreBannerClicked(): Observable<Unit> = eventsRelay.filterEvents(6)

  fun onPriceCheckerClicked(): Observable<Boolean> = eventsRelay.filterEvents(8)

  fun onRaltalixClicked(): Observable<Unit> = eventsRelay.filterEvents(9)

  /**
   * The payload is the banner id, sent by the lambda that each BannerViewModel receives in
   * buildModels.
   */
  fun onBannerClicked(): Observable<Int> = eventsRelay.filterEvents(10)

  fun onRaltalixNewsClicked(): Observable<CardScreen.RaltalixState.Content.Item> = eventsRelay.filterEvents(11)

  /**
   * The payload is StoryPreview.id, sent by onStoryClick.
   */
  fun onStoryClicked(): Observable<Int> = eventsRelay.filterEvents(12)

  fun onRaltalixAllClicked(): Observable<Unit> = eventsRelay.filterEvents(13)

  fun onRaltalixScrollChanged(): Observable<Unit> = eventsRelay.filterEvents(14)

  /**
   * onLoyaltyDetailsClick builds the payload from the loyalty button's action type and value.
   */
  fun onLoyaltyInfoClicked(): Observable<CardScreen.LoyaltyProgressButtonAction> =
    eventsRelay.filterThrottleFirst(15, 1000L)

  fun onPurchaseHistoryClicked(): Observable<Unit> = eventsRelay.filterThrottleFirst(16, 1000L)

  override fun buildModels(data: CardScreen.ListState?) {
    // With null data only the price-checker and purchase-history buttons are added, with empty
    // titles.
    data?.storiesPreviewUi?.let { storiesPreview ->
      if (storiesPreview.isLoading && storiesPreview.storiesPreview.isEmpty()) {
        // The shimmer shows only while loading with no stories yet; if stories are already present
        // during a reload, the real carousel stays. Its five placeholders get the ids
        // shimmer_story_0 to shimmer_story_4.
        CarouselModel_()
          .id("stories_carousel_shimmer")
          .padding(carouselPadding)
          .models((0 until 5).toList().map { StoryPreviewShimmerModelViewModel_().id("shimmer_story_$it") })
          .also(::add)
      } else {
        // When not loading and the list is empty, takeIf yields null, and neither the carousel nor
        // its spacing is added.
        storiesPreview.storiesPreview
          .map {
            StoryPreviewModelViewModel_()
              .id(it.id)
              .text(it.text)
              .textColor(it.color)
              .isShownStory(it.isShown)
              .backgroundUrl(it.backgroundUrl)
              .clickStory { view -> onStoryClick(it, view) }
          }
          .takeIf { it.isNotEmpty() }
          ?.let { models ->
            CarouselModel_()
              .id("stories_carousel")
              .padding(carouselPadding)
              .models(models)
              .also(::add)
            // The 8dp spacer is added only together with the real carousel, never after the
            // shimmer.
            BlankSpaceModelViewModel_()
              .id("stories_spacing")
              .heightResId(R.dimen.dp8)
              .also(::add)
          }
      }
    }

    when {
      (data?.cardLoading == true) -> {
        // cardLoading set to true wins over any cardState, so the loader replaces the card even
        // when card data exists.
        CardLoadingViewModel_()
          .id("card_loading")
          .also(::add)
      }
      (data?.cardState != null && data.cardState.cardNumber.isNotEmpty()) -> {
        // A card with an empty cardNumber adds nothing for this block.
        CardModelViewModel_()
          .id("card")
          .apply {
            val iconResId: Int
            data.cardState.run {
              balance(cardBalance)
              balanceHint(cardBonusesHint)
              cardNumber(cardNumber)
              // Premium cards show an icon chosen by cardEnabled instead of a text status, so
              // clientStatusTextColor is not set on this branch.
              if (isKdPremium) {
                iconResId = when (cardEnabled) {
                  true -> R.drawable.ic_kd_premium
                  false -> R.drawable.ic_kd_premium_disable
                }
                clientStatus(iconResId)
              } else {
                // Falls back to the card's own clientStatus text when loyaltyLevel is null.
                clientStatus(loyaltyLevel?.name ?: clientStatus)
                clientStatusTextColor(loyaltyLevel?.textColor)
              }
              // A missing image URL is passed as this literal placeholder string rather than as
              // null.
              backgroundImage(loyaltyLevel?.backgroundImageUrl ?: "empty_url")
              iconImage(loyaltyLevel?.leftDownImageUrl ?: "empty_url")
              cardEnabled(cardEnabled)
            }
            rippleInverted(true)
            cardInfoVisibility(true)
            clientStatusUpdatePaddingLeft(R.dimen.dp0)
            // Function references route card taps to keys 3 and 4 on the relay.
            cardClickListener(::onCardClick)
            cardInfoButtonClickListener(::onCardInfoClick)
          }
          .also(::add)
        // The info row and its spacer appear only beside a real card, never with the loader.
        BlankSpaceModelViewModel_()
          .id("card_info_space")
          .heightResId(R.dimen.dp12)
          .also(::add)
        CardModelInfoViewModel_()
          .id("card_info")
          .also(::add)
      }
    }

    // The whole loyalty block, including its leading spacer, is skipped when loyaltyState is null;
    // null subfields become empty text.
    data?.loyaltyState?.let { loyaltyState ->
      BlankSpaceModelViewModel_()
        .id("loyalty_space")
        .heightResId(R.dimen.dp12)
        .also(::add)

      LoyaltyProgressModelViewModel_()
        .id("loyalty_progress")
        .apply {
          userStatus(loyaltyState.title?.value.orEmpty())
          userStatusTextColor(loyaltyState.title?.textColor)
          month(loyaltyState.description?.value.orEmpty())
          monthTextColor(loyaltyState.description?.textColor)
          details(loyaltyState.button?.value.orEmpty())
          detailsTextColor(loyaltyState.button?.textColor)
          detailsActionType(loyaltyState.button?.actionType)
          // The lambda captures this build's loyaltyState, so a tap reports the button data from
          // the state that built the model.
          detailsOnClickListener { view -> onLoyaltyDetailsClick(loyaltyState, view) }
          detailsBackgroundColor(loyaltyState.button?.backgroundColor)
          progressImage(loyaltyState.progressBar?.imageUrl ?: "empty_url")

          val statusRest = loyaltyState.statusRest
          // The title text and leftTypes travel together as one Pair.
          statusRestTitle(statusRest?.title.orEmpty() to statusRest?.leftTypes.orEmpty())
          statusRestValue(statusRest?.value.orEmpty())

          statusSumTitle(loyaltyState.statusSum?.title.orEmpty())
          statusSumValue(loyaltyState.statusSum?.value.orEmpty())
        }
        .also(::add)
    }

    // Both buttons are added on every build, even when data is null.
    ListButtonModelViewModel_()
      .id("price_checker")
      .iconRes(R.drawable.ic_price_checker)
      .titleText(data?.scanTitle)
      .descriptionText(data?.scanDescription)
      .clickListener(::onPriceCheckerClick)
      .also(::add)

    MainScreenButtonModelViewModel_().apply {
      id("purchase_history")
      title(data?.purchaseHistory ?: "")
      iconRes(R.drawable.ic_purchase_history)
      clickListener(::onPurchaseHistoryClick)
    }.also(::add)

    // Banners come last because each exit here returns from buildModels; models added after this
    // point would vanish whenever banners are absent or not in content state.
    if (data?.bannersState == null) return
    val lceBanners = data.bannersState
    val banners = if (lceBanners.isContent) {
      lceBanners
    } else {
      null
    }
    // Example: a bannersState that is not content gives banners = null, and the method returns
    // without a banner model.
    val bannerList = banners?.asContent() ?: return
    // Each banner's click lambda sends 10 to its id, which onBannerClicked delivers as an Int.
    BannersViewModel_()
      .id("banners")
      .horizontalPaddingRes(R.dimen.dp24)
      .itemSpacingRes(R.dimen.dp6)
      .pagingIndicatorVisible(false)
      .model(
        BannersViewModel(
          bannerList.map { c ->
            BannerViewModel(
              c.id,
              c.name,
              c.text ?: "",
              c.textColor,
              c.image,
              false,
              { eventsRelay.accept(10 to c.id) },
              null
            )
          }
        )
      )
      .also(::add)
  }

  private fun onCardClick(view: View) = eventsRelay.accept(3 to Unit)

  private fun onCardInfoClick(view: View) = eventsRelay.accept(4 to Unit)

  /**
   * Sends false as the Boolean payload that onPriceCheckerClicked is typed for.
   */
  private fun onPriceCheckerClick(view: View) = eventsRelay.accept(8 to false)

  private fun onRaltalixClick(view: View) = eventsRelay.accept(9 to Unit)

  private fun onRaltalixNewsClick(item: CardScreen.RaltalixState.Content.Item, view: View) {
    eventsRelay.accept(11 to item)
  }

  private fun onRaltalixAllClick(view: View) = eventsRelay.accept(13 to Unit)

  private fun onLoyaltyDetailsClick(loyaltyState: LoyaltyProgressItems, view: View) {
    // Without a button, the action defaults to DEEPLINK with an empty value.
    eventsRelay.accept(
      15 to CardScreen.LoyaltyProgressButtonAction(
        loyaltyState.button?.actionType ?: LoyaltyProgressButton.ActionType.DEEPLINK,
        loyaltyState.button?.actionValue.orEmpty()
      )
    )
  }

  private fun onPurchaseHistoryClick(view: View) = eventsRelay.accept(16 to Unit)

  private fun onStoryClick(preview: StoryPreview, view: View) {
    // Only the id leaves the controller, matching the Int type of onStoryClicked.
    eventsRelay.accept(12 to preview.id)
  }
}
