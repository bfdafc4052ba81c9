/*
 * Rx step that turns an emitted DeviceInfo into a wallet repository login call, pairing it with
 * the phone and credentials fixed at construction.
 */
package app.wallet.functions

import io.reactivex.functions.Function
import ru.ralvodex.dallavik.domain.entities.wallet.DeviceInfo
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl

class LoginMapper(
  val walletModel: WalletModelImpl,
  val phone: String,
  val password: String?,
  val credential: String?,
  val extraCredential: String?
) : Function<DeviceInfo, Any> {
  override fun apply(deviceInfo: DeviceInfo): Any = walletModel.walletRepository.login(phone, password, credential, extraCredential, deviceInfo)
}
