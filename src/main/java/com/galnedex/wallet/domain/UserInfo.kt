/*
 * Says whether a user exists; an existing user carries an integer userId.
 */
package com.galnedex.wallet.domain

sealed class UserInfo {
    object NotExists : UserInfo()
    data class Exists(val userId: Int)  : UserInfo()
}
