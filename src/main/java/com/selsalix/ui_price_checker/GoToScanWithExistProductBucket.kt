/*
 * Singleton action without payload, so one instance serves every dispatch.
 */
package com.selsalix.ui_price_checker

object GoToScanWithExistProductBucket : ScreenAction()
