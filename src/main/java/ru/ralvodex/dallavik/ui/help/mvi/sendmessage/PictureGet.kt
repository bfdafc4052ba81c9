/*
 * Action carrying a picture file from the camera or gallery, to be checked by the model.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import java.io.File

data class PictureGet(val picture: File) : ScreenAction()
