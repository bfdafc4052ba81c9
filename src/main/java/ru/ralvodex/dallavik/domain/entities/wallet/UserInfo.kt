/*
 * Models a user either found, with an id, or absent.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

sealed class UserInfo {

    data class Exists(val userId: Int) : UserInfo()

    object NotExists : UserInfo()

}
