/*
 * Stand-in for the app's servers (see StandInServer): promotions, personal offers, stories, stores and the shopping list (SmartKit, KdPay, Middleware).
 */
package stubs.server

/** The API groups of this part, in the order they are asked. */
val promotionApis: List<Api> = listOf()
