// Stand-in for DivKit (com.yandex.div), which no registry serves:
// the settings that Div2View renders with, kept as given.
package com.yandex.div.core

import com.yandex.div.core.images.DivImageLoader

class DivConfiguration private constructor(
    val imageLoader: DivImageLoader,
    val actionHandler: DivActionHandler,
    val supportHyphenation: Boolean,
    val visualErrorsEnabled: Boolean
) {
    class Builder(private val imageLoader: DivImageLoader) {
        private var actionHandler: DivActionHandler? = null
        private var supportHyphenation = false
        private var visualErrorsEnabled = false

        fun actionHandler(handler: DivActionHandler): Builder = apply { actionHandler = handler }

        fun supportHyphenation(enabled: Boolean): Builder = apply { supportHyphenation = enabled }

        fun visualErrorsEnabled(enabled: Boolean): Builder = apply { visualErrorsEnabled = enabled }

        /**
         * An unset actionHandler gives a plain DivActionHandler, which here handles nothing;
         * DivKit's own carries out built-in actions.
         */
        fun build(): DivConfiguration = DivConfiguration(
            imageLoader,
            actionHandler ?: DivActionHandler(),
            supportHyphenation,
            visualErrorsEnabled
        )
    }
}
