/*
 * Enumerates four authentication flows; declaration order fixes each constant's ordinal value.
 */
package ru.ralvodex.dallavik.domain.entities.authentication

enum class AuthScenarioType {
  Login, Registration, PasswordRecovery, TwoFactorAuth
}
