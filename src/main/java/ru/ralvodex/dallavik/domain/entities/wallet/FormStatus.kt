/*
 * Lists the account form states, each of which toUpreadState maps to an UpReadState.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class FormStatus {
  DRAFT,
  COMMIT,
  PROCESSING,
  INVALID,
  SUCCESS,
  NOT_EXISTS,
  UNKNOWN
}
