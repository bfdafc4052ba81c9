/*
 * Action with no data for moving from the bucket to the next step.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

object GoToNextStep : Action()
