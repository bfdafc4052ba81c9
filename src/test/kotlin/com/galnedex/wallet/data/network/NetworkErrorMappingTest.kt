/*
 * Checks the wallet network helpers. sessionToCookie prefixes a session with "session_id=", and
 * toError keeps ErrorMessage instances but turns other throwables and error blocks into Undefined.
 * The two runBlock helpers either unwrap a response or translate its failure. Inside each try,
 * fail throws AssertionError, which the ErrorMessage catch clauses do not take, so a call that
 * does not throw fails the test.
 */
package com.galnedex.wallet.data.network

import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.ErrorBlock
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import unnamed.ErrorMessage

class NetworkErrorMappingTest {

    @Test
    fun sessionIsTurnedIntoSessionIdCookie() {
        assertEquals("session_id=abc123", "abc123".sessionToCookie)
        // An empty session still yields the prefix followed by an empty value.
        assertEquals("session_id=", "".sessionToCookie)
    }

    @Test
    fun errorMessageExceptionIsKeptButOtherExceptionsBecomeUndefined() {
        val original = ErrorMessage.Server.BadServerResponse(message = "bad")
        // assertSame rather than assertEquals: an ErrorMessage must come back as the very same
        // object.
        assertSame(original, original.toError())
        assertTrue(IllegalStateException("boom").toError() is ErrorMessage.Undefined)
        assertTrue(ErrorBlock("E1", "Try later").toError() is ErrorMessage.Undefined)
    }

    @Test
    fun runBlockAndGetDataReturnsPayloadOrThrows() {
        assertEquals("payload", runBlocking { runBlockAndGetData<String, BaseWalletResponse<String>> { BaseWalletResponse(null, "payload") } })

        try {
            runBlocking { runBlockAndGetData<String, BaseWalletResponse<String>> { BaseWalletResponse(ErrorBlock("c", "denied"), "payload") } }
            fail("error block must be thrown even when data is present")
        } catch (e: ErrorMessage.Undefined) {
            // error type is the rule checked here; the text is covered by ErrorMessageTextFaultTest
        }

        try {
            runBlocking { runBlockAndGetData<String, BaseWalletResponse<String>> { BaseWalletResponse(null, null) } }
            fail("missing data must be thrown")
        } catch (e: ErrorMessage.Server.BadServerResponse) {
            // missing data maps to BadServerResponse; its text is covered by ErrorMessageTextFaultTest
        }
    }

    @Test
    fun jsonSyntaxErrorBecomesBadServerResponseWithCause() {
        val parseError = JsonSyntaxException("malformed")
        try {
            // The block throws instead of returning a response, standing in for a parse failure;
            // runBlockAndGetResult must wrap it and keep both its message and the exception itself
            // as cause.
            runBlocking { runBlockAndGetResult<String, BaseWalletResponse<String>> { throw parseError } }
            fail("parse error must be mapped")
        } catch (e: ErrorMessage.Server.BadServerResponse) {
            assertEquals("malformed", e.message)
            assertSame(parseError, e.cause)
        }
    }
}
