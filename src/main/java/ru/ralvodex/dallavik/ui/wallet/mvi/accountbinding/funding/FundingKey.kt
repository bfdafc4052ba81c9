/*
 * Parcelable screen key that carries the bank and funding info. Its controller factory returns a
 * new FundingController, which reads these fields back through key<FundingKey>().
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo

@Parcelize
class FundingKey(val bank: Bank, val fundingInfo: FundingInfo) : ScreenKey() {
  override fun createController(): Controller {
    return FundingController()
  }
}
