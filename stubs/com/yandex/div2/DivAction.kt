// Stand-in for DivKit (com.yandex.div), which no registry serves:
// an action of DivKit content: its log id and the URL it opens.
package com.yandex.div2

import android.net.Uri
import com.yandex.div.json.expressions.Expression

class DivAction(
    val logId: String,
    val url: Expression<Uri>? = null
)
