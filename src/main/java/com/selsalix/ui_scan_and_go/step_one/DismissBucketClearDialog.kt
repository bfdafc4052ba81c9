/*
 * Singleton Action with no data, so every use is the same instance.
 */
package com.selsalix.ui_scan_and_go.step_one

object DismissBucketClearDialog : Action()
