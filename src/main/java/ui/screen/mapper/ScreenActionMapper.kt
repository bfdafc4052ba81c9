/*
 * Converts values emitted by RxJava streams into screen actions for wallet, confirm-auth, up-read
 * and story screens, through one Function<Any, Any> whose Int type fixes which conversion apply
 * performs. Some types ignore the input and return a fixed action object. Others cast the input to
 * the expected value and wrap it. A cast that fails throws ClassCastException inside apply, which
 * RxJava delivers to the stream as an error.
 */
package ui.screen.mapper

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.ScreenAction as FundingSuccessScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.mapper.toUi
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.account.error.ErrorActions
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction as UpReadScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction as MainScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.BarcodeToQrButton
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.OpenPartnerTicket
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.TickedDialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.UpreadDialogClicked
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction as SettingsScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.ScreenAction as UserActionScreenAction
import story.ScreenActions

/**
 * Each instance performs only the conversion chosen at construction, so it belongs on a stream
 * that emits values of that branch's input type.
 */
class ScreenActionMapper(private val type: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (type) {
            KD_WALLET_TEXT_INPUT_CHANGED -> ScreenAction.TextInput(t as String)
            KD_WALLET_SUCCESS_CONFIRM_BUTTON_CLICK -> FundingSuccessScreenAction.ConfirmButton
            KD_WALLET_ERROR_RETRY -> ErrorActions.Retry
            KD_WALLET_CONFIRM_AUTH_CANCEL_ACTION -> ConfirmAuthAction.CancelAction
            KD_WALLET_CONFIRM_AUTH_TIMER -> ConfirmAuthAction.UpdateTimer(t as Long)
            // The first element may be any Number and is narrowed with toInt, so a Long 3L becomes
            // index 3. The Pair cast is unchecked for its element types, so a wrong element type
            // fails only when p.first or p.second is read.
            KD_WALLET_UPREAD_SUGGESTION_SELECTED -> t.let {
                val p = t as Pair<Number, Suggestion>
                UpReadScreenAction.SuggestionSelected(
                    p.first.toInt(),
                    p.second
                )
            }
            KD_WALLET_UPREAD_WRITE_BUTTON_CLICK -> UpReadScreenAction.WriteToSupportButton
            KD_WALLET_REFRESH -> MainScreenAction.Refresh
            KD_WALLET_REFERRAL_DISMISS -> MainScreenAction.ReferralDialogDismissed
            // Unpacks the pair into OpenSnack's two arguments, first the snack type and then the
            // string.
            KD_WALLET_OPEN_SNACK -> (t as Pair<Snack.SnackParams.Type, String>).let {
                MainScreenAction.OpenSnack(it.first, it.second)
            }
            // Unlike the other branches, this one returns whatever the shared toUi mapper makes of
            // the cashback state instead of building an action here.
            KD_WALLET_SETTINGS_MC_STATE -> (t as LceStateGeneric<CashbackInfo, Throwable>).toUi()
            KD_WALLET_MC_STATE_OPEN -> (t as PartnerTicketUi).let {
                OpenPartnerTicket(it)
            }
            KD_WALLET_MC_STATE_BARCODE_TO_QR -> BarcodeToQrButton
            KD_WALLET_MC_STATE_DISMISS -> TickedDialogDismissed
            KD_WALLET_MC_STATE_UPREAD -> (t as UpReadState).let {
               UpreadDialogClicked(it)
            }
            // The input must be a boxed Int; a Long such as 1L fails this cast with
            // ClassCastException.
            KD_WALLET_MC_STATE_PIN -> (t as Int).let {
                SettingsScreenAction.PinExistsState(it)
            }
            KD_WALLET_ACCOUNT_ITEM_LIST -> (t as LceStateGeneric<Unit, Throwable>).let {
                UserActionScreenAction.WalletState(it)
            }
            else -> (t as Pair<Story.Slide, Boolean>).let {
                ScreenActions.UpdateSlide(it.first, it.second)
            }

        }
    }

    companion object {
        const val KD_WALLET_TEXT_INPUT_CHANGED = 0
        const val KD_WALLET_SUCCESS_CONFIRM_BUTTON_CLICK = 1
        const val KD_WALLET_ERROR_RETRY = 2
        const val KD_WALLET_CONFIRM_AUTH_CANCEL_ACTION = 3
        const val KD_WALLET_CONFIRM_AUTH_TIMER = 4
        const val KD_WALLET_UPREAD_SUGGESTION_SELECTED = 5
        const val KD_WALLET_UPREAD_WRITE_BUTTON_CLICK = 6
        const val KD_WALLET_REFRESH = 7
        const val KD_WALLET_REFERRAL_DISMISS = 8
        const val KD_WALLET_OPEN_SNACK = 9
        const val KD_WALLET_SETTINGS_MC_STATE = 10
        const val KD_WALLET_MC_STATE_OPEN = 11
        const val KD_WALLET_MC_STATE_BARCODE_TO_QR = 12
        const val KD_WALLET_MC_STATE_DISMISS = 13
        const val KD_WALLET_MC_STATE_UPREAD = 14
        const val KD_WALLET_MC_STATE_PIN = 15
        const val KD_WALLET_ACCOUNT_ITEM_LIST = 16

    }
}
