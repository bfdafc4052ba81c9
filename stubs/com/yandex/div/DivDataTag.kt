// Stand-in for DivKit (com.yandex.div), which no registry serves:
// the tag that names one piece of DivKit data shown in a view.
package com.yandex.div

data class DivDataTag(val id: String)
