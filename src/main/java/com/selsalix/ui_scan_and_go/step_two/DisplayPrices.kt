package com.selsalix.ui_scan_and_go.step_two

import com.selsalix.ui_scan_and_go.step_two.models.ManzanaUi

/**
 * Action carrying a ManzanaUi value, which ActionsReducer hands to processDisplayPrices.
 */
data class DisplayPrices(
  val manzana: ManzanaUi
): Action()
