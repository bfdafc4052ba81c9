/*
 * Makes Gson handle every request and response body of the Retrofit services; no type is declined,
 * and bodies are read and written as JSON with the shared Gson settings.
 */
package com.galnedex.wallet.di

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter for the wallet API: request and response bodies are JSON read and written
 * with the SDK's [Gson] instance, so the DTOs' @SerializedName names apply.
 */
internal class GsonConverter(private val gson: Gson) : Converter.Factory() {

    /**
     * Never returns null, so Retrofit uses this converter for every response type.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter: TypeAdapter<*> = gson.getAdapter(TypeToken.get(type))
        // use closes the body even when reading throws; charStream decodes the body in its
        // declared charset.
        return Converter<ResponseBody, Any?> { body ->
            body.use { adapter.read(gson.newJsonReader(it.charStream())) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The cast holds because Retrofit only passes values of the declared parameter type.
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return Converter<Any?, RequestBody> { value ->
            adapter.toJson(value).toRequestBody(JSON)
        }
    }

    private companion object {
        /**
         * Request bodies are always sent as UTF-8 JSON.
         */
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}
