/*
 * Wraps a VerticalListModelView as an Epoxy model that an EpoxyController can place in a
 * RecyclerView. The view is built in code, so layout resources are refused. Callers chain setters
 * for the child list, the listeners and the id. Each setter calls onMutation before writing state.
 * addTo then checks that the list was set and registers the model. Around binding, handlePreBind
 * and handlePostBind check that nothing changed after the model was added. bind pushes the child
 * list into the view, and the two-argument bind pushes it again only when it differs from the
 * previous model's. equals and hashCode look at listener presence and the list, which is what
 * Epoxy compares when deciding whether an item changed.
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

public class VerticalListModelViewModel_ extends EpoxyModel<VerticalListModelView> implements GeneratedModel<VerticalListModelView>, VerticalListModelViewModelBuilder {
  /**
   * Optional callbacks. Each stays null until its chained setter runs, and reset clears them all.
   */
  public OnModelBoundListener<VerticalListModelViewModel_, VerticalListModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<VerticalListModelViewModel_, VerticalListModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<VerticalListModelViewModel_, VerticalListModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<VerticalListModelViewModel_, VerticalListModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether models(...) has been called. An empty list counts as set, but never
   * calling the setter makes addTo throw.
   */
  public final BitSet modelsSetFlags = new BitSet(1);
  /**
   * Child models handed to the view on bind. The field is null only before the setter runs or
   * after reset.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models;

  /**
   * Registers with the controller and runs debug validation first, and only then checks the
   * required list, so the exception comes after those two calls.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!modelsSetFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Returning true asks Epoxy to save and restore this view's state as it is recycled.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Creates the view from the parent's context. MATCH_PARENT width with WRAP_CONTENT height makes
   * the list span the row and grow with its content.
   */
  @Override
  public VerticalListModelView buildView(ViewGroup parent) {
    VerticalListModelView v = new VerticalListModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Calls the bind listener, if any, after binding, then fails if the model was mutated during the
   * bind.
   */
  @Override
  public void handlePostBind(final VerticalListModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Fails if the model was mutated between being added to the controller and this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VerticalListModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Always throws, because the view is created in code and a layout resource cannot apply.
   */
  @Override
  public VerticalListModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Rejects null even though the parameter is annotated, sets bit 0, and calls onMutation before
   * the write, so a change made after the model was added is caught.
   */
  @Override
  public VerticalListModelViewModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    modelsSetFlags.set(0);
    onMutation();
    this.models = models;
    return this;
  }

  /**
   * Each listener setter calls onMutation before storing its value. Passing null clears the
   * listener.
   */
  @Override
  public VerticalListModelViewModel_ onBind(
      OnModelBoundListener<VerticalListModelViewModel_, VerticalListModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VerticalListModelViewModel_ onUnbind(
      OnModelUnboundListener<VerticalListModelViewModel_, VerticalListModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VerticalListModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VerticalListModelViewModel_, VerticalListModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VerticalListModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VerticalListModelViewModel_, VerticalListModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears listeners, the set flag and the list so the instance can be reused, then delegates to
   * super.reset for the base state.
   */
  @Override
  public VerticalListModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    modelsSetFlags.clear();
    models = null;
    super.reset();
    return this;
  }

  /**
   * The base unbind runs before the unbind listener. The visibility handlers are ordered the other
   * way, with the listener first.
   */
  @Override
  public void unbind(VerticalListModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Full bind, which always pushes the current list into the view.
   */
  @Override
  public void bind(VerticalListModelView object) {
    super.bind(object);
    object.setModels(models);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Forwards to the listener first, then to the base handler.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VerticalListModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VerticalListModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VerticalListModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public VerticalListModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VerticalListModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VerticalListModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Partial rebind. If the previous model is some other kind, it falls back to a full bind.
   * Otherwise setModels is called only when the lists differ by equals, so a new list holding
   * equal models in the same order skips the call.
   */
  @Override
  public void bind(VerticalListModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof VerticalListModelViewModel_)) {
      bind(object);
      return;
    }
    VerticalListModelViewModel_ that = (VerticalListModelViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: null against null counts as equal, and null against a list counts as
    // different.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
  }

  /**
   * Returns the stored list itself, or null before models(...) is called or after reset.
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  /**
   * Takes every span, so the row is always full width. For example, getSpanSize(3, 5, 10) returns
   * 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Listeners count only by whether they are set, so swapping one non-null listener for another
   * leaves two models equal. The list is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VerticalListModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VerticalListModelViewModel_ that = (VerticalListModelViewModel_) o;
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
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals. Each listener adds 1 or 0, and the list adds its own hash, each folded in with
   * a factor of 31. With only onBind set and models null, the result is
   * ((((s*31+1)*31)*31)*31)*31, where s is super.hashCode().
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (models != null ? models.hashCode() : 0);
    return _result;
  }

  /**
   * Prints the list and then the base model's own string.
   */
  @Override
  public String toString() {
    return "VerticalListModelViewModel_{"
        + "models_List=" + models
        + "}"
        + super.toString();
  }

  /**
   * The id overloads delegate to EpoxyModel and return this class type so chaining keeps the
   * concrete type.
   */
  @Override
  public VerticalListModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VerticalListModelViewModel_ id(
      @Nullable Number... _epoxyIdHashCodeSeed) {
    super.id(_epoxyIdHashCodeSeed);
    return this;
  }

  @Override
  public VerticalListModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VerticalListModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VerticalListModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public VerticalListModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
