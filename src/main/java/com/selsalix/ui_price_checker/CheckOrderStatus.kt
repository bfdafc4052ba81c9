/*
 * Action holding a nullable bucket id; ActionsReducer dispatches it to processCheckOrderStatus.
 */
package com.selsalix.ui_price_checker

data class CheckOrderStatus(val bucketId: Long?) : ScreenAction()
