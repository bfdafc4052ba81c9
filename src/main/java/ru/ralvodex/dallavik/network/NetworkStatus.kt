/*
 * Closed set of outcomes: Ok, or one of two Error cases.
 */
package ru.ralvodex.dallavik.network

sealed class NetworkStatus {
  object Ok : NetworkStatus()

  sealed class Error : NetworkStatus() {
    object NoInternetConnection : Error()
    object NoServerConnection : Error()
  }
}
