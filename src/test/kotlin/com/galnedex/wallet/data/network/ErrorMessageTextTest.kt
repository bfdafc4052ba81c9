/*
 * Checks that message text survives the mapping into wallet error types. toError keeps an
 * exception's message and an ErrorBlock's user message. runBlockAndGetData raises
 * BadServerResponse with "No data in result" when a response has neither an error nor data.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.ErrorBlock
import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import unnamed.ErrorMessage
import org.junit.Test

/** The text of wallet errors reaches the user as the error's message. */
class ErrorMessageTextTest {

    @Test
    fun exceptionMessageIsCarriedAsUndefinedMessage() {
        assertEquals("boom", IllegalStateException("boom").toError().message)
    }

    @Test
    fun errorBlockUserMessageIsCarriedAsUndefinedMessage() {
        // The code "E1" does not appear in the message; only the second argument does.
        assertEquals("Try later", ErrorBlock("E1", "Try later").toError().message)
    }

    @Test
    fun missingDataGivesBadServerResponseWithNoDataMessage() {
        try {
            runBlocking { runBlockAndGetData<String, BaseWalletResponse<String>> { BaseWalletResponse(null, null) } }
            fail("missing data must be thrown")
        } catch (e: ErrorMessage.Server.BadServerResponse) {
            assertEquals("No data in result", e.message)
        }
    }
}
