/*
 * Singleton Action with no payload, so every dispatch shares one instance.
 */
package com.selsalix.ui_scan_and_go.step_one

object GoToSecondStep: Action()
