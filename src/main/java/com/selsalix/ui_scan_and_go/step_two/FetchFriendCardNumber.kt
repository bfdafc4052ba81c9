package com.selsalix.ui_scan_and_go.step_two

/**
 * Singleton action with no payload, which ActionsReducer dispatches to
 * processFetchFriendCardNumber.
 */
object FetchFriendCardNumber: Action()
