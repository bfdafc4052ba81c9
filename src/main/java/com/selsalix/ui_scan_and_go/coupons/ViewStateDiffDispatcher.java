/*
 * Pushes a ProductBucketCouponsScreen.ViewState to a Renderer and calls only the render methods
 * whose inputs changed since the previous state. On the first dispatch every render method runs
 * once, in a fixed order. On later dispatches each group of fields is compared with the old state
 * and rendered only if it differs. The nested Builder collects the renderer through target and
 * refuses to build without one.
 */
package com.selsalix.ui_scan_and_go.coupons;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class ViewStateDiffDispatcher implements DiffDispatcher<com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.ViewState> {
public final com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.Renderer renderer;

public ViewStateDiffDispatcher(com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.Renderer renderer) {
this.renderer = renderer;
}

@Override
public final void dispatch(@Nonnull com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.ViewState newState, @Nullable com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.ViewState oldState) {

        final com.selsalix.ui_scan_and_go.coupons.ProductBucketCouponsScreen.Renderer renderer = this.renderer;
        // A null oldState marks the first dispatch, so every part of the view is rendered from the
        // full new state.
        if (oldState == null) {
            renderer.renderRefreshCoupons(newState.isRefresh());
            renderer.renderCouponDialog(newState.getCouponList(),newState.getItemPosition());
            renderer.renderCouponList(newState.getCouponList());
            renderer.renderInternetError(newState.getInternetError(),newState.getErrorTitle(),newState.getErrorDescription(),newState.getErrorButton());
            renderer.renderCouponError(newState.getCouponError());
            renderer.renderCoupon(newState.getCoupon());
            renderer.renderErrorText(newState.getErrorText());
        } else {
            if (!(areEqual(newState.isRefresh(), oldState.isRefresh()))) {
                renderer.renderRefreshCoupons(newState.isRefresh());
            }
            // The dialog depends on both the list and the position. For example, if itemPosition
            // moves from 0 to 2 while the coupon list stays equal, only renderCouponDialog runs. A
            // change to the list reruns both this call and renderCouponList.
            if (!(areEqual(newState.getCouponList(), oldState.getCouponList())) || !areEqual(newState.getItemPosition(),oldState.getItemPosition())) {
                renderer.renderCouponDialog(newState.getCouponList(),newState.getItemPosition());
            }
            if (!(areEqual(newState.getCouponList(), oldState.getCouponList()))) {
                renderer.renderCouponList(newState.getCouponList());
            }
            // The three error strings are compared by calling equals on the new state's values, so
            // those values must be non-null whenever an old state exists. A null on the old state
            // just counts as a change and triggers the render.
            if (!(areEqual(newState.getInternetError(), oldState.getInternetError())) || !(newState.getErrorTitle().equals(oldState.getErrorTitle())) || !(newState.getErrorDescription().equals(oldState.getErrorDescription())) || !(newState.getErrorButton().equals(oldState.getErrorButton()))) {
                renderer.renderInternetError(newState.getInternetError(),newState.getErrorTitle(),newState.getErrorDescription(),newState.getErrorButton());
            }
            if (!(areEqual(newState.getCouponError(), oldState.getCouponError()))) {
                renderer.renderCouponError(newState.getCouponError());
            }
            if (!(areEqual(newState.getCoupon(), oldState.getCoupon()))) {
                renderer.renderCoupon(newState.getCoupon());
            }
            if (!(areEqual(newState.getErrorText(), oldState.getErrorText()))) {
                renderer.renderErrorText(newState.getErrorText());
            }
        }

    }

public static final class Builder {
public ProductBucketCouponsScreen.Renderer renderer;

@Nonnull
public final ViewStateDiffDispatcher build() {
        // build fails fast when target was never called. The exception message names target as the
        // way to supply the renderer.
        if (renderer == null) {
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
        }
        final ViewStateDiffDispatcher diffDispatcher = new ViewStateDiffDispatcher(renderer);
        return diffDispatcher;
        }

@Nonnull
public final Builder target(@Nonnull ProductBucketCouponsScreen.Renderer renderer) {
        this.renderer = renderer;
        return this;
        }
}

/**
 * Null-safe equality: two nulls are equal, null against non-null is not, and otherwise the left
 * value's equals decides.
 */
public static final boolean areEqual(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }
}
