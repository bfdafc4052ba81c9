/*
 * Describes one list row that shows an UpdateRequiredView, built in code, with a required message
 * string and an optional callback relay. Setters call onMutation and return this so calls can
 * chain. model also sets bit 0 of assignedFlags, and addTo throws unless that bit is set, so model
 * must be called before the row is added. reset clears the bit and every field. Binding copies the
 * relay and the message into the view, and equality compares the listeners and relay by null-ness
 * and the message by value.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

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
import com.jakewharton.rxrelay2.PublishRelay;

import java.util.BitSet;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Works like the notification row model, except that its String model is required. Equality and
 * hashing visit the message before the relay.
 */
public class UpdateRequiredViewModel_ extends EpoxyModel<UpdateRequiredView> implements GeneratedModel<UpdateRequiredView>, UpdateRequiredViewModelBuilder {
  public OnModelBoundListener<UpdateRequiredViewModel_, UpdateRequiredView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<UpdateRequiredViewModel_, UpdateRequiredView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<UpdateRequiredViewModel_, UpdateRequiredView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<UpdateRequiredViewModel_, UpdateRequiredView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  // bit 0 is set once the required model has been assigned
  public final BitSet assignedFlags = new BitSet(2);

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay = null;

  /**
   * It has no initializer, so it stays null until model is called, even though it is annotated
   * NotNull.
   */
  @NotNull
  public String model;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has already been handed to the controller. An unset message
    // throws IllegalStateException here.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UpdateRequiredViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UpdateRequiredViewModel_ that = (UpdateRequiredViewModel_) o;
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
    // The message is compared by value and the relay only by whether it is set.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if ((callbackRelay == null) != (that.callbackRelay == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The message contributes its String hash, so two models with equal text hash alike. The relay
    // adds 1 only when it is set.
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (callbackRelay != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateRequiredViewModel_{"
        + "model_String=" + model
        + ", callbackRelay_PublishRelay=" + callbackRelay
        + "}"
        + super.toString();
  }

  @Override
  public UpdateRequiredView buildView(ViewGroup parent) {
    // The view is full width and as tall as its content, the same sizing as the notification row.
    UpdateRequiredView view = new UpdateRequiredView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int count) {
    // Always takes the whole span count, so the row fills the full width of a grid.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public UpdateRequiredViewModel_ callbackRelay(
      @Nullable PublishRelay<Pair<Integer, Object>> callbackRelay) {
    this.onMutation();
    this.callbackRelay = callbackRelay;
    return this;
  }

  @Override
  public void handlePostBind(final UpdateRequiredView object, final int position) {
    // The bound listener runs before the check, so a listener that changes the model fails the
    // check at this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final UpdateRequiredView object, final int position) {
    // Fails if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public UpdateRequiredViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists because buildView creates the view, so both layout calls throw.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public UpdateRequiredViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public UpdateRequiredViewModel_ model(@NotNull String model) {
    // The null check runs first, so a rejected call leaves bit 0 unset and addTo still fails.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    this.assignedFlags.set(0);
    this.onMutation();
    this.model = model;
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ onBind(
      OnModelBoundListener<UpdateRequiredViewModel_, UpdateRequiredView> listener) {
    this.onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ onUnbind(
      OnModelUnboundListener<UpdateRequiredViewModel_, UpdateRequiredView> listener) {
    this.onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After a reset, model must be called again before addTo will accept this model.
    assignedFlags.clear();
    model = null;
    callbackRelay = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(UpdateRequiredView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the relay is cleared here. The view keeps the last message until the next bind sets
    // one.
    object.setCallbackRelay(null);
  }

  @Override
  public void bind(UpdateRequiredView object) {
    super.bind(object);
    object.setCallbackRelay(callbackRelay);
    // A full bind pushes both fields unconditionally, first the relay and then the message.
    object.setModel(model);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, UpdateRequiredView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, UpdateRequiredView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public UpdateRequiredViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Nullable
  public PublishRelay<Pair<Integer, Object>> callbackRelay() {
    return callbackRelay;
  }

  /**
   * Returns null if model was never called, despite the annotation.
   */
  @NotNull
  public String model() {
    return model;
  }

  @Override
  public UpdateRequiredViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<UpdateRequiredViewModel_, UpdateRequiredView> listener) {
    this.onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UpdateRequiredViewModel_, UpdateRequiredView> listener) {
    this.onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void bind(UpdateRequiredView object, EpoxyModel previousModel) {
    // A previous model of any other class gets a full bind of both fields.
    if (!(previousModel instanceof UpdateRequiredViewModel_)) {
      bind(object);
      return;
    }
    UpdateRequiredViewModel_ that = (UpdateRequiredViewModel_) previousModel;
    super.bind(object);
    // The relay is pushed only when it changes between null and non-null. For example, a previous
    // null with a new non-null relay calls setCallbackRelay.
    if ((callbackRelay == null) != (that.callbackRelay == null)) {
      object.setCallbackRelay(callbackRelay);
    }
    // The message is set only when its text differs: "a" following "a" skips setModel, while "b"
    // following "a" calls it.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      object.setModel(model);
    }
  }

  @Override
  public UpdateRequiredViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public UpdateRequiredViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }
}
