/*
 * Epoxy model for the loading row. It builds a WalletLoadingModelView in code at full width and
 * wrapping height, carries no display data of its own, and stores and forwards four optional
 * lifecycle listeners. Each setter marks a mutation first, then stores the listener and returns
 * this for chaining. During binding, handlePreBind and handlePostBind check that the model has not
 * changed since it was added; unbind and the visibility callbacks pass events to any stored
 * listener. equals and hashCode count only whether each listener is present, so diffing and
 * validation see listener presence, not listener identity.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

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

public class WalletLoadingModelViewModel_ extends EpoxyModel<WalletLoadingModelView> implements GeneratedModel<WalletLoadingModelView>, WalletLoadingModelViewModelBuilder {
  /**
   * Set through onBind and invoked from handlePostBind; null means no callback.
   */
  public OnModelBoundListener<WalletLoadingModelViewModel_, WalletLoadingModelView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Set through onUnbind and called after the base unbind has run.
   */
  public OnModelUnboundListener<WalletLoadingModelViewModel_, WalletLoadingModelView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Set through onVisibilityStateChanged and given each visibility state before the base class
   * sees it.
   */
  public OnModelVisibilityStateChangedListener<WalletLoadingModelViewModel_, WalletLoadingModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Set through onVisibilityChanged and given the visible sizes and percentages before the base
   * class.
   */
  public OnModelVisibilityChangedListener<WalletLoadingModelViewModel_, WalletLoadingModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base registration, this step records the state that later validation checks
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public WalletLoadingModelView buildView(ViewGroup parent) {
    WalletLoadingModelView v = new WalletLoadingModelView(parent.getContext());
    // The view is made in code, not inflated, so its layout params are set here: MATCH_PARENT
    // width spans the list and WRAP_CONTENT height fits the content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view directly and no layout resource backs this model, so any caller
    // that asks for one fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, WalletLoadingModelView object,
      final int position) {
    // Runs before binding; if the model was changed after addTo, this throws with the message
    // below, tagged with the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WalletLoadingModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener runs only after the base bind has finished, so it sees a fully bound
      // view.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked a second time after the listener, so a mutation made during bind or by the listener
    // is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(WalletLoadingModelView object) {
    // The base unbind runs first; the unbound listener then receives the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(final WalletLoadingModelView object) {
    // This model has no properties to push onto the view, so only the base bind runs.
    super.bind(object);
  }

  @Override
  public void bind(final WalletLoadingModelView object, EpoxyModel previousModel) {
    // A model of another type gives nothing to diff against, so a full bind is done instead.
    if (!(previousModel instanceof WalletLoadingModelViewModel_)) {
      bind(object);
      return;
    }
    WalletLoadingModelViewModel_ that = (WalletLoadingModelViewModel_) previousModel;
    // Even with a previous model of the same type there are no fields to compare, so the result is
    // the same as a full bind.
    super.bind(object);
  }

  @Override
  public WalletLoadingModelViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this as the concrete type, so chained
    // calls stay on WalletLoadingModelViewModel_.
    super.id(id);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ layout(@LayoutRes int layoutRes) {
    // A layout id cannot apply to a view built in code, so this setter always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WalletLoadingModelViewModel_ onBind(
      OnModelBoundListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener) {
    // onMutation comes before the assignment, so the base class can flag a change to an
    // already-added model before any state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ onUnbind(
      OnModelUnboundListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WalletLoadingModelViewModel_, WalletLoadingModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth, WalletLoadingModelView view) {
    // The listener gets the visibility figures first; the base class receives them afterwards.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      WalletLoadingModelView view) {
    // Same order as above: the listener sees the new state, then the base class does.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public WalletLoadingModelViewModel_ reset() {
    // Clearing all four listeners before the base reset means a reused model carries no callbacks
    // over.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ hide() {
    // hide, show and show(boolean) only narrow the return type, keeping chains on the concrete
    // model.
    super.hide();
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WalletLoadingModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid of 3 spans this row gets all 3 and sits alone on its
    // row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // This model has no layout id to report, so 0 is returned in its place.
    return 0;
  }

  @Override
  public String toString() {
    // With no fields of its own, the braces stay empty and the base description follows.
    return "WalletLoadingModelViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WalletLoadingModelViewModel_)) {
      return false;
    }
    // Base equality runs first and covers state held by EpoxyModel, such as the id.
    if (!super.equals(o)) {
      return false;
    }
    WalletLoadingModelViewModel_ that = (WalletLoadingModelViewModel_) o;
    // Listeners are compared by presence only: two models that each have some bound listener are
    // equal even when the listeners differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, a base hash of 7 with only the bound
    // listener set gives 218, 6758, 209498, then 6494438.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }
}
