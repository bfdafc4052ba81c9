/*
 * Describes one full-width horizontal list row for an Epoxy controller. Chained setters store the
 * child models and optional listeners, each calling onMutation first; addTo then insists that
 * models was called, checked through requiredFlags. When bound, the model builds a
 * HorizontalListModelView in code rather than from a layout and passes it the stored list,
 * skipping that call on a rebind whose previous model held an equal list. Listener presence, not
 * identity, counts toward equals and hashCode.
 */
package ru.ralvodex.dallavik.ui.core.epoxy.model;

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
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HorizontalListModelViewModel_ extends EpoxyModel<HorizontalListModelView> implements GeneratedModel<HorizontalListModelView>, HorizontalListModelViewModelBuilder {
  /**
   * Bit 0 records that models was called; addTo checks it and reset clears it.
   */
  public final BitSet requiredFlags = new BitSet(1);

  /**
   * Only whether this listener is set takes part in equals and hashCode, so replacing one listener
   * with another leaves the model equal.
   */
  public OnModelBoundListener<HorizontalListModelViewModel_, HorizontalListModelView> onBindListener;

  public OnModelUnboundListener<HorizontalListModelViewModel_, HorizontalListModelView> onUnbindListener;

  public OnModelVisibilityStateChangedListener<HorizontalListModelViewModel_, HorizontalListModelView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HorizontalListModelViewModel_, HorizontalListModelView> onVisibilityChangedListener;

  /**
   * Null until models is called and again after reset, despite the annotation.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> modelList;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the missing-models check happens once the controller has already
    // taken the model.
    addWithDebugValidation(controller);
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HorizontalListModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalListModelViewModel_ that = (HorizontalListModelViewModel_) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Child lists are compared with List.equals, element by element, so two rows holding equal
    // child models are equal.
    if (modelList != null ? !modelList.equals(that.modelList) : that.modelList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, which looks only at whether it is null.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (modelList != null ? modelList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HorizontalListModelViewModel_{" +
        "models_List=" + modelList +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this row; the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public HorizontalListModelView buildView(ViewGroup parent) {
    // Sized to match the parent's width and wrap its content's height.
    HorizontalListModelView view = new HorizontalListModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Asks Epoxy to save and restore the state of this row's view when it is recycled and rebound.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  public void handlePostBind(HorizontalListModelView view, int position) {
    if (onBindListener != null) {
      // The bind listener runs first; the check after it throws if the model's state no longer
      // matches what was added, so neither bind nor the listener may mutate it.
      onBindListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HorizontalListModelView view, int position) {
    // Catches changes made between addTo and binding, before any view work starts.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this so the call chain keeps the concrete
   * type.
   */
  @Override
  public HorizontalListModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected here at runtime, since the annotation alone enforces nothing.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    requiredFlags.set(0);
    // onMutation runs before the field changes, letting Epoxy's validation reject edits to a model
    // already added to a controller.
    onMutation();
    this.modelList = models;
    return this;
  }

  @NotNull
  public List<? extends EpoxyModel<?>> models() {
    return modelList;
  }

  @Override
  public HorizontalListModelViewModel_ onBind(
      OnModelBoundListener<HorizontalListModelViewModel_, HorizontalListModelView> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ onUnbind(
      OnModelUnboundListener<HorizontalListModelViewModel_, HorizontalListModelView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalListModelViewModel_, HorizontalListModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalListModelViewModel_, HorizontalListModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public HorizontalListModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Unlike show and hide, this setter always throws, because the row's view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalListModelViewModel_ reset() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    requiredFlags.clear();
    modelList = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(HorizontalListModelView object) {
    // The listener hears of the unbind only after EpoxyModel has finished its own unbind.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(HorizontalListModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for a diff, so the full bind runs.
    if (!(previousModel instanceof HorizontalListModelViewModel_)) {
      bind(object);
      return;
    }
    HorizontalListModelViewModel_ that = (HorizontalListModelViewModel_) previousModel;
    super.bind(object);
    // Pushes the list only when it differs; an equal list from the previous model leaves the view
    // untouched, while a null previous list and a non-null current one still triggers setModels.
    if (modelList != null ? !modelList.equals(that.modelList) : that.modelList != null) {
      object.setModels(modelList);
    }
  }

  @Override
  public void bind(HorizontalListModelView object) {
    super.bind(object);
    // A first or full bind always hands the list to the view, without comparing.
    object.setModels(modelList);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HorizontalListModelView object) {
    // The user listener goes before the superclass handler in both visibility callbacks.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HorizontalListModelView object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims every span, so in a grid of 3 spans this row is 3 wide and sits alone on its
    // line.
    return totalSpanCount;
  }
}
