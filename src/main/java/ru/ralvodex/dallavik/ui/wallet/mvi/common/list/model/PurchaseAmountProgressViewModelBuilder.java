/*
 * Declares the chainable setters for a list row that shows purchase-amount progress. Every method
 * returns the builder, so a caller can set data, click callbacks, id and lifecycle listeners in
 * one expression. PurchaseAmountProgressViewModel_ implements this interface and narrows each
 * return type to itself.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi;

public interface PurchaseAmountProgressViewModelBuilder {

    /**
     * Either click callback may be null. Equality between models checks only whether each callback
     * is set, not which function it is.
     */
    PurchaseAmountProgressViewModelBuilder onChangeMonthClicked(
            @org.jetbrains.annotations.Nullable Function0<Unit> changeMonthClicked);

    PurchaseAmountProgressViewModelBuilder onCashbackButtonClicked(
            @org.jetbrains.annotations.Nullable Function0<Unit> cashbackButtonClicked);

    /**
     * This is the one required property: adding the model to a controller without calling it
     * throws IllegalStateException.
     */
    PurchaseAmountProgressViewModelBuilder data(@NotNull PurchaseAmountProgressUi data);

    /**
     * All id overloads delegate to EpoxyModel.id, which gives the row the identity the list uses
     * to match old and new rows.
     */
    PurchaseAmountProgressViewModelBuilder id(long id);

    PurchaseAmountProgressViewModelBuilder id(long id1, long id2);

    PurchaseAmountProgressViewModelBuilder id(@Nullable CharSequence key, long id);

    PurchaseAmountProgressViewModelBuilder id(@Nullable CharSequence key);

    PurchaseAmountProgressViewModelBuilder id(@Nullable CharSequence key,
            @Nullable CharSequence... keys);

    PurchaseAmountProgressViewModelBuilder id(@Nullable Number... ids);

    /**
     * The four lifecycle listeners are optional and receive the concrete model and view types.
     */
    PurchaseAmountProgressViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> listener);

    PurchaseAmountProgressViewModelBuilder onBind(
            OnModelBoundListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> listener);

    PurchaseAmountProgressViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> listener);

    PurchaseAmountProgressViewModelBuilder onUnbind(
            OnModelUnboundListener<PurchaseAmountProgressViewModel_, PurchaseAmountProgressView> listener);

    PurchaseAmountProgressViewModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
