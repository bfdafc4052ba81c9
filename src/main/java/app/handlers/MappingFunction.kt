/*
 * One RxJava Function covers many unrelated mapping steps, chosen by an integer at construction.
 * These steps turn network models into domain models, wrap values into MVI actions or screen
 * states, wrap items into Result, and expand feature flag lists into settings actions. Each branch
 * casts its input to the type it expects, so a mismatched kind and input throws
 * ClassCastException. Several branches ignore the input and return a fixed object.
 */
package app.handlers

import android.os.Looper
import app.authentication.actions.ResendCodeAction
import app.authentication.actions.UpdateSmsTimeOutAction
import app.events.MarkerObject
import com.galnedex.wallet.domain.forms.toDomain
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.io.IOException
import models.shoppingcart.ShoppingCartNM
import retrofit2.Response
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.products.list.ProductsResponseNM
import ru.ralvodex.dallavik.data.network.models.favorite.FavoriteResponseNM
import ru.ralvodex.dallavik.data.network.models.history.PurchaseHistoryFiltersNM
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationNM
import ru.ralvodex.dallavik.data.network.models.middleware.MiddlewareFuturePurchaseListNM
import ru.ralvodex.dallavik.data.network.models.profile.SendDraftFormResponseNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.PaymentMethodsResponseNM
import ru.ralvodex.dallavik.data.network.models.story.StoryDataNM
import ru.ralvodex.dallavik.data.network.models.support.UploadedFileUrlNM
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.fromMWtoLocalDateTime
import ru.ralvodex.dallavik.domain.entities.history.filter.FiltersModel
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurchaseList
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.shared.accounts.toInvitationStatus
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.history.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.story.toDomainStory
import ru.ralvodex.dallavik.repository.datamappers.wallet.toFormDraftResponse
import ru.ralvodex.dallavik.repository.purchases.toDomainModel
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.TextChanged
import ru.ralvodex.dallavik.ui.authentication.mvi.profileinput.UpdateInitLceState
import ru.ralvodex.dallavik.ui.authorized.mvi.authorized.OpenTab
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.FetchStories
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.GotoShowcase
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.GotoSharedAccount
import ru.ralvodex.dallavik.ui.card.mvi.info.BenefitsState
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.PurchaseCouponState

// kind selects which mapping step this function performs.
class MappingFunction(private val kind: Int) : Function<Any, Any?> {
    /**
     * Kind 7 can raise IOException when Moshi reads the error body.
     */
    @Throws(IOException::class)
    override fun apply(it: Any) = when(this.kind) {
        // Ignores its input and returns a main-looper scheduler; the true flag makes it post
        // asynchronous messages, which sync barriers do not hold back.
        0 -> AndroidSchedulers.from(Looper.getMainLooper(), true)
        1 -> (it as UploadedFileUrlNM).data.url
        2 -> (it as List<*>).map { item ->
            with (item as InvitationNM) {
                // Each invitation must have id and at set; every result gets true and an empty
                // string in its last two fields.
                InvitationModel(id!!, this.at!!.fromMWtoLocalDateTime(), this.status.toInvitationStatus(), this.target, true, "")
            }
        }
        3 -> Result.Error(null, it as Throwable)
        4 -> (it as List<String>).let {
            val contains: Boolean = it.contains("SHOW_USER_STORIES")
            // Each flag becomes a boolean by list membership; for example ["QR_4x4"] emits
            // experiments (false, true), then stories false, then funding false, as three separate
            // actions.
            Observable.just(WalletSettingsAction.UpdateExperimentsEnabledState(it.contains("BONUS_CHANGE"), it.contains("QR_4x4")), WalletSettingsAction.UpdateStoriesState(contains), WalletSettingsAction.UpdateFundingState(it.contains("BANK_LINK_FUNDING")))
        }
        5 -> Result.Success(it)
        6 -> (it as PurchaseHistoryFiltersNM).let {
            // Null data or items yields null rather than an empty list, and null entries are
            // dropped before mapping.
            it.data?.items?.filterNotNull()?.map { it.toDomainModel() }
        }
        // On success the body's data is mapped. On an HTTP error the error body is parsed with the
        // same response model, so its payload is mapped the same way. A missing body gives null.
        7 -> (it as Response<*>).let {
            if (it.isSuccessful) {
                (it.body() as SendDraftFormResponseNM?)?.data?.toFormDraftResponse()?.toDomain()
            } else {
                // Lenient mode accepts nonstrict JSON; a new Moshi instance is built for each
                // error response.
                val adapter: JsonAdapter<SendDraftFormResponseNM> = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SendDraftFormResponseNM::class.java).lenient()
                it.errorBody()?.source()?.let { source ->
                    val instance: SendDraftFormResponseNM? = adapter.fromJson(source)
                    instance!!.data.toFormDraftResponse().toDomain()
                }
            }
        }
        8 -> (it as List<*>).let {
            // Purchases keep the input order and are collected into a mutable list.
            FuturePurchaseList(purchases = it.map { (it as MiddlewareFuturePurchaseListNM).toDomainModel() }.toMutableList())
        }
        9 -> (it as ShoppingCartNM).toDomainModel()
        10 -> (it as PaymentMethodsResponseNM).toDomainModel()
        // Kinds 9, 11 and 12 apply the same cart mapping.
        11 -> (it as ShoppingCartNM).toDomainModel()
        12 -> (it as ShoppingCartNM).toDomainModel()
        13 -> (it as FavoriteResponseNM).toDomainModel()
        14 -> (it as ProductsResponseNM).toDomainModel()
        15 -> (it as StoryDataNM).toDomainStory()
        // Kinds 16, 18, 23, 26 and 27 ignore the input and return a fixed object, so any upstream
        // value triggers the same action.
        16 -> ResendCodeAction.INSTANCE
        17 -> UpdateSmsTimeOutAction(it as Long)
        18 -> MarkerObject
        // Profile content is reduced to Unit, keeping only whether a profile is present; for
        // example, loading with a profile and no error gives (true, Unit, null).
        19 -> LceStateGeneric((it as LceStateGeneric<Profile, Throwable>).isLoading, (if (it.content == null) null else Unit), it.error).let(::UpdateInitLceState)
        // Triple fields go to TextChanged in order, and the middle Int may be null.
        20 -> (it as Triple<Int, Int?, String>).let { TextChanged(it.first, it.second, it.third) }
        21 -> OpenTab(it as AuthorizedTab)
        22 -> ScreenAction.SmsReceived(it as String)
        23 -> FetchStories
        24 -> (it as WalletAccountResult).requiredStory
        25 -> (it as Card).fullNumber
        26 -> GotoShowcase
        27 -> GotoSharedAccount
        // Any kind not matched above, including negative values and values over 28, takes the
        // final branch and wraps its input as PurchaseCouponState.
        28 -> BenefitsState(it as LceStateGeneric<Unit, String>)
        else -> PurchaseCouponState(it as LceStateGeneric<Boolean, String>)
    }
}
