/*
 * Carries the friend card fetch outcome, either a FriendCard or a Throwable.
 */
package com.selsalix.ui_scan_and_go.coupons

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.calsalio.FriendCard

data class OnFetchFriendCardNumber(val card: LceStateGeneric<FriendCard, Throwable>) : Action()
