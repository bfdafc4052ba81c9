/*
 * Lets PaymentSuccessScreen view states pass through the DiffDispatcher contract without any
 * renderer calls, because dispatch ignores both the new and the previous state. The renderer is
 * still required: the nested Builder collects it through target, and build refuses to run until
 * one has been set.
 */
package ru.ralvodex.dallavik.ui.payment.mvi.success;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<PaymentSuccessScreen.ViewState> {

    public final PaymentSuccessScreen.Renderer renderer;

    public ViewStateDiffDispatcher(PaymentSuccessScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(
            @Nonnull PaymentSuccessScreen.ViewState newState,
            @Nullable PaymentSuccessScreen.ViewState oldState
    ) {
        // nothing is dispatched for this screen
    }

    /**
     * A builder that explicitly distinguishes {@link PaymentSuccessScreen.Renderer} renderer
     * variables and implements the builder pattern for convenient assembling of a {@link ViewStateDiffDispatcher}
     */
    public static final class Builder {
        public PaymentSuccessScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // A Builder whose target was never called, or was given null, fails here with
            // IllegalStateException instead of producing a dispatcher whose renderer is null.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull PaymentSuccessScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
