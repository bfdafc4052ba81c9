/*
 * Stand-in for the app's servers (see StandInServer): coupons, showcase, games, banners, partner news, purchase history and receipts, bonus transfers, loyalty card binding, the weekly catalogue (SmartKit, Middleware, SparApi, KdPay).
 */
package stubs.server

/** The API groups of this part, in the order they are asked. */
val loyaltyApis: List<Api> = listOf()
