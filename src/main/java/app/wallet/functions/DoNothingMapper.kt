/*
 * Ignores the incoming state entirely and maps every emission to the single
 * WalletSettingsAction.DoNothing action.
 */
package app.wallet.functions

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction

object DoNothingMapper : (LceStateGeneric<Any?, Throwable>) -> Any {
  override fun invoke(state: LceStateGeneric<Any?, Throwable>): Any = WalletSettingsAction.DoNothing
}
