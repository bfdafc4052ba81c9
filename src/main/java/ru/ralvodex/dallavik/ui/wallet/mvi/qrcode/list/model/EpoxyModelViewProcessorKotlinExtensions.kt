/*
 * Kotlin DSL helpers that let an Epoxy ModelCollector add either QR card model after the lambda
 * has configured it.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.list.model

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.cardQrcode4x4ModelView(modelInitializer: CardQrcode4x4ModelViewModelBuilder.() -> Unit) {
    add(CardQrcode4x4ModelViewModel_().also(modelInitializer))
}

fun ModelCollector.cardQrcodeModelView(modelInitializer: CardQrcodeModelViewModelBuilder.() -> Unit) {
    add(CardQrcodeModelViewModel_().also(modelInitializer))
}
