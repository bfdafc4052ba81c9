/*
 * Unit tests for SparErrorConverter, which is called with a Retrofit, a throwable and a request
 * and returns the error to pass on. retrofit() builds a Retrofit whose only converter returns the
 * given error model for any body, or throws IOException when the model is null. Each test
 * therefore chooses whether the error body parses without writing real JSON. http() always wraps a
 * 400 response whose "{}" body the fake converter never reads.
 */
package ru.ralvodex.dallavik.data.network.converters

import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import ru.ralvodex.dallavik.data.network.models.ApiErrorNetworkModel
import ru.ralvodex.dallavik.domain.entities.errors.network.NetworkError
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

class SparErrorConverterTest {
    private val request = Request.Builder().url("http://example.com/").build()

    /** Retrofit whose error-body converter returns [model] or throws an IOException when null. */
    private fun retrofit(model: ApiErrorNetworkModel?): Retrofit =
        Retrofit.Builder().baseUrl("http://example.com/")
            .addConverterFactory(object : Converter.Factory() {
                // The same converter is returned for every type, so whatever type the error-body
                // conversion asks for gets the model.
                override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                    Converter<ResponseBody, Any> { model ?: throw IOException("bad json") }
            }).build()

    private fun http() = HttpException(Response.error<Any>(400, "{}".toResponseBody(null)))

    private fun model(code: String, desc: String, user: String?) =
        ApiErrorNetworkModel(ApiErrorNetworkModel.Error(code, desc, user))

    @Test
    fun invalidVersionCodeMapsToInvalidFavouriteVersionPreferringUserMessage() {
        val ex = http()
        // InvalidVersion maps to InvalidFavouriteVersion, with both description and userMessage
        // taken from the user message.
        val r = SparErrorConverter()(retrofit(model("InvalidVersion", "desc", "user msg")), ex, request)
        assertTrue(r is NetworkError.ServerError.InvalidFavouriteVersion)
        r as NetworkError.ServerError.InvalidFavouriteVersion
        assertEquals("user msg", r.description)
        assertEquals("user msg", r.userMessage)
        // The mapped error keeps the original HttpException instance as its cause.
        assertSame(ex, r.cause)
    }

    @Test
    fun otherCodeMapsToUnknownWithDescription() {
        // The code match is case-sensitive: "invalidversion" falls through to Unknown, which keeps
        // the description.
        val r = SparErrorConverter()(retrofit(model("invalidversion", "desc", "user msg")), http(), request)
        assertTrue(r is NetworkError.ServerError.Unknown)
        assertEquals("desc", (r as NetworkError.ServerError).description)
    }

    @Test
    fun unparsableBodyReturnsOriginalHttpException() {
        val ex = http()
        // When the body cannot be converted, the original exception instance comes back unchanged.
        assertSame(ex, SparErrorConverter()(retrofit(null), ex, request))
    }

    @Test
    fun connectivityExceptionsMapped_othersPassThrough() {
        val rf = retrofit(null)
        val c = SparErrorConverter()
        assertTrue(c(rf, SSLException("x"), request) is NetworkError.ConnectivityError.SSLError)
        // ConnectException and UnknownHostException both map to NoConnection.
        assertTrue(c(rf, ConnectException("x"), request) is NetworkError.ConnectivityError.NoConnection)
        assertTrue(c(rf, UnknownHostException("x"), request) is NetworkError.ConnectivityError.NoConnection)
        assertTrue(c(rf, SocketTimeoutException("x"), request) is NetworkError.ConnectivityError.TimeOut)
        val other = IllegalStateException("x")
        // A throwable outside the mapped types is returned as the same instance.
        assertSame(other, c(rf, other, request))
    }
}
