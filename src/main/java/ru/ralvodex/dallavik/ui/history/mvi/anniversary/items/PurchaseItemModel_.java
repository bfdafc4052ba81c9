/*
 * Describes one full-width row in an Epoxy list: it creates a PurchaseItem view in code and pushes
 * a PurchaseListItem and optional click and refresh callbacks into it. Every fluent setter calls
 * onMutation before storing its value, so Epoxy can detect a change made after the model was added
 * to a controller. addTo refuses a model whose model property was never set. equals and hashCode
 * compare the PurchaseListItem by value but the callbacks and listeners only by whether they are
 * null. The diff-aware bind follows the same rule to push only changed properties onto a recycled
 * view, and unbind clears the callbacks from the view.
 */
package ru.ralvodex.dallavik.ui.history.mvi.anniversary.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PurchaseItemModel_ extends EpoxyModel<PurchaseItem> implements GeneratedModel<PurchaseItem>, PurchaseItemModelBuilder {
  public OnModelBoundListener<PurchaseItemModel_, PurchaseItem> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which attributes were set; in this class only bit 0 (the model) is ever set or
   * checked, and reset clears it.
   */
  public final BitSet assignedAttributes = new BitSet(3);

  @NotNull
  public PurchaseListItem model;

  @Nullable
  public Function1<? super PurchaseListItem, Unit> clickListener = null;

  @Nullable
  public Function0<Unit> refreshListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run first, then the required-attribute check; a model
    // never given model(...) fails with IllegalStateException even though the field is marked
    // NotNull.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof PurchaseItemModel_)) {
        return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    PurchaseItemModel_ that = (PurchaseItemModel_) o;
    // Listeners are compared only by null state: two models whose click listeners are different
    // non-null lambdas still count as equal here, so replacing one lambda with another is not seen
    // as a change.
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
    if (model != null ? !model.equals(that.model) : that.model != null) {
        return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
        return false;
    }
    if ((refreshListener == null) != (that.refreshListener == null)) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so equal models hash alike: each listener adds 1 or 0 and only the model adds
    // its real hash. With every callback null, base hash s and model hash h, this gives 31^7*s +
    // 31^2*h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (refreshListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the model is printed; the callbacks are left out.
    return "PurchaseItemModel_{" +
        "model_PurchaseListItem=" + model +
        "}" + super.toString();
  }

  @Override
  public PurchaseItem buildView(ViewGroup parent) {
    // The view is built directly from the parent's context, filling the width and wrapping its
    // content in height.
    PurchaseItem v = new PurchaseItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public PurchaseItemModel_ clickListener(@Nullable Function1<? super PurchaseListItem, Unit> clickListener) {
    // onMutation comes before the assignment so Epoxy can flag a change made after the model was
    // added.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid layout.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(final PurchaseItem object, int position) {
    // The bound listener runs before the check, so a change it makes to this model is caught by
    // the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, PurchaseItem object, final int position) {
    {
      // Throws if any property changed between being added to the controller and this bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
  }

  @Override
  public PurchaseItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PurchaseItemModel_ layout(@LayoutRes int layoutRes) {
    // Always throws; a layout resource cannot be used because buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PurchaseItemModel_ model(@NotNull PurchaseListItem model) {
    // The explicit null check guards Java callers; setting bit 0 is what lets addTo pass later.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public PurchaseItemModel_ onBind(OnModelBoundListener<PurchaseItemModel_, PurchaseItem> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public PurchaseItemModel_ onUnbind(OnModelUnboundListener<PurchaseItemModel_, PurchaseItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public PurchaseItemModel_ refreshListener(@Nullable Function0<Unit> refreshListener) {
    onMutation();
    this.refreshListener = refreshListener;
    return this;
  }

  @Override
  public PurchaseItemModel_ reset() {
    // Clears every property and the assigned bits, so model(...) must be called again before the
    // model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    model = null;
    clickListener = null;
    refreshListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(PurchaseItem object) {
    // Callbacks are set to null on the view after the unbound listener runs, so a recycled view
    // keeps no reference to this model's lambdas.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setRefreshListener(null);
  }

  @Override
  public void bind(PurchaseItem object) {
    super.bind(object);
    // Callbacks are set before the model, so they are already in place when setModel runs.
    object.setClickListener(clickListener);
    object.setRefreshListener(refreshListener);
    object.setModel(model);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PurchaseItem object) {
    // The model's own listener is told first, then the base implementation.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PurchaseItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PurchaseItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PurchaseItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PurchaseItemModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Returns the current values; model() returns null if model(...) was never called or after
   * reset.
   */
  @Nullable
  public Function1<? super PurchaseListItem, Unit> clickListener() {
    return clickListener;
  }

  @Nullable
  public Function0<Unit> refreshListener() {
    return refreshListener;
  }

  @NotNull
  public PurchaseListItem model() {
    return model;
  }

  @Override
  public PurchaseItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PurchaseItemModel_, PurchaseItem> onVisibilityChanged) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChanged;
    return this;
  }

  @Override
  public PurchaseItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PurchaseItemModel_, PurchaseItem> onVisibilityStateChanged) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void bind(final PurchaseItem object, EpoxyModel previousModel) {
    // A null previous model or one of another class gets a full bind.
    if (!(previousModel instanceof PurchaseItemModel_)) {
      bind(object);
      return;
    }
    PurchaseItemModel_ that = (PurchaseItemModel_) previousModel;
    super.bind(object);
    // A callback is pushed only when its null state differs from the previous model's: if both
    // models hold different non-null lambdas, the view keeps the one it already has.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if ((refreshListener == null) != (that.refreshListener == null)) {
      object.setRefreshListener(refreshListener);
    }
    // The model is pushed only when it is not equal to the previous one, or when exactly one of
    // them is null.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(model);
    }
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public PurchaseItemModel_ id(long id) {
    // Each id overload hands off to the base id and returns this so calls can be chained.
    super.id(id);
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public PurchaseItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public PurchaseItemModel_ id(@androidx.annotation.Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }
}
