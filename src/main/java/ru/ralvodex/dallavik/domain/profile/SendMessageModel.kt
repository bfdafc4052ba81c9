/*
 * Declares the contract for support messages, shop feedback with a rating, order evaluation,
 * picture checks and feedback file uploads. Every method except sendMessageState returns Unit, so
 * callers watch sendMessageState, pictureState, feedbackFileUrl or supportTopics for progress and
 * results; sendMessageState is a function while the other three streams are properties.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable

import java.io.File

import kotlin.Unit

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService

interface SendMessageModel {
    fun sendMessageState(): Observable<LceStateGeneric<Unit, Throwable>>
    val pictureState: Observable<PictureState>
    val feedbackFileUrl: Observable<LceStateGeneric<String, Throwable>>
    val supportTopics: Observable<LceStateGeneric<List<String>, Throwable>>
    fun sendMessage(title: String, description: String, email: String, firstName: String, pictureList: List<String>)
    fun checkPicture(file: File)
    fun clearPicture()
    fun sendFeedback(shopName: String, title: String, commentary: String?, rating: Int, email: String, picture: String?)
    fun sendFeedbackFile(file: File)
    fun requestSupportTopics()
    fun sendOrderEvaluationMessage(orderId: Int, message: String, serviceId: MarketPlaceService.ServiceId)
}
