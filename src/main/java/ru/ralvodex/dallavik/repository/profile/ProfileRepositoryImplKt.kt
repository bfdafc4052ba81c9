package ru.ralvodex.dallavik.repository.profile

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import ru.ralvodex.dallavik.domain.entities.getShortCardNumber
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import com.galnedex.wallet.domain.forms.toDomain
import com.galnedex.wallet.interactors.forms.validationForm
import ru.ralvodex.dallavik.data.network.models.profile.GetProfileFormResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.SendDraftFormResponseNM
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.repository.datamappers.requireField
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainWithNotifications
import ru.ralvodex.dallavik.repository.datamappers.wallet.toFormDraftResponse
import ru.ralvodex.dallavik.repository.datamappers.wallet.toFormResponse

/**
 * The card's own balance wins over the profile balance. Discount, status and level always come
 * from the profile. A missing personal balance becomes "0.00".
 */
fun Profile.ProfileCard.toCard(
    profile: Profile
): Card =
        Card(
                shortNumber = getShortCardNumber(fullNumber),
                fullNumber = fullNumber,
                balance = balance ?: profile.balance,
                discount = profile.discount,
                status = profile.status,
                levelExternal = ProfileInfo.LevelExternal.getByItemName(profile.levelExternalId),
                isVirtual = isVirtual,
                cardStatusCode = statusCode,
                cardId = cardId,
                bonusesTransfers = bonusesTransfer,
                personalBalance = personalBalance ?: "0.00",
                loyaltyLevel = loyaltyLevel,
                writeOffDate = writeOffDate,
                writeOffSum = writeOffSum
        )

/**
 * The profile form, with its type and the notification settings sent beside it. The profile part
 * is required.
 */
internal fun GetProfileFormResponseNM.toForm(): Form =
        data?.profile.requireField("profile")
                .toFormResponse()
                .validationForm()
                .toDomainWithNotifications(data?.notification)
                .copy(type = data?.profile?.form?.type)

/**
 * The draft answer as the wallet library's draft.
 */
internal fun SendDraftFormResponseNM.toFormDraftEntity(): com.galnedex.wallet.domain.forms.FormDraft =
        data.toFormDraftResponse().toDomain()

/**
 * A success response maps its body. A failure response carries the same model in its error body
 * (the fields that failed validation), so that body is parsed leniently and mapped the same way. A
 * missing body fails the mapping.
 */
internal fun Response<SendDraftFormResponseNM>.toFormDraftEntity(): com.galnedex.wallet.domain.forms.FormDraft {
        val draftResponse = if (isSuccessful) {
                body()
        } else {
                errorBody()?.source()?.let { source ->
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                .adapter(SendDraftFormResponseNM::class.java).lenient()
                                .fromJson(source)
                }
        }
        return draftResponse!!.toFormDraftEntity()
}

internal fun com.galnedex.wallet.domain.forms.FormDraft.toDraftForm(): FormDraft = toDomain()
