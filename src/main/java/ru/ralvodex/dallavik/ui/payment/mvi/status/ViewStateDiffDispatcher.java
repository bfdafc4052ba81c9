package ru.ralvodex.dallavik.ui.payment.mvi.status;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatches render actions to {@link PaymentStatusScreen.Renderer} by checking
 * the difference between two consecutive ViewState objects
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<PaymentStatusScreen.ViewState> {

    /**
     * Renderer that receives render calls; it is set once at construction.
     */
    public final PaymentStatusScreen.Renderer renderer;

    public ViewStateDiffDispatcher(PaymentStatusScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Both states are ignored, so this dispatcher never calls the renderer, whatever the states
     * hold.
     */
    @Override
    public final void dispatch(
            @Nonnull PaymentStatusScreen.ViewState newState,
            @Nullable PaymentStatusScreen.ViewState oldState
    ) {
        // nothing is dispatched for this screen
    }

    /**
     * A builder that explicitly distinguishes {@link PaymentStatusScreen.Renderer} renderer
     * variables and implements the builder pattern for convenient assembling of a {@link ViewStateDiffDispatcher}
     */
    public static final class Builder {
        public PaymentStatusScreen.Renderer renderer;

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Fails when target() was never called or was passed null. The field is public, so
            // assigning it directly also passes this check.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }

        @Nonnull
        public final Builder target(@Nonnull PaymentStatusScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }
    }
}
