/*
 * Provides one RxJava Function that applies one of many unrelated conversions, chosen by the
 * integer kind given at construction. Each call casts src to the type its branch expects and
 * returns a domain model, a UI action or result object, or a plain value. A src of any other type
 * throws ClassCastException. Several branches ignore src and return a fixed object. The branch is
 * fixed per instance, so each use site needs its own instance built with the matching kind.
 */
package app.wallet.functions

import android.net.Uri
import androidx.paging.PagingSource
import com.galnedex.wallet.domain.BankAccountLinkageResult
import com.galnedex.wallet.domain.forms.toDomain
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Completable
import io.reactivex.functions.Function
import java.util.Optional
import retrofit2.Response
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.authentification.ResendPasswordRecoverySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.banners.WestpowerBannerResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.GoOrderNM
import ru.ralvodex.dallavik.data.network.models.profile.SendDraftFormResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.PromotionItemDB
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toFormDraftResponse
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateProfile
import ru.ralvodex.dallavik.ui.authentication.mvi.welcome.ShowPhoneAuth
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.SelectTabFromLink
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthHelperResult
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BiometricAuthClearPinResult
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.RaltalixNewsState
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.GotoTickets
import ru.ralvodex.dallavik.ui.card.mvi.info.HideFillProfile
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.ApplyTicketState
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.BuyTicketAlertDialogConfirmButton
import ru.ralvodex.dallavik.ui.card.mvi.raltalix.NewsClicked
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.SendMessage
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.ErrorButtonClicked
import ru.ralvodex.dallavik.ui.history.mvi.cheque.ClearError
import ru.ralvodex.dallavik.ui.history.mvi.purchases.EmptyButtonClicked
import ru.ralvodex.dallavik.ui.history.mvi.rating.UpdateDataState
import timber.log.Timber

/**
 * kind is checked on every apply call. Values 0 through 28 select an explicit branch, and any
 * other value falls to the final branch, which wraps src in UpdateDataState.
 */
class MultiMapper(private val kind: Int) : Function<Any, Any?> {
    override fun apply(src: Any): Any? {
        when (kind) {
            0 -> {
                val draft = src as FormDraft
                // Pairs the draft's requestId with its version; for example, requestId r and
                // version 3 give (r, 3).
                return draft.requestId to draft.version
            }

            1 -> {
                val canBeShown = src as Boolean
                return WalletSettingsAction.UpdateWalletInfoShowInSession(canBeShown)
            }

            2 -> return (src as ResendPasswordRecoverySmsResponseNM).toDomainModel()
            // Turns a failure into a paging Error result instead of letting it propagate as a
            // stream error.
            3 -> return PagingSource.LoadResult.Error<Any, Any>(src as Throwable)
            4 -> {
                // Logs the throwable at warning level and returns an already-completed
                // Completable, so the error ends the inner chain without failing it.
                Timber.w(src as Throwable)
                return Completable.complete()
            }

            // A successful response maps body.data to a domain result. A null body or null data
            // yields null through the safe calls.
            5 -> return (src as Response<*>).let { response ->
                if (response.isSuccessful) {
                    (response.body() as SendDraftFormResponseNM?)?.data?.toFormDraftResponse()
                        ?.toDomain()
                } else {
                    // A failed response's error body is parsed with a lenient Moshi adapter for
                    // the same response model, so an error that still carries draft data is mapped
                    // the same way as a success.
                    val jsonAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                        .adapter(SendDraftFormResponseNM::class.java).lenient()
                    // With no error body, the branch returns null.
                    response.errorBody()?.source()
                        ?.let { ResponseBody -> jsonAdapter.fromJson(ResponseBody)!!.data.toFormDraftResponse().toDomain() }
                }
            }

            6 -> return (src as List<PromotionItemDB>).map { it.toDomain() }
            7 -> return (src as GoOrderNM).toDomainModel()
            // A null items list maps to an empty list rather than to null.
            8 -> return (src as WestpowerBannerResponseNM).items?.map { it.toDomainModel() }
                ?: emptyList()

            9 -> {
                val optional = src as Optional<BankAccountLinkageResult>
                // Keeps emptiness: a present value is mapped to its domain model, and an empty
                // Optional stays empty.
                return if (optional.isPresent) {
                    Optional.of(optional.get().toDomainModel())
                } else {
                    Optional.empty()
                }
            }

            // Takes the content from the state via asContent and casts it to Profile before
            // wrapping it in UpdateProfile.
            10 -> return UpdateProfile((src as LceStateGeneric).asContent() as Profile)
            11 -> return ShowPhoneAuth
            12 -> return SelectTabFromLink(src as DeeplinkData)
            13 -> return BiometricAuthClearPinResult((src as BioAuthHelperResult).result)
            14 -> return ScreenAction.OnContactPick
            15 -> return RaltalixNewsState((src as LceStateGeneric))
            16 -> return (src as Card).fullNumber
            17 -> return GotoTickets
            18 -> return HideFillProfile
            19 -> return ApplyTicketState((src as LceStateGeneric))
            20 -> return BuyTicketAlertDialogConfirmButton
            // Returns the state's content cast to Card, not wrapped in an action.
            21 -> return (src as LceStateGeneric).asContent() as Card
            22 -> return NewsClicked((src as Uri))
            // Returns a fixed character constant regardless of src.
            23 -> return '4'
            24 -> return (src as CharSequence).toString()
            25 -> {
                // Destructures the pair as (email, comment). Both parts must be Strings or the
                // casts throw.
                val (email, comment) = (src as Pair<*, *>)
                return SendMessage(email as String, comment as String)
            }

            26 -> return ErrorButtonClicked
            27 -> return ClearError
            28 -> return EmptyButtonClicked
            else -> return UpdateDataState((src as LceStateGeneric))
        }
    }
}
