/*
 * Wraps a File as a multipart form-data part named file, carrying the file's own name.
 */
package ru.ralvodex.dallavik.data.network.servers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal fun preparePictureFilePart(file: File): MultipartBody.Part {

    val requestFile = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull())

    return MultipartBody.Part.createFormData("file", file.name, requestFile)
}
