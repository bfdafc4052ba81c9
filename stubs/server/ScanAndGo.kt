/*
 * Stand-in for the app's servers (see StandInServer): Scan & Go and the price checker (ScanGoApi, SAGApi).
 */
package stubs.server

/** The API groups of this part, in the order they are asked. */
val scanAndGoApis: List<Api> = listOf()
