/*
 * This is a closed set of picture outcomes, so a when over it must handle Success with its file,
 * LargePicture, Empty and Error.
 */
package ru.ralvodex.dallavik.domain.profile

import java.io.File

sealed class PictureState {
    data class Success(val photo: File) : PictureState()
    object LargePicture : PictureState()
    object Empty : PictureState()
    data class Error(val throwable: Throwable) : PictureState()
}
