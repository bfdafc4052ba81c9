/*
 * Forwards map-screen view states to a MapScreen.Renderer. It covers shops, the selected shop with
 * delivery mode, the map permission prompt, the user's own location, error, loading and the
 * initial location. With no old state, dispatch calls all seven renderer methods; otherwise it
 * calls only those whose inputs changed. Object fields are compared through valuesEqual and flags
 * with !=. Builder.build checks that a renderer has been set.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.map;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Диспатчер изменений вью-стейта в {@link MapScreen.Renderer}:
 * при первом вызове рендерит все поля, далее вызывает только те методы рендерера,
 * поля которых изменились по сравнению с предыдущим вью-стейтом.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<MapScreen.ViewState> {

    public final MapScreen.Renderer renderer;

    @SuppressWarnings("ConstantConditions")
    public ViewStateDiffDispatcher(@Nonnull MapScreen.Renderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void dispatch(@Nonnull MapScreen.ViewState viewState, @Nullable MapScreen.ViewState oldViewState) {
        // First frame: the seven calls run in this fixed order, so the renderer gets shops before
        // the selection and loading before the initial location.
        if (oldViewState == null) {
            renderer.renderShops(viewState.getShops());
            renderer.renderSelectedShop(viewState.isDelivery(), viewState.getSelectedShop());
            renderer.renderNeedAskForMapPermission(viewState.getNeedAskForMapPermission());
            renderer.renderMyLocation(viewState.getMyLocation());
            renderer.renderError(viewState.getError());
            renderer.renderLoading(viewState.isLoading());
            renderer.renderInitLocation(viewState.getInitLocation());

        } else {
            // Shop lists compare by equals, so a new but equal list instance does not trigger
            // renderShops.
            if (!valuesEqual(viewState.getShops(), oldViewState.getShops())) {
                renderer.renderShops(viewState.getShops());
            }
            // The selected shop renders together with the delivery flag, so a change in either one
            // re-renders it. Example: same shop with delivery switching from true to false gives
            // one renderSelectedShop(false, shop).
            if (viewState.isDelivery() != oldViewState.isDelivery() ||
                !valuesEqual(viewState.getSelectedShop(), oldViewState.getSelectedShop())) {
                renderer.renderSelectedShop(viewState.isDelivery(), viewState.getSelectedShop());
            }
            if (viewState.getNeedAskForMapPermission() != oldViewState.getNeedAskForMapPermission()) {
                renderer.renderNeedAskForMapPermission(viewState.getNeedAskForMapPermission());
            }
            if (!valuesEqual(viewState.getMyLocation(), oldViewState.getMyLocation())) {
                renderer.renderMyLocation(viewState.getMyLocation());
            }
            if (!valuesEqual(viewState.getError(), oldViewState.getError())) {
                renderer.renderError(viewState.getError());
            }
            // Loading is a plain flag comparison; it renders only on a transition such as false to
            // true.
            if (viewState.isLoading() != oldViewState.isLoading()) {
                renderer.renderLoading(viewState.isLoading());
            }
            // The initial location re-renders only when it differs by equals, so states that keep
            // the same value never repeat this call.
            if (!valuesEqual(viewState.getInitLocation(), oldViewState.getInitLocation())) {
                renderer.renderInitLocation(viewState.getInitLocation());
            }
        }
    }

    /**
     * Public null-safe equality: null equals only null, and otherwise the first value's equals
     * decides. For example, valuesEqual(null, x) is false for a non-null x, which triggers a
     * render.
     */
    public static boolean valuesEqual(Object a, Object b) {
        return (a == null) ? b == null :  a.equals(b);
    }

    /**
     * Билдер для создания экземпляров {@link ViewStateDiffDispatcher}.
     * Обязательно задать рендерер через {@link Builder#target(MapScreen.Renderer)}.
     */
    public static final class Builder {
        public MapScreen.Renderer renderer;

        /**
         * @param renderer рендерер, методы которого вызывает дифф-диспатчер
         */
        @Nonnull
        public Builder target(@Nonnull MapScreen.Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * @return сконфигурированный дифф-диспатчер
         */
        @Nonnull
        public ViewStateDiffDispatcher build() {
            // build rejects a missing renderer with IllegalStateException instead of creating a
            // dispatcher that would fail with a null renderer on its first dispatch.
            if (renderer == null) {
                throw new IllegalStateException("no \"receiver\" specified, " +
                        "use \"target\" Builder's method to set it");
            }
            return new ViewStateDiffDispatcher(renderer);
        }
    }
}
