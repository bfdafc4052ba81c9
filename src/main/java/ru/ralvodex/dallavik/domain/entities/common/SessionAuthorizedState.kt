package ru.ralvodex.dallavik.domain.entities.common

/**
 * The signed-in state under the name the network servers use.
 */
typealias SessionAuthorizedState = AuthorizedState
