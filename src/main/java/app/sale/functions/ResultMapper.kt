/*
 * Maps one Rx value to another by an integer selector fixed at construction, so one class can
 * serve many streams. Each branch either casts the input and converts it to a domain or UI model,
 * or ignores the input and returns a constant action or value. Every cast is unchecked, so the
 * caller must pair each selector with the input type its branch expects, or apply throws
 * ClassCastException.
 */
package app.sale.functions

import app.signals.NoPasswordAction
import com.galnedex.wallet.domain.VersionResult
import com.galnedex.wallet.domain.forms.Form
import io.reactivex.Single
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.shoppingcart.CustomerListNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.SharedCartResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.MiddlewareShowcaseResponseNM
import ru.ralvodex.dallavik.data.network.models.tickets.ShowcaseNM
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.data.storage.db.models.WalletAccountResultDB
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.showcase.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateBirthday
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateForm
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.PopupActionClick
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.AddBiometryDialogDismissed
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.RestorePin
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.EReceiptBackdropDismiss
import ru.ralvodex.dallavik.ui.card.mvi.card.KdBiometryOpen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.ClearSnackbar
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.OpenPartnerTicket
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.AttachCard
import ru.ralvodex.dallavik.ui.card.mvi.coupon.UpdateCoupon
import ru.ralvodex.dallavik.ui.card.mvi.info.FillProfile
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.PurchaseCouponResultDialogDismissed
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.PurchaseTicketAlertDialogDeclineButton
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.PageFinished
import ru.ralvodex.dallavik.ui.core.tickets.entities.PartnerTicketUi
import ru.ralvodex.dallavik.ui.document.mvi.document.DownloadParameters
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen
import ru.ralvodex.dallavik.domain.entities.tickets.CouponModel

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ResultMapper(val selector: Int) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // The selector never changes for an instance, so every call on one mapper takes the same
        // branch.
        return when (selector) {
                // Keeps only entries whose isPersonal is true, and an empty list gives an empty
                // list. The inner it is the list element, not the apply argument.
                0 -> (it as List<SaleDB>).filter { it.isPersonal }
                1 -> (it as CustomerListNM).toDomainModel()
                2 -> (it as SharedCartResponseNM).items
                // This branch returns a Single rather than a plain value, so the caller has to
                // flatten it, for example with flatMap. An Error becomes a failing Single that
                // carries its throwable.
                3 -> when (val result = it as Result<*>) {
                    is Result.Error -> Single.error<Any>(result.t)
                    is Result.Success -> Single.just(result.data)
                }
                4 -> (it as MiddlewareShowcaseResponseNM).items.map(ShowcaseNM::toDomainModel)
                5 -> (it as Form).toDomain()
                // Pairs the stored account result with a constant false flag.
                6 -> (it as WalletAccountResultDB).walletAccountResult to false
                // From here on, several branches ignore the input and return a fixed object, so
                // any value triggers them.
                7 -> VersionResult.UNKNOWN
                8 -> NoPasswordAction
                9 -> UpdateBirthday((it as LocalDate))
                10 -> UpdateForm((it as LceStateGeneric<Form, String>))
                11 -> PopupActionClick
                12 -> AddBiometryDialogDismissed
                13 -> RestorePin
                14 -> ScreenAction.DialogDismissed
                15 -> ScreenAction.DialogDigitRemoved
                // Casts to a Pair of BiometricEnabled and a nullable String. Generic types are
                // erased at runtime, so a wrong element type fails only where that element is
                // used.
                16 -> KdBiometryOpen(it as kotlin.Pair<com.galnedex.wallet.domain.BiometricEnabled, String?>)
                // keeps loading and error, replaces loaded content with Unit
                17 -> (it as LceStateGeneric<WalletAccountResult, Throwable>).let { state ->
                    LceStateGeneric(state.isLoading, if (state.content != null) Unit else null, state.error)
                }
                18 -> EReceiptBackdropDismiss
                19 -> OpenPartnerTicket(it as PartnerTicketUi)
                20 -> ClearSnackbar
                21 -> AttachCard
                22 -> UpdateCoupon((it as LceStateGeneric<CouponModel, String>))
                23 -> FillProfile
                24 -> PurchaseCouponResultDialogDismissed
                25 -> PurchaseTicketAlertDialogDeclineButton
                26 -> ru.ralvodex.dallavik.ui.card.mvi.tickets.success.ScreenAction.Close
                27 -> PageFinished((it as String))
                // Returns the Char '9', not a String or an Int. Any selector above 28, or any
                // negative one, falls through to else, which expects a
                // DocumentWalletScreen.DownloadParameters.
                28 -> '9'
                else -> DownloadParameters((it as DocumentWalletScreen.DownloadParameters))
            }
    }
}
