/*
 * Maps a nullable FormStatus to an UpReadState: COMMIT and PROCESSING both become InProgress,
 * DRAFT and NOT_EXISTS become NotExists, and null and UNKNOWN become None.
 */
@file:JvmName("FormAccountKt")

package ru.ralvodex.dallavik.domain.entities.wallet

fun FormStatus?.toUpreadState() = when(this) {
  null -> UpReadState.None
  FormStatus.DRAFT -> UpReadState.NotExists
  FormStatus.COMMIT -> UpReadState.InProgress
  FormStatus.PROCESSING -> UpReadState.InProgress
  FormStatus.INVALID -> UpReadState.Error
  FormStatus.SUCCESS -> UpReadState.Success
  FormStatus.NOT_EXISTS -> UpReadState.NotExists
  FormStatus.UNKNOWN -> UpReadState.None
}
