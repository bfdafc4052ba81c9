/*
 * Requests version info using the repository's platform and app version plus the given locale and
 * device model. The reply is mapped to a domain value, which is handed to a route-update consumer
 * before subscribers receive it.
 */
package app.wallet

import app.dispatch2.RouteUpdateConsumer
import app.mappers5.DomainMapperFunction
import io.reactivex.Single
import ru.ralvodex.dallavik.data.network.api.SmartKitApi
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl

class VersionInfoLoader(
    private val settingsRepository: WalletSettingsRepositoryImpl,
    private val locale: String,
    private val deviceModel: String
) : (SmartKitAuthState, SmartKitApi) -> Single<*> {

    /**
     * Fixed platform value sent with every request.
     */
    private val platformCode = 11

    override fun invoke(state: SmartKitAuthState, api: SmartKitApi): Single<*> = api.getVersionInfo(
            deviceType = settingsRepository.appInfo.getPlatform(),
            version = settingsRepository.appInfo.getAppVersion(true),
            platform = platformCode,
            locale = locale,
            deviceModel = deviceModel)
        .map(DomainMapperFunction(8))
        .doOnSuccess(RouteUpdateConsumer(settingsRepository, 4))
}
