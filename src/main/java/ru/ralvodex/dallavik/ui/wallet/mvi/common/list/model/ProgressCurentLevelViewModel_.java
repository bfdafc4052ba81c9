/*
 * Builds a full-width Epoxy list row backed by a ProgressCurentLevelView from two required pairs
 * of strings, cashback and percent, plus optional lifecycle listeners. The setters record in a
 * bitset which required value has been given, and addTo throws if either value is missing once the
 * model is handed to a controller. Binding copies both pairs onto the view, or only those that
 * differ from a previous model of the same type. equals and hashCode compare the same pairs, so
 * the list can tell when a rebind is needed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.common.list.model;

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

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * equals, hashCode, both bind methods and reset each cover cashback and percent, so any new
 * attribute needs all five.
 */
public class ProgressCurentLevelViewModel_ extends EpoxyModel<ProgressCurentLevelView> implements GeneratedModel<ProgressCurentLevelView>, ProgressCurentLevelViewModelBuilder {
  /**
   * Lifecycle listeners count in equals and hashCode only by whether they are null.
   */
  public OnModelBoundListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> onVisibilityChangedListener_epoxyGeneratedModel;
  // Bit 0 marks cashback as set, bit 1 marks percent as set
  public final BitSet setAttributeFlags_ = new BitSet(2);

  /**
   * Holds null until cashback is called and again after reset; bind passes it to the view
   * unchanged.
   */
  @NotNull
  public Pair<String, String> cashback;
  @NotNull
  public Pair<String, String> percent;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added before the checks run, so a missing value throws only after the model has
    // been handed to the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Cashback is checked first, so a model that is missing both values reports only setCashback.
    if (!setAttributeFlags_.get(0)) {
      throw new IllegalStateException("A value is required for setCashback");
    }
    if (!setAttributeFlags_.get(1)) {
      throw new IllegalStateException("A value is required for setPercent");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgressCurentLevelViewModel_)) return false;
    if (!super.equals(o)) return false;
    ProgressCurentLevelViewModel_ that = (ProgressCurentLevelViewModel_) o;
    // Comparing listeners by presence alone keeps a freshly created listener of the same null-ness
    // from making the models unequal.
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
    // Pair equality compares both strings, so a change in either string makes the models unequal.
    if (cashback != null ? !cashback.equals(that.cashback) : that.cashback != null) {
      return false;
    }
    if (percent != null ? !percent.equals(that.percent) : that.percent != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals; for example, with no listeners and null pairs the result is
    // the base hash times 31^6.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cashback != null ? cashback.hashCode() : 0);
    result = 31 * result + (percent != null ? percent.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lifecycle listeners are omitted; only the two pairs and the base class string appear.
    return "ProgressCurentLevelViewModel_{" +
        "cashback_Pair=" + cashback +
        ", percent_Pair=" + percent +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource, because buildView creates the view in code; this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProgressCurentLevelView buildView(ViewGroup parent) {
    ProgressCurentLevelView v = new ProgressCurentLevelView(parent.getContext());
    // The row fills the parent's width and wraps its height, using MarginLayoutParams so it can
    // carry margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the row span the whole width of any grid.
    return totalSpanCount;
  }

  @Override
  public ProgressCurentLevelViewModel_ id(long id) {
    // Each id overload returns this typed model so that setters can still be chained afterwards.
    super.id(id);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the row does not use a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProgressCurentLevelViewModel_ onBind(
      OnModelBoundListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener) {
    // Each setter calls onMutation first, so the base class can reject changes to a model that has
    // already been added.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ onUnbind(
      OnModelUnboundListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProgressCurentLevelViewModel_, ProgressCurentLevelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ cashback(@NotNull Pair<String, String> cashback) {
    // Null is rejected before the flag or the field changes.
    if (cashback == null) {
      throw new IllegalArgumentException("cashback cannot be null");
    }
    // Records that cashback has been given, so the first addTo check passes.
    setAttributeFlags_.set(0);
    onMutation();
    this.cashback = cashback;
    return this;
  }

  @NotNull
  public Pair<String, String> cashback() {
    return cashback;
  }

  @Override
  public ProgressCurentLevelViewModel_ percent(@NotNull Pair<String, String> percent) {
    if (percent == null) {
      throw new IllegalArgumentException("percent cannot be null");
    }
    setAttributeFlags_.set(1);
    onMutation();
    this.percent = percent;
    return this;
  }

  @NotNull
  public Pair<String, String> percent() {
    return percent;
  }

  @Override
  public ProgressCurentLevelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    // With the flags cleared, both values must be set again before the next addTo.
    setAttributeFlags_.clear();
    cashback = null;

    percent = null;

    super.reset();
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePostBind(final ProgressCurentLevelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // The state check runs after the onBind listener, so changes made by that listener are
    // detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ProgressCurentLevelView object, int position) {
    // Fails if any setter changed the model after it was added and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(ProgressCurentLevelView object) {
    // Only the unbind listener is notified; the view keeps the last cashback and percent it was
    // given.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(ProgressCurentLevelView object) {
    // A full bind always pushes cashback and then percent.
    super.bind(object);
    object.setCashback(cashback);
    object.setPercent(percent);
  }

  // Only pushes the attributes that differ from the previously bound model
  @Override
  public void bind(ProgressCurentLevelView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so both pairs are
    // pushed.
    if (!(previousModel instanceof ProgressCurentLevelViewModel_)) {
      bind(object);
      return;
    }
    ProgressCurentLevelViewModel_ that = (ProgressCurentLevelViewModel_) previousModel;
    super.bind(object);

    // Each pair is pushed only when it differs; for example, if the previous model had the same
    // cashback and a different percent, only setPercent runs.
    if (cashback != null ? !cashback.equals(that.cashback) : that.cashback != null) {
      object.setCashback(cashback);
    }
    if (percent != null ? !percent.equals(that.percent) : that.percent != null) {
      object.setPercent(percent);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProgressCurentLevelView object) {
    // The model's own visibility listener is notified before the base class.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, ProgressCurentLevelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, object);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ProgressCurentLevelViewModel_ show() {
    // show and hide defer to the base class and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProgressCurentLevelViewModel_ hide() {
    super.hide();
    return this;
  }
}
