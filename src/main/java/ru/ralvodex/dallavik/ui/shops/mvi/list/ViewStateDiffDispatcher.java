/*
 * Pushes list-screen view states into a ShopsListScreen.Renderer through three calls: loading,
 * error, and the shop list paired with the delivery flag. A null old state is treated as the first
 * frame and renders all three. After that, each field is compared with the previous state. Builder
 * refuses to construct a dispatcher without a renderer, while the public constructor accepts
 * whatever it is given.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.list;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Диспатчер изменений вью-стейта в {@link ShopsListScreen.Renderer}:
 * при первом вызове рендерит все поля, далее вызывает только те методы рендерера,
 * поля которых изменились по сравнению с предыдущим вью-стейтом.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<ShopsListScreen.ViewState> {

    public final ShopsListScreen.Renderer renderer;

    @SuppressWarnings("ConstantConditions")
    public ViewStateDiffDispatcher(@Nonnull ShopsListScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void dispatch(@Nonnull ShopsListScreen.ViewState viewState, @Nullable ShopsListScreen.ViewState oldViewState) {
        // No previous state means nothing is on screen yet, so all three renderer methods run
        // once, in the order loading, error, shops.
        if (oldViewState == null) {
            renderer.renderLoading(viewState.isLoading());
            renderer.renderError(viewState.getError());
            renderer.renderShops(viewState.isDelivery(), viewState.getShops());
        } else {
            if (viewState.isLoading() != oldViewState.isLoading()) {
                renderer.renderLoading(viewState.isLoading());
            }
            if (!equalsNullable(viewState.getError(), oldViewState.getError())) {
                renderer.renderError(viewState.getError());
            }
            // renderShops also takes the delivery flag, so a delivery change redraws the list even
            // when the list itself is equal. The else-if keeps it to one call when both differ.
            // Example: old delivery false, new true, same shops gives a single renderShops(true,
            // shops).
            if (!(viewState.isDelivery() == oldViewState.isDelivery())) {
                renderer.renderShops(viewState.isDelivery(), viewState.getShops());
            } else if (!equalsNullable(viewState.getShops(), oldViewState.getShops())) {
                renderer.renderShops(viewState.isDelivery(), viewState.getShops());
            }
        }
    }

    /**
     * Null-safe equality through the first argument's equals. null against null counts as equal,
     * so nothing renders. null against a non-null error counts as a change, so the error renders.
     */
    private static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Билдер для создания экземпляров {@link ViewStateDiffDispatcher}.
     * Обязательно задать рендерер через {@link Builder#target(ShopsListScreen.Renderer)}.
     */
    public static final class Builder {
        public ShopsListScreen.Renderer renderer;

        /**
         * @param renderer рендерер, методы которого вызывает дифф-диспатчер
         */
        @Nonnull
        public Builder target(@Nonnull ShopsListScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * @return сконфигурированный дифф-диспатчер
         */
        @Nonnull
        public ViewStateDiffDispatcher build() {
            // Fails fast with IllegalStateException when target was never called or was given
            // null; otherwise the first dispatch would hit a null renderer.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, " +
                        "use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
