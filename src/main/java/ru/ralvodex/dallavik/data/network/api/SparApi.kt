package ru.ralvodex.dallavik.data.network.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.ralvodex.dallavik.data.network.models.authentification.LoginRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.LoginResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.NewPasswordRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.NewPasswordResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.ResendPasswordRecoverySmsRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.ResendPasswordRecoverySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.SendRegistrationPasswordRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.SendRegistrationPasswordResponseNM
import ru.ralvodex.dallavik.data.network.models.history.BonusesHistoryResponseNM
import ru.ralvodex.dallavik.data.network.models.partners.AllPartnersResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.AttachCardRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.AttachCardResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.BlockCardRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.BlockCardResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.SendTimeRequestNM
import ru.ralvodex.dallavik.data.network.models.profile.SendTimeResponseNM

/**
 * The legacy customer office service (CustomerOfficeService): password login and recovery,
 * registration, the bonus history, partners and card binding. Its JSON uses capitalised keys
 * (SessionId, Id, ...). Paths have no leading slash. Calls that need a session carry SessionId and
 * the contact Id in the body or, for reads, in the query; SparApiGate supplies both.
 */
interface SparApi {

    @POST("Contact/Login")
    fun login(@Body request: LoginRequestNM): Single<LoginResponseNM>

    /**
     * Sends the recovery code by SMS; the answer's value is the token for the next steps.
     */
    @POST("Contact/PasswordRecovery")
    fun requestPasswordRecoverySms(@Body request: PasswordRecoverySmsRequestNM): Single<PasswordRecoverySmsResponseNM>

    @POST("Contact/PasswordRecovery/Resend")
    fun resendRequestPasswordRecoverySms(@Body request: ResendPasswordRecoverySmsRequestNM): Single<ResendPasswordRecoverySmsResponseNM>

    /**
     * Checks the code from the SMS; the answer's value is the token that allows a new password.
     */
    @POST("Contact/PasswordRecovery/Confirm")
    fun sendPasswordRecoveryConfirmationBySms(@Body request: PasswordRecoveryConfirmationBySmsRequestNM): Single<PasswordRecoveryConfirmationBySmsResponseNM>

    @POST("Contact/Password")
    fun sendNewPassword(@Body request: NewPasswordRequestNM): Single<NewPasswordResponseNM>

    @POST("Contact/Registration/Password")
    fun sendRegistrationPassword(@Body request: SendRegistrationPasswordRequestNM): Single<SendRegistrationPasswordResponseNM>

    @GET("Contact/Bonuses")
    fun getBonusesHistory(
        @Query("SessionId") sessionId: String,
        @Query("Id") contactId: String
    ): Single<BonusesHistoryResponseNM>

    /**
     * The partners whose bonuses can appear in the history; onlyActive leaves out former ones.
     */
    @GET("Partner/List")
    fun getAllPartners(
        @Query("SessionId") sessionId: String,
        @Query("OnlyActive") onlyActive: Boolean
    ): Single<AllPartnersResponseNM>

    @POST("Card/Attach")
    fun attachCard(@Body request: AttachCardRequestNM): Single<AttachCardResponseNM>

    @POST("Card/Block")
    fun blockCard(@Body request: BlockCardRequestNM): Single<BlockCardResponseNM>

    /**
     * Records when the user entered the app (an extended attribute of the contact).
     */
    @POST("Contact/ExtendedAttribute")
    fun sendTime(@Body request: SendTimeRequestNM): Single<SendTimeResponseNM>
}
