/*
 * Builds the card details list from an EpoxyListState and turns row clicks into intent streams.
 * Each click listener pushes an event id paired with Unit into one PublishRelay, and each public
 * method filters that relay by a single id. The rows always include the card, a spacing, the card
 * action, a second spacing, the shared account row, a divider and the games row. Two more rows,
 * the shared account details and the plastic card binding, are added only when their state is
 * visible, each with its own divider in front.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.ui.card.mvi.R
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.CardModelViewModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.IconTextRModelModel_
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.ListButtonModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.SpacingModelViewModel_

/**
 * These ids live only in this controller's relay, so they do not clash with the ids in
 * CardDetailsController, which go to a different relay.
 */
private const val EVENT_ATTACH_CARD = 0
private const val EVENT_SHARED_ACCOUNT_CLICKED = 1
private const val EVENT_SHARED_ACCOUNT_MORE_CLICKED = 2
private const val EVENT_GO_TO_GAMES = 3
private const val EVENT_CARD_CLICKED = 4
private const val EVENT_CARD_ACTION_CLICKED = 5

class CardDetailsEpoxyController : TypedEpoxyController<CardDetailsScreen.EpoxyListState>() {

    /**
     * A PublishRelay does not replay, so a stream only sees clicks made after it is subscribed.
     */
    internal val eventsRelay =
        PublishRelay.create<Pair<Int, Any>>() // Event id / any event payload

    /**
     * Called with each list state passed to setData. Every model id is a fixed string, which keeps
     * ids unique and stable so Epoxy can match rows between builds; a new row needs its own id.
     */
    override fun buildModels(data: CardDetailsScreen.EpoxyListState) {
        add(CardModelViewModel_().apply {
            id("card")
            cardEnabled(data.cardState.cardEnabled)
            balance(data.cardState.cardBalance)
            balanceHint(data.cardState.cardBonusesHint)
            // For premium clients the status icon follows the enabled flag (premium and disabled
            // gives ic_kd_premium_disable); for other clients it is the clientStatus from the
            // state.
            if (data.cardState.isKdPremium) {
                clientStatus(if (data.cardState.cardEnabled) R.drawable.ic_kd_premium else R.drawable.ic_kd_premium_disable)
            } else {
                clientStatus(data.cardState.clientStatus)
            }
            cardNumber(data.cardState.cardNumber)
            // The card model requires both images; the details carry no level images, so they
            // get the card home's marker for a missing one.
            backgroundImage("empty_url")
            iconImage("empty_url")
            rippleInverted(false)
            cardInfoVisibility(false)
            // A non-premium card always gets the round logo, whether it is enabled or not; a
            // premium card gets the crown, or the disabled crown when the card is disabled.
            cardLogo(
                when {
                    !data.cardState.isKdPremium -> R.drawable.ic_spar_round_logo
                    data.cardState.cardEnabled -> R.drawable.ic_kd_premium_crown
                    else -> R.drawable.ic_kd_premium_crown_disable
                }
            )
            clientStatusUpdatePaddingLeft(R.dimen.dp16)
            cardClickListener(View.OnClickListener { eventsRelay.accept(EVENT_CARD_CLICKED to Unit) })
        })
        add(SpacingModelViewModel_().apply {
            id("spacing_1")
            spacingRes(R.dimen.dp16)
        })
        add(ListButtonModelViewModel_().apply {
            id("card_action")
            // The icon depends only on isActive; the title and status texts are shown as the state
            // gives them.
            iconRes(if (data.cardActions.isActive) R.drawable.ic_card_active else R.drawable.ic_card_blocked)
            titleText(data.cardActions.title)
            descriptionText(data.cardActions.status)
            clickListener(View.OnClickListener { eventsRelay.accept(EVENT_CARD_ACTION_CLICKED to Unit) })
            leftPadding(R.dimen.dp16)
            rightPadding(R.dimen.dp16)
            topPadding(R.dimen.dp8)
            bottomPadding(R.dimen.dp6)
        })
        add(SpacingModelViewModel_().apply {
            id("spacing_2")
            spacingRes(R.dimen.dp24)
        })
        add(IconTextRModelModel_().apply {
            id("shared account")
            title(data.sharedAccountTitle)
            icon(R.drawable.ic_shared_account)
            clickListener(View.OnClickListener { eventsRelay.accept(EVENT_SHARED_ACCOUNT_CLICKED to Unit) })
        })
        // The divider is added together with its optional row, so hiding the row leaves no extra
        // divider.
        if (data.sharedAccountInfoState.isVisible) {
            add(Divider1Model_().apply {
                id("divider_1")
            })
            add(IconTextRModelModel_().apply {
                id("shared account_more")
                title(data.sharedAccountInfoState.title)
                icon(R.drawable.ic_shared_account_info)
                clickListener(View.OnClickListener { eventsRelay.accept(EVENT_SHARED_ACCOUNT_MORE_CLICKED to Unit) })
            })
        }
        add(Divider1Model_().apply {
            id("divider_2")
        })
        add(IconTextRModelModel_().apply {
            id("games")
            title(data.gamesTitle)
            icon(R.drawable.ic_goto_games)
            clickListener(View.OnClickListener { eventsRelay.accept(EVENT_GO_TO_GAMES to Unit) })
        })
        // The plastic card row ends the list when it is shown; its click emits EVENT_ATTACH_CARD.
        if (data.bindPlasticCardState.isVisible) {
            add(Divider1Model_().apply {
                id("divider_3")
            })
            add(IconTextRModelModel_().apply {
                id("bindPlasticCard")
                icon(R.drawable.ic_bind_plastic_card)
                title(data.bindPlasticCardState.title)
                clickListener(View.OnClickListener { eventsRelay.accept(EVENT_ATTACH_CARD to Unit) })
            })
        }
    }

    /**
     * Each of these methods gives a Unit stream for one event id, taken from the same relay, so
     * several subscribers all see each click.
     */
    fun attachCardIntent(): Observable<Unit> = eventsRelay
        .filterEvents(EVENT_ATTACH_CARD)

    fun gotoGames(): Observable<Unit> = eventsRelay
        .filterEvents(EVENT_GO_TO_GAMES)

    fun onCardClicked(): Observable<Unit> = eventsRelay
        .filterEvents(EVENT_CARD_CLICKED)

    fun onCardActionClicked(): Observable<Unit> = eventsRelay
        .filterEvents(EVENT_CARD_ACTION_CLICKED)

    fun onSharedAccount(): Observable<Unit> = eventsRelay
        .filterEvents(EVENT_SHARED_ACCOUNT_CLICKED)

    fun onSharedAccountMore(): Observable<Unit> = eventsRelay
        .filterEvents(EVENT_SHARED_ACCOUNT_MORE_CLICKED)
}
