/*
 * Pushes ScanGoWebPayScreen view states to a Renderer, calling only the render methods whose
 * values changed. On the first dispatch, with no previous state, the start URL, error flag,
 * loading flag and timer start are all rendered. After that, each field is compared with its
 * previous value and rendered only when it differs. The Builder takes the renderer through target,
 * and build checks that one was set.
 */
package com.selsalix.ui_scan_and_go.webpay;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ScanGoWebPayScreen.ViewState> {

    public final ScanGoWebPayScreen.Renderer receiver;

    public ViewStateDiffDispatcher(ScanGoWebPayScreen.Renderer receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void dispatch(@Nonnull ScanGoWebPayScreen.ViewState current,
            @Nullable ScanGoWebPayScreen.ViewState previous) {
        ScanGoWebPayScreen.Renderer target = receiver;
        // A null previous state means nothing has been shown yet, so each field is pushed once
        // whatever its value.
        if (previous == null) {
            target.renderStartUrl(current.getStartUrl());
            target.renderError(current.isError());
            target.isLoading(current.isLoading());
            target.renderTimer(current.getTimerStart());
        } else {
            String currStartUrlValue = current.getStartUrl();
            String prevStartUrlValue = previous.getStartUrl();
            // This comparison is null-safe: null to null renders nothing, and null to a URL or
            // back renders. Two strings render only if equals fails, so the same URL text in a new
            // String object is skipped.
            if (currStartUrlValue == null ?
                    prevStartUrlValue != null : !currStartUrlValue.equals(prevStartUrlValue)) {
                target.renderStartUrl(current.getStartUrl());
            }
            if (current.isError() != previous.isError()) {
                target.renderError(current.isError());
            }
            if (current.isLoading() != previous.isLoading()) {
                target.isLoading(current.isLoading());
            }
            // Timer start is a boxed Boolean and may be null, so it gets the same null-safe check;
            // a change from null to false still calls renderTimer.
            Boolean currTimerStartValue = current.getTimerStart();
            Boolean prevTimerStartValue = previous.getTimerStart();
            if (currTimerStartValue == null ?
                    prevTimerStartValue != null : !currTimerStartValue.equals(prevTimerStartValue)) {
                target.renderTimer(current.getTimerStart());
            }
        }
    }

    public static final class Builder {
        public ScanGoWebPayScreen.Renderer receiver;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Dispatchers made through build always get a renderer, because build throws before
            // constructing one without it.
            if (this.receiver == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(this.receiver);
        }

        @Nonnull
        public final Builder target(@Nonnull ScanGoWebPayScreen.Renderer receiver) {
            this.receiver = receiver;
            return this;
        }
    }
}
