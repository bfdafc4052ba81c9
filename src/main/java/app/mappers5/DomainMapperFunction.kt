/*
 * Maps items in RxJava streams the same way as ActionMapperFunction: the integer given at
 * construction fixes one branch, and apply runs that branch for every item. Branches 0 to 8 turn
 * network, cashback or wallet data into domain values or pick out one field, and the remaining
 * branches build screen actions or events. Inputs are cast without a check first, so a stream must
 * deliver the type its kind expects, or the cast throws ClassCastException and the stream errors.
 * Any kind outside 0 to 28 yields BannerClicked, whatever the item is.
 */
package app.mappers5

import com.galnedex.wallet.domain.CashbackInfo
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.ShowLoadingAction
import io.reactivex.functions.Function
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteResponseNM
import ru.ralvodex.dallavik.data.network.models.history.BonusesHistoryResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.PaymentMethodsResponseNM
import ru.ralvodex.dallavik.data.network.models.update.BaseResponse
import ru.ralvodex.dallavik.data.network.models.update.VersionDataResponse
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.catalog.categories.main.MainCategoryList
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel as toCatalogDomainModel
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel as toHistoryDomainModel
import ru.ralvodex.dallavik.repository.datamappers.kdPay.toDomain
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.ProfileInputSkip
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateGender
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.OpenTab
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricRepeat
import ru.ralvodex.dallavik.ui.card.mvi.card.CardClick
import ru.ralvodex.dallavik.ui.card.mvi.card.UpdateNotificationsCount
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.ApplyTicketAlertDialogDeclineButton
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.ApplyTicketState
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.GotoGames
import ru.ralvodex.dallavik.ui.card.mvi.coupon.ClearErrorSnackbar
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.ChipSelected
import ru.ralvodex.dallavik.ui.document.mvi.document.ReceivedError
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.DismissCloseScreenDialog
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SelectedImageClicked
import ru.ralvodex.dallavik.ui.history.mvi.cheque.UpdateEvaluationService
import ru.ralvodex.dallavik.ui.history.mvi.purchases.GotoDetails
import ru.ralvodex.dallavik.ui.history.mvi.rating.details.BannerClicked
import app.authentication.actions.UpdateConfirmationState
import app.events.EventUnitA

/** Shared Rx mapping function; [kind] selects which conversion is applied to each item. */
class DomainMapperFunction(val kind: Int) : Function<Any, Any?> {
    override fun apply(o: Any): Any? {
        return when (kind) {
            // Kinds 0 and 2 perform the same shopping cart conversion, so either value gives the
            // same result for a ShoppingCartNM.
            0 -> (o as ShoppingCartNM).toDomainModel()
            1 -> (o as PaymentMethodsResponseNM).toDomainModel()
            2 -> (o as ShoppingCartNM).toDomainModel()
            // Wraps the list in Result.Success without inspecting it, so an empty list still
            // counts as success.
            3 -> Result.Success(o as MainCategoryList)
            4 -> (o as FavoriteResponseNM).toCatalogDomainModel()
            5 -> (o as BonusesHistoryResponseNM).toHistoryDomainModel()
            6 -> (o as CashbackInfo).toDomain()
            // The !! throws NullPointerException into the stream when the account result has no
            // banner, so this kind fits only streams where banner is set.
            7 -> (o as WalletAccountResult).banner!!
            // The ?. yields null when data is null, so this branch can return null, which is why
            // apply is declared to return Any?.
            8 -> (o as BaseResponse<VersionDataResponse?>).data?.version
            9 -> UpdateConfirmationState(o as LceStateGeneric<Unit, Throwable>)
            10 -> ShowLoadingAction
            11 -> EventUnitA
            12 -> ProfileInputSkip(o as Boolean)
            13 -> UpdateGender(o as Gender)
            // The second argument is always false for any tab passed through this kind.
            14 -> OpenTab(o as AuthorizedTab, false)
            15 -> BiometricRepeat
            16 -> UpdateNotificationsCount(o as Int)
            // Keeps only the first Int of the pair, so (3, 7) maps to 3 and the second value is
            // dropped.
            17 -> (o as Pair<Int, Int>).first
            18 -> CardClick
            // Kinds 10, 11, 15, 18 to 20, 22, 25 and 28, and the else case, ignore the item, so
            // they only signal that an event arrived.
            19 -> GotoGames
            20 -> ApplyTicketAlertDialogDeclineButton
            21 -> ApplyTicketState(o as LceStateGeneric<Unit, String>)
            22 -> ClearErrorSnackbar
            23 -> ChipSelected(o as TicketType)
            24 -> ReceivedError(o as Boolean)
            25 -> DismissCloseScreenDialog
            26 -> SelectedImageClicked(o as Int)
            // Generic arguments are erased here as in kinds 9 and 21, so the cast checks only that
            // the item is an LceStateGeneric.
            27 -> UpdateEvaluationService(o as LceStateGeneric<Int, String>)
            28 -> GotoDetails
            else -> BannerClicked
        }
    }
}
