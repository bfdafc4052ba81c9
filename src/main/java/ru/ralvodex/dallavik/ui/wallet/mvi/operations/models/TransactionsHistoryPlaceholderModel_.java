/*
 * Supplies an Epoxy model for a TransactionsHistoryPlaceholder view that is built in code rather
 * than inflated from a layout, and that fills the whole width and the whole grid row. The model
 * holds no view properties, only four optional listeners for bind, unbind, visibility and
 * visibility state, and it forwards each lifecycle callback to the matching listener when that
 * listener is set. Listener setters call onMutation before assigning. The validation calls around
 * binding detect changes made to the model after it was added to a controller. Equality and
 * hashing look only at which listeners are present, so diffing treats models with different
 * listener instances as unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.models;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TransactionsHistoryPlaceholderModel_ extends EpoxyModel<TransactionsHistoryPlaceholder> implements GeneratedModel<TransactionsHistoryPlaceholder>, TransactionsHistoryPlaceholderModelBuilder {
  /**
   * Each listener stays null until its builder method sets it; null means the matching callback is
   * skipped.
   */
  public OnModelBoundListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller while recording its state, so the later
    // validateStateHasNotChangedSinceAdded calls can tell whether it was changed after being
    // added.
    addWithDebugValidation(controller);
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransactionsHistoryPlaceholderModel_)) return false;
    if (!super.equals(o)) return false;
    TransactionsHistoryPlaceholderModel_ that = (TransactionsHistoryPlaceholderModel_) o;
    // Only the presence of each listener is compared, never the instance. Two models that each
    // carry a different onBind lambda are still equal, so recreating a lambda on every build does
    // not make the diff rebind the view.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 for each listener that is set, so equal models always hash alike.
    // With only onBind set, the result is 31*(31*(31*(31*h+1)+0)+0)+0, where h is the base hash.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransactionsHistoryPlaceholderModel_{}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so any caller that asks for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransactionsHistoryPlaceholder buildView(ViewGroup parent) {
    TransactionsHistoryPlaceholder view = new TransactionsHistoryPlaceholder(parent.getContext());
    // MarginLayoutParams lets a parent or decoration apply margins; the width matches the parent
    // and the height wraps the placeholder's content.
    view.setLayoutParams( new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(TransactionsHistoryPlaceholder object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that mutates the model is reported
      // by the validation that follows.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TransactionsHistoryPlaceholder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span: in a grid with 3 spans it returns 3, leaving the placeholder alone
    // on its row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ layout(@LayoutRes int layoutRes) {
    // Throws for the same reason as getDefaultLayout, because the view is created by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ onBind(OnModelBoundListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener) {
    // onMutation comes first so that a model already added to a controller is rejected before its
    // listener changes.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ onUnbind(OnModelUnboundListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ reset() {
    // Listeners are cleared before the base state so that a reset model matches a freshly created
    // one in equals.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(TransactionsHistoryPlaceholder object) {
    super.unbind(object);
    // The base unbind runs first, and the listener is notified afterwards with the same view.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(TransactionsHistoryPlaceholder object) {
    super.bind(object);
  }

  @Override
  public void bind(TransactionsHistoryPlaceholder object, EpoxyModel previousModel) {
    // A previous model of another type gets a full bind. A matching one has no properties to diff,
    // so it also ends in the base bind.
    if (!(previousModel instanceof TransactionsHistoryPlaceholderModel_)) {
      bind(object);
      return;
    }
    TransactionsHistoryPlaceholderModel_ that = (TransactionsHistoryPlaceholderModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int offsetTop, int offsetBottom, TransactionsHistoryPlaceholder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the raw percentages and offsets before the base class handles them.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, offsetTop, offsetBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, offsetTop, offsetBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransactionsHistoryPlaceholder object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified first, and the base class then handles the same visibility state.
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ spanSizeOverride(@Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransactionsHistoryPlaceholderModel_, TransactionsHistoryPlaceholder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ id(long id) {
    // Each id overload passes its keys to the base class, which derives the model id that Epoxy
    // uses to match models across builds.
    super.id(id);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransactionsHistoryPlaceholderModel_ id(@Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }
}
