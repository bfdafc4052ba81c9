/*
 * Single Rx mapping function that converts values according to a step number fixed at
 * construction. Steps 0 to 10 turn network, database or wallet models into domain models through
 * extension mappers. Steps 11 to 28 wrap incoming values, mostly Unit signals, into UI actions or
 * reshaped loading states. The input is cast to the type its step expects, so a value of another
 * type fails with ClassCastException.
 */
package app.history.rx

import app.authentication.actions.DeleteDigitAction
import app.authentication.actions.UpdateResendState
import app.events.UnitActionThird
import app.signals.HideLoadingAction
import com.galnedex.wallet.domain.FundingInfo
import com.galnedex.wallet.domain.WalletAccountResult
import io.reactivex.functions.Function
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.deliveryshop.DeliveryShopListNM
import ru.ralvodex.dallavik.data.network.models.history.ChequeResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.CardNM
import ru.ralvodex.dallavik.data.network.models.profile.CardsNM
import ru.ralvodex.dallavik.data.network.models.sale.personal.PersonalPromotionNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CustomerListNM
import ru.ralvodex.dallavik.data.network.models.story.StoriesDataNM
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.story.toDomainPreview
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ClearFocus
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.FocusChanged
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.OnlineStoreBannerClicked
import ru.ralvodex.dallavik.ui.card.mvi.card.RefreshNotificationsCount
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.WalletBannerClick
import ru.ralvodex.dallavik.ui.card.mvi.pager.BackPressed
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.OpenPartnerTicket
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.PlayAction
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.TickedDialogDismissed
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.ChipSelected
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.Retry
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi

class TypeMapper(private val step: Int) : Function<Any, Any> {

  override fun apply(any: Any): Any {
    return when (step) {
      0 -> (any as ChequeResponseNM).toDomainModel()
      // Null data or a null cards list yields an empty list instead of null, so downstream code
      // always gets a list; each CardNM is mapped on its own.
      1 -> (any as CardsNM).data?.cards?.let { collection ->
        collection.map(CardNM::toDomainModel)
      } ?: emptyList()
      2 -> (any as PersonalPromotionNM).toDomain()
      3 -> (any as SaleDB).toDomainModel()
      4 -> (any as CustomerListNM).toDomainModel()
      // Only the items of the shop list are kept and each is mapped separately, so an empty item
      // list gives an empty result.
      5 -> (any as DeliveryShopListNM).let {
        it.items.map { item -> item.toDomainModel() }
      }
      6 -> (any as GoOrderResponseNM).toDomainModel()
      7 -> (any as ShoppingCartNM).toDomainModel()
      8 -> (any as StoriesDataNM).toDomainPreview()
      9 -> (any as FundingInfo).toDomain()
      10 -> (any as WalletAccountResult).toDomainModel()
      // Steps 11 and 17 wrap the same contact state type into different actions.
      11 -> (any as LceStateGeneric<ContactState, Throwable>).let { UpdateResendState(it) }
      // The Unit signals in steps 12 to 15, 18 to 20, 22, 24, 25 and 28 carry no data. The cast
      // only checks the input, and each of these steps yields a fixed action object.
      12 -> (any as Unit).let { DeleteDigitAction }
      13 -> (any as Unit).let { HideLoadingAction }
      14 -> (any as Unit).let { UnitActionThird }
      15 -> (any as Unit).let { ClearFocus }
      // The first element may be any Number and is truncated to Int, e.g. 2.7 gives 2. The second
      // and third elements must be Booleans.
      16 -> (any as Triple<*, *, *>).let {
        FocusChanged((it.first as Number).toInt(), it.second as Boolean, it.third as Boolean)
      }
      17 -> (any as LceStateGeneric<ContactState, Throwable>).let { ScreenAction.CheckContactState(it) }
      18 -> (any as Unit).let { RefreshNotificationsCount }
      19 -> (any as Unit).let { OnlineStoreBannerClicked }
      20 -> (any as Unit).let { WalletBannerClick }
      // Keeps the loading flag and error but drops the benefits themselves. Present content
      // becomes Unit and missing content becomes null, e.g. non-null content with isLoading false
      // gives LceStateGeneric(false, Unit, error).
      21 -> (any as LceStateGeneric<ProfileBenefits, Throwable>).let {
        val profile = if (it.content != null) Unit else null
        LceStateGeneric(it.isLoading, profile, it.error)
      }
      22 -> (any as Unit).let { BackPressed }
      // Only the first component of the pair is used; the second is ignored.
      23 -> (any as Pair<*, *>).first.let { it as LceStateGeneric<ProfileBenefits, Throwable> }
      24 -> (any as Unit).let { PlayAction }
      25 -> (any as Unit).let { TickedDialogDismissed }
      26 -> (any as PartnerTicketUi).let { OpenPartnerTicket(it) }
      27 -> (any as TicketType).let { ChipSelected(it) }
      28 -> (any as Unit).let { Retry }
      else -> (any as Unit).let { '0' }
    }
  }
}
