/*
 * Domain contract that reports whether the current user is newly registered.
 */
package ru.ralvodex.dallavik.domain.authentication.registrationstatus

interface UserRegistrationStatusModel {

    fun isNewUser(): Boolean

}
