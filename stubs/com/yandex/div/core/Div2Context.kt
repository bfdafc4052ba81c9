// Stand-in for DivKit (com.yandex.div), which no registry serves:
// the context that DivKit views are made in: the host's themed context plus a configuration.
package com.yandex.div.core

import android.view.ContextThemeWrapper
import android.content.ContextWrapper

class Div2Context(
    baseContext: ContextThemeWrapper,
    val configuration: DivConfiguration
) : ContextWrapper(baseContext)
