/*
 * Stand-in for the app's servers (see StandInServer): the wallet SDK's server (com/galnedex/wallet/data/network/api).
 */
package stubs.server

/** The API groups of this part, in the order they are asked. */
val walletApis: List<Api> = listOf()
