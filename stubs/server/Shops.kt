/*
 * Stand-in for the app's servers (see StandInServer): the online shop and the express Go shop: catalogue, favourites, cart, checkout, orders and payment (CatalogApi, WestpowerApi, SparGoApi).
 */
package stubs.server

/** The API groups of this part, in the order they are asked. */
val shopApis: List<Api> = listOf()
