/*
 * Builds the picture strip: one clickable model per picked picture, keyed by its index, followed
 * by an optional choose-picture model. Clicks go into eventRelay as numbered events, which the two
 * debounced streams read back.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.help.mvi.sendmessage.models.selectImageModelView

class SendMessageEpoxyController : Typed2EpoxyController<List<SendMessageScreen.ImageFile>, SendMessageScreen.ChoseImage>() {

    internal val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    override fun buildModels(imageList: List<SendMessageScreen.ImageFile>?, choseImage: SendMessageScreen.ChoseImage?) {
        imageList?.forEachIndexed { i, image ->
            selectImageModelView {
                // Ids and click keys are list indexes, so removing a picture shifts the ids of
                // those after it.
                id(i)
                itemClickListener(KeyedClickListener(i) {
                    eventRelay.accept(EVENT_PICTURE_ITEM_CLICKED to i)
                })
                isLoading(image.isLoading)
                model(image.file.name)
                filePath(image.file.path)
            }
        }

        // Hidden once the presenter's list reaches MAX_COUNT_PICTURE.
        if (choseImage?.isVisible == true) {
            selectImageModelView {
                id(choseImage.text)
                // Fixed key for the "choose picture" item
                itemClickListener(KeyedClickListener(101) {
                    eventRelay.accept(EVENT_PICTURE_SELECT_CLICKED to Unit)
                })
                isLoading(false)
                model(choseImage.text)
                filePath("")
            }
        }
    }

    /**
     * Each stream keeps only its own event number from eventRelay.
     */
    fun pictureItemClicked(): Observable<Int> = eventRelay.filterDebounced(EVENT_PICTURE_ITEM_CLICKED)
    fun pictureSelectClicked(): Observable<Unit> = eventRelay.filterDebounced(EVENT_PICTURE_SELECT_CLICKED)
}
