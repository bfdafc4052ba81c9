/*
 * Callback that, when view.e is not null, passes the generated full report to pasteToClipBoard.
 */
package app.lanveTro

import com.yandex.div.core.view2.errors.ErrorView

class CopyReportAction(val view: ErrorView) : () -> Unit {
    override fun invoke() {
        if (view.e != null) view.pasteToClipBoard(view.b.generateFullReport())
    }
}
