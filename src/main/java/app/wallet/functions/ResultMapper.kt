/*
 * A single Rx Function whose integer type, fixed at construction, picks one of many unrelated
 * conversions and applies it to every emission. Paged operations gain date headers, network and
 * database models become domain models, and UI events become presenter intents. Each branch casts
 * the untyped input to the class it expects, so pairing a type with the wrong stream throws
 * ClassCastException. Several branches ignore the input and return a fixed object. Any type
 * outside 0 to 28 falls to the else branch and yields DialogButton.
 */
package app.wallet.functions

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import io.reactivex.functions.Function
import models.shoppingcart.ShoppingCartNM
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.ads.AdNM
import ru.ralvodex.dallavik.data.network.models.bonuses.BalanceNM
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryItemsNM
import ru.ralvodex.dallavik.data.network.models.middleware.GameResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderCreationResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ShippingAddressResponseNM
import ru.ralvodex.dallavik.data.network.models.shops.AllShopsResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB
import ru.ralvodex.dallavik.data.storage.db.shop.model.shoppingcart.ShoppingCartWithItemsDB
import ru.ralvodex.dallavik.domain.entities.history.BonuseDivKitData
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewarePopup
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.wallet.UserInfo
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.repository.datamappers.bonuses.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.game.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shops.toDomainModel
import ru.ralvodex.dallavik.repository.purchases.EMPTY_PURCHASE_LIST
import ru.ralvodex.dallavik.ui.apprate.mvi.apprate.PushMore
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.InitDataRequest
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.ShowOnboardins
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.UpdatePopup
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.AddBiometryDialogNegativeButton
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.DelPress
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.EReceiptBackdropPositiveButton
import ru.ralvodex.dallavik.ui.card.mvi.card.Nothing
import ru.ralvodex.dallavik.ui.card.mvi.card.StoryClicked
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.BackPressed
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodePresenter
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.TicketDialogButton
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.DialogButton
import app.signals.UpdateProfileAction

// Mapping steps of several Rx streams; [type] selects which one applies.
class ResultMapper(val type: Int) : Function<Any, Any> {
  /**
   * Generic casts such as PagingData, List, Pair and LceStateGeneric check only the outer class
   * because of erasure. A list holding the wrong element type therefore fails later, when an
   * element is mapped, not at the cast.
   */
  override fun apply(result: Any): Any = when (type) {
    
    0 -> {
      val data = result as PagingData<OperationUi.Operation>
      // A date header goes before the first operation and wherever the day changes.
      data.insertSeparators(TerminalSeparatorType.SOURCE_COMPLETE) { before, after ->
          when {
              // This is the head of the list: when isNull() holds for before and an operation
              // follows, the header takes that operation's timestamp.
              before.isNull() && after != null -> {
                  OperationUi.OperationHeader(timestamp = after.timestamp)
              }
              before != null && after != null -> {
                  val beforeDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(before.timestamp), ZoneId.systemDefault())
                  val afterDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(after.timestamp), ZoneId.systemDefault())
                  // Days are compared in the device's default zone, and all three fields must
                  // match. For example, 00:10 on 2 March next to 23:30 on 1 March differ in
                  // dayOfMonth, so a header goes before after. 5 May and 5 June differ only in
                  // month, which still counts as a new day.
                  val isDifferentDay = beforeDate.dayOfMonth != afterDate.dayOfMonth || beforeDate.monthValue != afterDate.monthValue || beforeDate.year != afterDate.year
                  if (isDifferentDay) {
                      OperationUi.OperationHeader(timestamp = after.timestamp)
                  } else {
                      null
                  }
              }
              else -> {
                  null
              }
          }
      }
    }
    
    1 -> {
      val userInfo = result as UserInfo
      WalletSettingsAction.GetUserInfo(userInfo)
    }
    
    2 -> {
      val p2 = result as ShoppingCartWithItemsDB
      ShoppingCartLive.Data(p2.toDomainModel())
    }
    
    3 -> {
      val p0 = result as PurchaseHistoryItemsNM
      // A missing data or items leaves items null rather than an empty list. Each entry keeps only
      // its id and data.
      val items = p0.data?.items?.let { data -> data.map { item -> 
          val id = item.id
          val data1 = item.data
          BonuseDivKitData(id, data1)
      } } 
      // Empty and missing cursors both become null. A prevCursor of "" gives hasPrev false and
      // null, while "c1" passes through unchanged; nextCursor follows the same rule.
      val hasPrev = p0.data?.prevCursor?.isNotEmpty() == true
      val prevCursor = if (hasPrev) p0.data?.prevCursor else null
      val hasNext = p0.data?.nextCursor?.isNotEmpty() == true
      val nextCursor = if (hasNext) p0.data?.nextCursor else null
      BonuseHistory(
          
              items = items, 
              prevCursor = prevCursor, 
              nextCursor = nextCursor
      )
    }
    
    4 -> {
      val balanceNM = result as BalanceNM
      balanceNM.toDomainModel()
    }
    
    5 -> {
      // The input is ignored; every emission is replaced by the shared EMPTY_PURCHASE_LIST.
      EMPTY_PURCHASE_LIST
    }
    
    6 -> {
      val res = result as List<PromotionItemDB>
      res.map { item -> 
          item.toDomain()
      }
    }
    
    7 -> {
      val p0 = result as ShippingAddressResponseNM
      p0.toDomainModel()
    }
    
    8 -> {
      val shoppingCartNM = result as ShoppingCartNM
      shoppingCartNM.toDomainModel()
    }
    
    9 -> {
      val p0 = result as OrderCreationResponseNM
      p0.toDomainModel()
    }
    
    10 -> {
      // Same conversion as type 8, applied to a ShoppingCartNM.
      val p1 = result as ShoppingCartNM
      p1.toDomainModel()
    }
    
    11 -> {
      val p0 = result as AdNM
      p0.toDomainModel()
    }
    
    12 -> {
      val p0 = result as ShippingAddressResponseNM
      // Unlike type 7, which converts the whole response, this keeps only its items, each
      // converted separately.
      p0.items.map { item -> 
          item.toDomainModel()
      }
    }
    
    13 -> {
      val p0 = result as AllShopsResponseNM
      p0.toDomainModel()
    }
    
    14 -> {
      val games = result as List<GameResponseNM>
      games.map { game -> 
          game.toDomainModel()
      }
    }
    
    // Types 15, 18, 21 to 24 and 26 discard the emitted value and return a fixed object.
    15 -> PushMore
    
    16 -> {
      // The input must be a CharSequence; the template turns it into a String through its
      // toString().
      val p0 = result as CharSequence
      "$p0"
    }
    
    17 -> {
      val it = result as Pair<Profile, Int>
      // The Pair's first becomes the profile and its second the Int passed alongside it.
      UpdateProfileAction(it.first, it.second)
    }
    
    18 -> InitDataRequest
    
    19 -> {
      val position = result as Int
      ShowOnboardins(position)
    }
    
    20 -> {
      val state = result as LceStateGeneric<MiddlewarePopup, Throwable>
      // The cast is nullable, so a null from asContent() becomes UpdatePopup(null) instead of
      // throwing.
      UpdatePopup(state.asContent() as MiddlewarePopup?)
    }
    
    21 -> AddBiometryDialogNegativeButton
    
    22 -> DelPress
    
    23 -> ScreenAction.BackPressed
    
    24 -> Nothing
    
    25 -> {
      val it = result as Int
      StoryClicked(position = it)
    }
    
    26 -> EReceiptBackdropPositiveButton
    
    27 -> {
      // The input must be Unit, and the result is always BackPressed.
      val p0 = result as Unit
      val Companion = CardBarcodePresenter.Companion
      BackPressed
    }
    
    28 -> {
      val p0 = result as String
      val Companion = CardBarcodePresenter.Companion
      // The emitted String is carried into TicketDialogButton.
      TicketDialogButton(p0)
    }
    
    else -> DialogButton
  }
}
