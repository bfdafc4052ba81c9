/*
 * An Epoxy model that puts one PurchaseHistoryItemModeView in an EpoxyController's list for each
 * PurchaseDivKitData item. Chainable setters store the data and listeners, calling onMutation
 * before each write, and bit 0 of assignedAttributes_Epoxy records that the data was set so addTo
 * can refuse a model without it. equals and hashCode compare the data, but only whether each
 * listener is present, and Epoxy's diffing relies on them to decide what to rebind. bind pushes
 * the data into the view, and the two-model bind skips that when the previous model held equal
 * data. The view is built in code at full width, so layout resources are rejected.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.domain.entities.history.PurchaseDivKitData;

/**
 * A Model is a unit of UI for an {@link EpoxyController}. Each base model must override {@link #buildView(ViewGroup)} and
 * return a new view instance to be used by the model.
 *
 * @see PurchaseHistoryItemModeViewModelBuilder for an auto-implemented builder interface
 */
public class PurchaseHistoryItemModeViewModel_ extends EpoxyModel<PurchaseHistoryItemModeView> implements GeneratedModel<PurchaseHistoryItemModeView>, PurchaseHistoryItemModeViewModelBuilder {
  /**
   * The four listener fields stay null until their setters run, and reset sets them back to null.
   */
  public OnModelBoundListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> _onModelBoundListener_Epoxy;
  public OnModelUnboundListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> _onModelUnboundListener_Epoxy;
  public OnModelVisibilityStateChangedListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> _onModelVisibilityStateChangedListener_Epoxy;
  public OnModelVisibilityChangedListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> _onModelVisibilityChangedListener_Epoxy;
  /**
   * Only bit 0 is used: it is set by model(...) and cleared by reset, and addTo checks it.
   */
  public final BitSet assignedAttributes_Epoxy = new BitSet(1);

  /**
   * The data shown by the row. It is null only before model(...) is called or after reset.
   */
  @NotNull
  public PurchaseDivKitData model;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-data check runs after the base add and debug validation. Adding a model whose
    // data was never set throws here.
    if (!assignedAttributes_Epoxy.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PurchaseHistoryItemModeViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PurchaseHistoryItemModeViewModel_ that = (PurchaseHistoryItemModeViewModel_) o;
    // Listeners are compared by presence only, so two models with equal data and different
    // non-null bound listeners are still equal and cause no rebind.
    if ((_onModelBoundListener_Epoxy == null) != (that._onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((_onModelUnboundListener_Epoxy == null) != (that._onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((_onModelVisibilityStateChangedListener_Epoxy == null) != (that._onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((_onModelVisibilityChangedListener_Epoxy == null) != (that._onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    // Null-safe data comparison: both null is equal, and one null is different.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 for presence and the data adds its own hash, so
    // equal models always hash alike.
    int result = super.hashCode();
    result = 31 * result + (_onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (_onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (_onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (_onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data is printed, followed by the base model's description.
    return "PurchaseHistoryItemModeViewModel_{"
        + "model_PurchaseDivKitData=" + model
        + "}"
        + super.toString();
  }

  @Override
  public void bind(PurchaseHistoryItemModeView object) {
    super.bind(object);
    // A full bind always pushes the data, whatever the view showed before.
    object.setModel(model);
  }

  @Override
  public void bind(PurchaseHistoryItemModeView object, EpoxyModel otherModel) {
    // A previous model of another type gives nothing to compare with, so this falls back to a full
    // bind.
    if (!(otherModel instanceof PurchaseHistoryItemModeViewModel_)) {
      bind(object);
      return;
    }
    PurchaseHistoryItemModeViewModel_ that = (PurchaseHistoryItemModeViewModel_) otherModel;
    super.bind(object);
    // The base bind still runs, but the data is pushed only when it differs. For example, a rebind
    // with an equal PurchaseDivKitData leaves the view untouched.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(model);
    }
  }

  @Override
  public void unbind(PurchaseHistoryItemModeView object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind and is skipped when none is set.
    if (_onModelUnboundListener_Epoxy != null) {
      _onModelUnboundListener_Epoxy.onModelUnbound(this, object);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ id(long id) {
    // The id overloads delegate to the base model and return this, keeping the builder chain typed
    // to this class.
    super.id(id);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources are refused for the same reason as getDefaultLayout: the view is created in
    // code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ show() {
    // show, show(boolean) and hide delegate to the base model and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ model(@NotNull PurchaseDivKitData model) {
    // Null is rejected before the bit or the field is touched, so a failed call leaves the
    // previous state intact.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // The bit is set first, then onMutation runs before the new data is stored.
    this.assignedAttributes_Epoxy.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull
  public PurchaseDivKitData model() {
    // Returns the stored data, or null if model(...) was never called or reset has run.
    return model;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ onBind(
      OnModelBoundListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener) {
    // Like the other listener setters, this calls onMutation before storing and accepts null,
    // which clears the listener.
    onMutation();
    this._onModelBoundListener_Epoxy = listener;
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ onUnbind(
      OnModelUnboundListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener) {
    onMutation();
    this._onModelUnboundListener_Epoxy = listener;
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener) {
    onMutation();
    this._onModelVisibilityStateChangedListener_Epoxy = listener;
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseHistoryItemModeViewModel_, PurchaseHistoryItemModeView> listener) {
    onMutation();
    this._onModelVisibilityChangedListener_Epoxy = listener;
    return this;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ reset() {
    // reset clears every listener, the assigned bit and the data before the base reset. After it,
    // addTo fails until model(...) is called again.
    this._onModelBoundListener_Epoxy = null;
    this._onModelUnboundListener_Epoxy = null;
    this._onModelVisibilityStateChangedListener_Epoxy = null;
    this._onModelVisibilityChangedListener_Epoxy = null;
    this.assignedAttributes_Epoxy.clear();
    model = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PurchaseHistoryItemModeView object) {
    // The optional listener is notified before the base handling of the visibility state.
    if (_onModelVisibilityStateChangedListener_Epoxy != null) {
      _onModelVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PurchaseHistoryItemModeView object) {
    // The optional listener receives the same percentages and pixel sizes before they reach the
    // base method.
    if (_onModelVisibilityChangedListener_Epoxy != null) {
      _onModelVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes the whole row span. For example, in a 3-column grid each item takes 3
    // spans.
    return spanCount;
  }

  @Override
  public PurchaseHistoryItemModeViewModel_ spanSizeOverride(
      @Nullable SpanSizeOverrideCallback spanSizeOverride) {
    // The callback is stored by the base model and returns this for chaining.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PurchaseHistoryItemModeView buildView(ViewGroup parent) {
    // The view is created from the parent's context and given full width with content height, so
    // no layout inflation is needed.
    PurchaseHistoryItemModeView v = new PurchaseHistoryItemModeView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final PurchaseHistoryItemModeView view,
      final int position) {
    // Before binding, this checks that the model was not changed after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final PurchaseHistoryItemModeView object, int position) {
    // The bound listener runs first, then the same validation, so a listener that changes the
    // model during bind is caught.
    if (_onModelBoundListener_Epoxy != null) {
      _onModelBoundListener_Epoxy.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
