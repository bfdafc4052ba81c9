/*
 * Compares each new ShopDetailsScreen.ViewState with the previous one and calls only the Renderer
 * methods whose inputs changed. On the first dispatch, when oldState is null, every render method
 * runs once. Shop, phone call and build route are compared in a null-aware way. The error item and
 * the four text values are compared with equals directly, so they must never be null. Builder
 * requires target to be set before build.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.details;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsScreen.Renderer;
import ru.ralvodex.dallavik.ui.shops.mvi.details.ShopDetailsScreen.ViewState;

public final class ViewStateDiffDispatcher implements DiffDispatcher<ViewState> {
    public final Renderer renderer;

    public ViewStateDiffDispatcher(Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void dispatch(@Nonnull ViewState newState, @Nullable ViewState oldState) {
        // Without a previous state nothing can be compared, so the whole screen is drawn.
        if (oldState == null) {
            // no previous state: render everything
            renderer.renderRatingView(newState.isRatingVisible());
            renderer.renderShop(newState.getShop());
            renderer.renderPhoneCall(newState.getPhoneCall());
            renderer.renderBuildRout(newState.getBuildRoute(), newState.getErrorItem());
            renderer.renderTexts(newState.getDetailsRating(), newState.getDetailsFeedback(), newState.getDetailsReview(), newState.getButtonMakeRoute());
            return;
        }

        if (newState.isRatingVisible() != oldState.isRatingVisible()) {
            renderer.renderRatingView(newState.isRatingVisible());
        }
        // If both shops are null, nothing is rendered. If the new shop is null and the old one is
        // not, renderShop is called with null.
        if ((newState.getShop() == null ? oldState.getShop() != null : !newState.getShop().equals(oldState.getShop()))) {
            renderer.renderShop(newState.getShop());
        }
        if ((newState.getPhoneCall() == null ? oldState.getPhoneCall() != null : !newState.getPhoneCall().equals(oldState.getPhoneCall()))) {
            renderer.renderPhoneCall(newState.getPhoneCall());
        }
        // The route is also re-rendered when only the error item changed, because renderBuildRout
        // takes both values together.
        if ((newState.getBuildRoute() == null ? oldState.getBuildRoute() != null : !newState.getBuildRoute().equals(oldState.getBuildRoute()))
                || !newState.getErrorItem().equals(oldState.getErrorItem())) {
            renderer.renderBuildRout(newState.getBuildRoute(), newState.getErrorItem());
        }
        // If any one of the four texts differs, all four are re-rendered in a single renderTexts
        // call.
        if (!newState.getDetailsRating().equals(oldState.getDetailsRating())
                || !newState.getDetailsFeedback().equals(oldState.getDetailsFeedback())
                || !newState.getDetailsReview().equals(oldState.getDetailsReview())
                || !newState.getButtonMakeRoute().equals(oldState.getButtonMakeRoute())) {
            renderer.renderTexts(newState.getDetailsRating(), newState.getDetailsFeedback(), newState.getDetailsReview(), newState.getButtonMakeRoute());
        }
    }

    public static final class Builder {
        public Renderer renderer;

        /**
         * Builder's target to dispatch state to.
         *
         * @param renderer a Renderer implementation to dispatch state to
         */
        @Nonnull
        public final Builder target(@Nonnull Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        @Nonnull
        public final ViewStateDiffDispatcher build() {
            // Throws if target was never called, so a built dispatcher always has a renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");

            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
