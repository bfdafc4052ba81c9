/*
 * Builds camera and gallery intents and turns their results into files. The camera path creates a
 * temp JPEG before launching and keeps it in a companion field. The later result call returns that
 * shared file and does not read the returned intent. A new camera intent overwrites the file, so
 * each capture's result must be read before the next intent is built. The gallery path copies the
 * picked URI into a fresh cache file.
 */
package ru.ralvodex.dallavik.ui.core.picture

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import timber.log.Timber

/**
 * Класс, занимающийся получением фото камеры или галереи.
 *
 * Функционирует в 2 фазы:
 * 1 фаза: формирование Intent, который вызывает камеру/галерею.
 *   getIntentPhotoFromCamera(), getIntentPhotoFromGallery()
 * 2 фаза: получение файла с фото по результату выполнения предыдущего Intent.
 *   getPhotoFromCameraResult(), getPhotoFromGalleryResult(context, intent)
 */
class PhotoHandler {

  companion object {
    /**
     * Lives in the companion object, so the result can be read by a different PhotoHandler
     * instance than the one that built the intent.
     */
    private var cameraPhotoFile: File? = null
    var file: File?
      get() = cameraPhotoFile
      set(value) {
        cameraPhotoFile = value
      }

    fun createImageFile(context: Context): File {
      // createTempFile adds a random part after this timestamp prefix, so two files created in the
      // same second still get distinct names.
      val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
      val storageDir: File =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
      return File.createTempFile(
        "image_${timeStamp}",  /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
      )
    }
  }

  fun getIntentPhotoFromCamera(context: Context): Intent? {
    var intent: Intent? = null

    // When no camera app resolves, the elvis branch only logs and the method returns null.
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
      takePictureIntent.resolveActivity(context.packageManager)?.also {
        // Create a file to save captured photo
        val photoFile: File? = try {
          createImageFile(context)
        } catch (e: IOException) {
          Timber.e(e)
          null
        }

        // This is set even when null, so a failed creation clears any earlier file.
        cameraPhotoFile = photoFile

        // Serve the file, if created
        photoFile?.also {
          var uri: Uri? = null
          try {
            // getUriForFile throws IllegalArgumentException if the file is outside the provider's
            // configured paths; that case is logged, and the method returns null.
            uri = FileProvider.getUriForFile(
              context,
              context.applicationContext.packageName + ".fileprovider",
              it
            )
          } catch (e: IllegalArgumentException) {
            Timber.i(e)
          }

          if (uri != null) {
            // EXTRA_OUTPUT makes the camera write the full image into the temp file.
            intent = takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
          }
        }
      } ?: Timber.e("Camera not found on device")
    }

    return intent
  }

  fun getIntentPhotoFromGallery(context: Context, title: String): Intent? {
    var intent: Intent? = null
    val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    photoPickerIntent.type = "image/*"

    intent = Intent.createChooser(photoPickerIntent, title)
    // If nothing resolves the chooser, the method logs and returns null.
    if (intent.resolveActivity(context.packageManager) == null) {
      Timber.e("Image sources not found on device")
      intent = null
    }

    return intent
  }

  fun getPhotoFromGalleryResult(context: Context, intent: Intent): File? {
    var file: File? = null
    // With no data URI, no file is created and null is returned.
    intent.data?.let { uri ->
      file = File.createTempFile(UUID.randomUUID().toString(), null, context.cacheDir)
      // Copies the data in 1024-byte chunks; if the resolver yields no stream, the empty temp file
      // is still returned.
      context.contentResolver
        .openInputStream(uri)
        ?.use { input -> file!!.outputStream().use { output -> input.copyTo(output, 1024) } }
    }

    return file
  }

  /**
   * Returns whatever the last camera intent prepared, or null.
   */
  fun getPhotoFromCameraResult(): File? {
    return cameraPhotoFile
  }

}
