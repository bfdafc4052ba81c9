/*
 * Declares a getter and setter for one Boolean scan-and-go flag.
 */
package persistence.calsalio.scan_and_go_checking

interface ScanGoCheckingPersistence {
  fun getIsScanAndGo(): Boolean

  fun setIsScanAndGo(isSAG: Boolean)
}
