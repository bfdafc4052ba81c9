/*
 * Helpers for unwrapping wallet responses: both runners throw a response's error block as an
 * error, and runBlockAndGetData also requires non-null data. Gson syntax failures raised by the
 * block become a bad-server-response error.
 */
package com.galnedex.wallet.data.network

import com.google.gson.JsonSyntaxException
import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.ErrorBlock
import unnamed.ErrorMessage

const val STATUS_OK = "ok"
/**
 * Конвертировать сессию в куки
 *
 * @receiver сессия
 * @return куки
 */
val String.sessionToCookie: String
	get() = "session_id=$this"

/**
 * Plain-function form of [sessionToCookie], for calls that pass the session as an argument.
 */
@JvmName("sessionCookieOf")
fun getSessionToCookie(session: String): String = session.sessionToCookie

suspend fun <X, T : BaseWalletResponse<X>> runBlockAndGetData(block: suspend () -> T): X {
	return runBlockAndGetResult<X, T>(block).run {
		error?.let { throw it.toError() }
		// Null data throws even when no error block was set.
		data ?: throw ErrorMessage.Server.BadServerResponse(message = "No data in result").toError()
	}
}

suspend fun <X, T : BaseWalletResponse<X>> runBlockAndGetResult(block: suspend () -> T): T {
	try {
		return block().run {
			error?.let { throw it.toError() }
			this
		}
	} catch (e: JsonSyntaxException) {
		throw ErrorMessage.Server.BadServerResponse(message = e.message ?: "", cause = e)
	}
}

/**
 * An ErrorMessage passes through unchanged; any other exception is wrapped as Undefined with its
 * message, or empty text.
 */
fun Exception.toError(): Throwable {
	return (this as? ErrorMessage) ?: ErrorMessage.Undefined(message = message ?: "")
}

fun ErrorBlock.toError(): Throwable {
	return ErrorMessage.Undefined(message = userMessage ?: "")
}
