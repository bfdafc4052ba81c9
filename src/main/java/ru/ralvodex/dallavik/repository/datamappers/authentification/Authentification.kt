/*
 * Converts authentication network responses into domain results, and login credentials into the
 * login request. Each response mapper passes its required fields through requireField. A missing
 * session id, user id or token therefore throws DataMappingException carrying the field's label,
 * and no result is built with nulls. The request mapper copies the credentials unchanged.
 */
package ru.ralvodex.dallavik.repository.datamappers.authentification

import ru.ralvodex.dallavik.data.network.models.authentification.LoginRequestNM
import ru.ralvodex.dallavik.data.network.models.authentification.LoginResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.NewPasswordResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoveryConfirmationBySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.PasswordRecoverySmsResponseNM
import ru.ralvodex.dallavik.data.network.models.authentification.ResendPasswordRecoverySmsResponseNM
import ru.ralvodex.dallavik.domain.entities.authentication.AuthCredentials
import ru.ralvodex.dallavik.domain.entities.authentication.LoginResult
import ru.ralvodex.dallavik.domain.entities.authentication.NewPasswordResult
import ru.ralvodex.dallavik.domain.entities.authentication.PasswordRecoveryConfirmationBySmsResult
import ru.ralvodex.dallavik.domain.entities.authentication.ResendPasswordRecoverySmsResult
import ru.ralvodex.dallavik.domain.entities.authentication.RestorePasswordResult
import ru.ralvodex.dallavik.repository.datamappers.requireField

/**
 * SessionId is checked before Id, so when both are missing the exception names SessionId.
 */
fun LoginResponseNM.toDomainModel(): LoginResult {
  return LoginResult(
      sessionId = this.SessionId.requireField("SessionId"),
      userId = this.Id.requireField("Id")
  )
}

/**
 * The phone value fills PhoneOrEmail as is; no validation or formatting happens here.
 */
fun AuthCredentials.toNetworkModel(): LoginRequestNM {
  return LoginRequestNM(
      PhoneOrEmail = this.phone,
      Password = this.password
  )
}

/**
 * The token comes from the response's value field; "value (token)" is only the label shown in the
 * exception message.
 */
fun PasswordRecoverySmsResponseNM.toDomainModel(): RestorePasswordResult {
  return RestorePasswordResult(
      token = this.value.requireField("value (token)")
  )
}

fun PasswordRecoveryConfirmationBySmsResponseNM.toDomainModel(): PasswordRecoveryConfirmationBySmsResult {
  return PasswordRecoveryConfirmationBySmsResult(
      token = this.value.requireField("value (token)")
  )
}

/**
 * Mapped like the login response, with SessionId checked first and then Id.
 */
fun NewPasswordResponseNM.toDomainModel(): NewPasswordResult {
  return NewPasswordResult(
      sessionId = this.SessionId.requireField("SessionId"),
      userId = this.Id.requireField("Id")
  )
}

fun ResendPasswordRecoverySmsResponseNM.toDomainModel(): ResendPasswordRecoverySmsResult {
  return ResendPasswordRecoverySmsResult(
      token = this.value.requireField("value (token)")
  )
}
