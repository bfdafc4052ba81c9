/*
 * Schedules a one-shot three-second timer that calls onScanError on the given dialog on the main
 * thread, unless dispose runs first.
 */
package com.selsalix.ui_scan_and_go.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.ralvodex.dallavik.ui.core.views.scan_and_go.ScanGoBottomSheetDialog

class TimerRX {
    /**
     * Keeps only the most recent subscription, so dispose cancels just that one.
     */
    private var timerSubscription: Disposable? = null
    fun startTimer(bottomSheetDialog: ScanGoBottomSheetDialog) {
        timerSubscription = Observable.timer(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                bottomSheetDialog.onScanError()
            }
    }

    fun dispose() {
        timerSubscription?.dispose()
    }
}
