/*
 * Stores the flag in AppPreferences under IS_SCAN_AND_GO; getIsScanAndGo reads back whatever
 * setIsScanAndGo last saved.
 */
package persistence.calsalio.scan_and_go_checking

import javax.inject.Inject

import ru.ralvodex.dallavik.data.storage.preferences.AppPreferences

private const val IS_SCAN_AND_GO = "IS_SCAN_AND_GO"

class ScanGoCheckingPersistenceImpl @Inject constructor(
  private val preferences: AppPreferences
) : ScanGoCheckingPersistence {

  // Defaults to true when nothing has been stored yet
  override fun getIsScanAndGo(): Boolean = preferences.getBoolean(IS_SCAN_AND_GO) ?: true

  /**
   * Only saving false makes the getter return false.
   */
  override fun setIsScanAndGo(isSAG: Boolean) {
    preferences.saveBoolean(IS_SCAN_AND_GO, isSAG)
  }
}
