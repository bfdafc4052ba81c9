/*
 * Describes one loading-placeholder row for an Epoxy list. buildView creates a
 * MarketPlaceServiceLoadingView in code, so the layout-resource methods throw. The model holds no
 * data of its own, only optional bind, unbind and visibility listeners; setters call onMutation
 * before changing them, and equals and hashCode look only at which listeners are set. addTo
 * records the model's state when it joins a controller, and handlePreBind and handlePostBind check
 * that the state has not changed since then.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.list.model;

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

public class MarketPlaceServiceLoadingViewModel_ extends EpoxyModel<MarketPlaceServiceLoadingView> implements GeneratedModel<MarketPlaceServiceLoadingView>, MarketPlaceServiceLoadingViewModelBuilder {
  /**
   * Optional callbacks where null means no listener; their presence, not their identity, takes
   * part in equals and hashCode.
   */
  public OnModelBoundListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> bindListener;

  public OnModelUnboundListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> unbindListener;

  public OnModelVisibilityStateChangedListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> visibilityChangedListener;

  public MarketPlaceServiceLoadingViewModel_() {
  }

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adding through the base class and then addWithDebugValidation stores the state that the
    // later bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public MarketPlaceServiceLoadingView buildView(ViewGroup parent) {
    // The view is built from the parent's context and sized to full width and to its own content
    // height.
    MarketPlaceServiceLoadingView v = new MarketPlaceServiceLoadingView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final MarketPlaceServiceLoadingView object, int position) {
    // The listener runs before the check, so a listener that changes the model's listeners makes
    // the check fail for this position.
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MarketPlaceServiceLoadingView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is rejected because the view is never inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ onBind(
      OnModelBoundListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener) {
    // onMutation is called before the field changes, letting Epoxy reject edits to a model already
    // handed to a controller.
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ onUnbind(
      OnModelUnboundListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MarketPlaceServiceLoadingViewModel_, MarketPlaceServiceLoadingView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ reset() {
    // Listeners are cleared before the base class resets its own state, leaving the model with no
    // callbacks.
    bindListener = null;
    unbindListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(MarketPlaceServiceLoadingView object) {
    // The unbind listener is told only after the base class has finished its own unbind work.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MarketPlaceServiceLoadingView object) {
    // The listener hears the new visibility state before the base class handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MarketPlaceServiceLoadingView object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row fill a whole grid row, for example 3 of 3
    // columns.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // As with layout, there is no resource to return for a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    // Equality needs the same class and equal base state; listeners then count only by whether
    // each is set, so two models holding different non-null bind listeners are equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof MarketPlaceServiceLoadingViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MarketPlaceServiceLoadingViewModel_ that = (MarketPlaceServiceLoadingViewModel_) o;
    if (((bindListener == null) != (that.bindListener == null))) {
      return false;
    }
    if (((unbindListener == null) != (that.unbindListener == null))) {
      return false;
    }
    if (((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))) {
      return false;
    }
    if (((visibilityChangedListener == null) != (that.visibilityChangedListener == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. With base hash h and only
    // bindListener set, the result is (31 * h + 1) * 29791, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ hide() {
    // Visibility changes go through the base class and return this model for chaining.
    super.hide();
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MarketPlaceServiceLoadingViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(MarketPlaceServiceLoadingView object) {
    super.bind(object);
  }

  @Override
  public void bind(MarketPlaceServiceLoadingView object, EpoxyModel previousModel) {
    // With no properties to diff, a previous model of another type falls back to a plain bind, and
    // a matching one also ends in a full bind.
    if (!(previousModel instanceof MarketPlaceServiceLoadingViewModel_)) {
      bind(object);
      return;
    }
    MarketPlaceServiceLoadingViewModel_ that = (MarketPlaceServiceLoadingViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public String toString() {
    // No own properties exist, so the braces stay empty before the base description.
    return "MarketPlaceServiceLoadingViewModel_{"
        + "}" + super.toString();
  }
}
