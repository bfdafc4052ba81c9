/*
 * Returns, on every get call, the same SendBeaconConfiguration instance supplied at construction,
 * as an injection Provider.
 */
package app.providers

import com.yandex.android.beacon.SendBeaconConfiguration
import javax.inject.Provider

class SendBeaconConfigurationProvider(val configuration: SendBeaconConfiguration) : Provider<SendBeaconConfiguration> {
    override fun get(): SendBeaconConfiguration {
        return configuration
    }
}
