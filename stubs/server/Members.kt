/*
 * Stand-in for the app's servers (see StandInServer): sign-in, the member's profile, settings, support, loyalty balance and the family account (SmartKit, Middleware, SparApi, KdPay's config and experiments).
 */
package stubs.server

/** The API groups of this part, in the order they are asked. */
val memberApis: List<Api> = listOf()
