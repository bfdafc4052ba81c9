package com.selsalix.ui_scan_and_go.coupons

/**
 * What a coupon screen reducer returns: the next state and an optional command, which may yield a
 * follow-up action.
 */
typealias ReducedState<VS> = Pair<VS, (() -> Action?)?>
