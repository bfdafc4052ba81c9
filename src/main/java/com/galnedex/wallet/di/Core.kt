/*
 * Builds the wallet graph in dependency order: one Gson and one preferences file feed the
 * repository and managers, those feed the interceptors, the interceptors feed the OkHttp client,
 * the client feeds Retrofit, and Retrofit feeds the API proxies, NetworkServiceImpl and the
 * interactors. Two links run backwards and are closed once construction is done. The error
 * interceptor reaches walletInteractor through a lambda, and the server-key interceptor is given
 * networkService by assignment. Callers run init with a context and a config, then read instance.
 */
package com.galnedex.wallet.di

import android.content.Context
import com.galnedex.wallet.crypt.Encryption
import com.galnedex.wallet.data.manager.externalid.ExternalIdManagerImpl
import com.galnedex.wallet.data.manager.otp.OtpManagerImpl
import com.galnedex.wallet.data.manager.session.SessionManagerImpl
import com.galnedex.wallet.data.network.NetworkServiceImpl
import com.galnedex.wallet.data.network.api.AccountApi
import com.galnedex.wallet.data.network.api.CommonApi
import com.galnedex.wallet.data.network.api.ConfigurationApi
import com.galnedex.wallet.data.network.api.FormsApi
import com.galnedex.wallet.data.network.api.OtpApi
import com.galnedex.wallet.data.network.api.SDK_VERSION
import com.galnedex.wallet.data.network.api.ServerApi
import com.galnedex.wallet.data.network.api.UserApi
import com.galnedex.wallet.data.network.api.X_APP_VERSION
import com.galnedex.wallet.data.network.api.X_PLATFORM_HEADER
import com.galnedex.wallet.data.network.api.X_SCREEN_SIZE
import com.galnedex.wallet.data.network.api.X_VERSION_HEADER
import com.galnedex.wallet.data.network.features.forms.FormsServiceImpl
import com.galnedex.wallet.data.network.interceptors.ErrorInterceptor
import com.galnedex.wallet.data.network.interceptors.HeaderInterceptor
import com.galnedex.wallet.data.network.interceptors.SessionInterceptor
import com.galnedex.wallet.data.network.interceptors.UpdateServerKeyInterceptor
import com.galnedex.wallet.data.network.interceptors.UpdateUserDeviceInterceptor
import com.galnedex.wallet.data.repository.WalletRepositoryImpl
import com.galnedex.wallet.domain.Config
import com.galnedex.wallet.interactors.WalletInteractorImpl
import com.galnedex.wallet.interactors.account.AccountInteractorImpl
import com.galnedex.wallet.interactors.forms.FormInteractorImpl
import com.galnedex.wallet.interactors.otp.OtpInteratorImpl
import com.galnedex.wallet.interactors.user.UserInteractorImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.FlowPreview
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The wallet SDK's object graph: storage, the HTTP client with the wallet interceptors, the API
 * services and the interactors built on them. [init] replaces the graph; [instance] reads it.
 */
@FlowPreview
class Core private constructor(context: Context, config: Config) {

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * One private preferences file, shared by the repository and by the session and OTP managers.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val walletRepository = WalletRepositoryImpl(preferences, gson, config)
    private val sessionManager = SessionManagerImpl(preferences, gson)
    private val otpManager = OtpManagerImpl(preferences, gson)
    private val externalIdManager = ExternalIdManagerImpl()
    private val encryption = Encryption(context)

    /**
     * This is a field because networkService is assigned to it later: the client needs the
     * interceptor before the service can be built.
     */
    private val updateServerKeyInterceptor = UpdateServerKeyInterceptor(walletRepository, sessionManager)

    /**
     * Application interceptors run in the order they are added, so ErrorInterceptor wraps all the
     * others and sees their result. Its callback reads walletInteractor only when an error is
     * reported, after construction has finished.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(
            ErrorInterceptor(gson, { walletInteractor.onCustomError(it) }, config.numberRetries, config.retriesIntervalMills)
        )
        .addInterceptor(HeaderInterceptor(headers(config), walletRepository))
        .addInterceptor(SessionInterceptor(sessionManager))
        .addInterceptor(updateServerKeyInterceptor)
        .addInterceptor(UpdateUserDeviceInterceptor(walletRepository))
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverter(gson))
        .build()

    /**
     * The also block closes the loop with the server-key interceptor, which could not take the
     * service in its constructor.
     */
    private val networkService = NetworkServiceImpl(
        retrofit.create(ConfigurationApi::class.java),
        retrofit.create(CommonApi::class.java),
        retrofit.create(UserApi::class.java),
        retrofit.create(AccountApi::class.java),
        retrofit.create(OtpApi::class.java),
        retrofit.create(ServerApi::class.java)
    ).also { updateServerKeyInterceptor.networkService = it }

    val walletInteractor = WalletInteractorImpl(networkService, walletRepository, sessionManager)

    /**
     * The interactors get the same sessionManager and walletRepository instances that the
     * interceptors use.
     */
    val otpInteractor = OtpInteratorImpl(networkService, sessionManager, walletRepository, otpManager, encryption, gson)

    val userInteractor = UserInteractorImpl(
        networkService, walletRepository, sessionManager, encryption, context.contentResolver, otpInteractor, externalIdManager
    )

    val accountInteractor = AccountInteractorImpl(networkService, walletRepository, sessionManager, userInteractor, externalIdManager)

    val formsInteractor = FormInteractorImpl(
        sessionManager, userInteractor, FormsServiceImpl(retrofit.create(FormsApi::class.java)), walletRepository
    )

    /**
     * Fixed headers. listOfNotNull drops the screen-size pair when config.screenSize is null, so
     * the map then holds three entries instead of four.
     */
    private fun headers(config: Config): Map<String, String> = listOfNotNull(
        X_PLATFORM_HEADER to config.platform,
        X_VERSION_HEADER to SDK_VERSION,
        X_APP_VERSION to config.appVersion,
        config.screenSize?.let { X_SCREEN_SIZE to it }
    ).toMap()

    companion object {
        private const val BASE_URL = "https://wallet.example/api/"
        private const val PREFERENCES_NAME = "com.galnedex.wallet"

        // Volatile, so a graph that init builds on one thread is visible to instance on another.
        @Volatile
        private var core: Core? = null

        // Throws until init has run.
        val instance: Core
            get() = core ?: throw IllegalStateException("Wallet core is not initialised")

        fun init(context: Context, config: Config) {
            // The application context is kept rather than the caller's, with the given one as the
            // fallback when it is null. Each call builds a whole new graph.
            core = Core(context.applicationContext ?: context, config)
        }
    }
}
