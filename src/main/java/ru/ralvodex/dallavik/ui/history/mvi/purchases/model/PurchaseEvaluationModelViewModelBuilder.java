/*
 * Declares the chained setter contract for building a PurchaseEvaluationModelViewModel_ Epoxy
 * model around a PurchaseEvaluationModelView. Lifecycle listeners, identity and grid span are each
 * set through a call that returns the builder type, so one expression can configure a whole model.
 */
package ru.ralvodex.dallavik.ui.history.mvi.purchases.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builds a PurchaseEvaluationModelViewModel_ given the properties.
 */
public interface PurchaseEvaluationModelViewModelBuilder {
  /**
   * Listener callbacks receive the concrete model type and the view, so handlers can read model
   * properties without casting.
   */
  PurchaseEvaluationModelViewModelBuilder onBind(
      OnModelBoundListener<PurchaseEvaluationModelViewModel_, PurchaseEvaluationModelView> listener
  );

  PurchaseEvaluationModelViewModelBuilder onUnbind(OnModelUnboundListener<PurchaseEvaluationModelViewModel_, PurchaseEvaluationModelView> listener);

  PurchaseEvaluationModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PurchaseEvaluationModelViewModel_, PurchaseEvaluationModelView> listener);

  PurchaseEvaluationModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PurchaseEvaluationModelViewModel_, PurchaseEvaluationModelView> listener);

  /**
   * The id overloads give different ways to express the model's identity: from numbers, from char
   * sequences or from a mix of both. Epoxy uses the id to match models across list updates.
   */
  PurchaseEvaluationModelViewModelBuilder id(long id);

  PurchaseEvaluationModelViewModelBuilder id(long id1, long id2);

  PurchaseEvaluationModelViewModelBuilder id(@Nullable CharSequence key);

  PurchaseEvaluationModelViewModelBuilder id(@Nullable CharSequence key, long id);

  PurchaseEvaluationModelViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

  PurchaseEvaluationModelViewModelBuilder id(
      @Nullable Number... key);

  PurchaseEvaluationModelViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
