/*
 * Holds the account id that makes getSharedAccount skip its cache and query the server.
 */
package ru.ralvodex.dallavik.repository.shared.accounts

internal const val DOES_NOT_HAVE_SHARED_ACCOUNT =
    "00000000-0000-0000-0000-000000000000"
