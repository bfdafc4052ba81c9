/*
 * Describes one full-width IconText2 row for an Epoxy list, carrying a single required
 * IconText2Model value. Callers set the value and any lifecycle listeners through chained setters
 * and add the model to an EpoxyController. Epoxy then builds the view in code and hands it the
 * value in bind. Each setter calls onMutation so Epoxy's validation can catch changes made after
 * adding. equals and hashCode compare the value by equals and the listeners only by presence,
 * which is what Epoxy's diffing sees.
 */
package ru.ralvodex.dallavik.ui.core.items;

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

public class IconText2Model_ extends EpoxyModel<IconText2> implements GeneratedModel<IconText2>, IconText2ModelBuilder {
  /**
   * Bit 0 records whether model(...) was called. addTo requires it, and reset clears it.
   */
  public final BitSet assignedFlags = new BitSet(1);
  @NotNull
  public IconText2Model model;

  public OnModelBoundListener<IconText2Model_, IconText2> onBindListener_EpoxyGeneratedModel;
  public OnModelUnboundListener<IconText2Model_, IconText2> onUnbindListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<IconText2Model_, IconText2> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<IconText2Model_, IconText2> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Runs after both add calls, so a model added without model(...) makes addTo throw.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setModel");
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is made in code by buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, IconText2 object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, IconText2 object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final IconText2 object,
      final int position) {
    // Throws if model(...) or a listener setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final IconText2 object, int position) {
    // The bound listener runs before the check, so a listener that changes this model triggers the
    // "changed during the bind call" error.
    if (onBindListener_EpoxyGeneratedModel != null) {
      onBindListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void bind(IconText2 object) {
    super.bind(object);
    // Always sets the value. The diffing bind below skips this call when the value is equal.
    object.setModel(model);
  }

  @Override
  public void bind(IconText2 object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared, so the full bind is used.
    if (!(previousModel instanceof IconText2Model_)) {
      bind(object);
      return;
    }
    IconText2Model_ that = (IconText2Model_) previousModel;
    super.bind(object);
    // Null-safe equals test: setModel is called only when the new value differs from the previous
    // one, so an equal value leaves the view untouched.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      object.setModel(model);
    }
  }

  @Override
  public void unbind(IconText2 object) {
    // Only the unbind listener runs here; the model value stays on the view until the next bind
    // replaces it.
    super.unbind(object);
    if (onUnbindListener_EpoxyGeneratedModel != null) {
      onUnbindListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public IconText2 buildView(ViewGroup parent) {
    // Creates the view in code with full parent width and wrap-content height.
    IconText2 v = new IconText2(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public IconText2Model_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IconText2Model_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IconText2Model_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public IconText2Model_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IconText2Model_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public IconText2Model_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public IconText2Model_ layout(@LayoutRes int layoutRes) {
    // Always throws, because the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public IconText2Model_ model(@NotNull IconText2Model model) {
    // Null is rejected here because addTo checks only the assigned bit, not the field.
    if (model == null) {
      throw new IllegalArgumentException("model cannot be null");
    }
    // bit 0 marks the required model as set, checked in addTo
    assignedFlags.set(0);
    onMutation();
    this.model = model;
    return this;
  }

  @NotNull public IconText2Model model() {
    return model;
  }

  @Override
  public IconText2Model_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public IconText2Model_ onBind(
      OnModelBoundListener<IconText2Model_, IconText2> listener) {
    onMutation();
    this.onBindListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IconText2Model_ onUnbind(
      OnModelUnboundListener<IconText2Model_, IconText2> listener) {
    onMutation();
    this.onUnbindListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IconText2Model_ onVisibilityChanged(
      OnModelVisibilityChangedListener<IconText2Model_, IconText2> listener) {
    onMutation();
    this.onVisibilityChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IconText2Model_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IconText2Model_, IconText2> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_EpoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IconText2Model_ show() {
    super.show();
    return this;
  }

  @Override
  public IconText2Model_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public IconText2Model_ hide() {
    super.hide();
    return this;
  }

  @Override
  public IconText2Model_ reset() {
    // Clears the listeners, the value and the assigned bit, so model(...) is required again before
    // the next addTo. The base reset runs last.
    onBindListener_EpoxyGeneratedModel = null;
    onUnbindListener_EpoxyGeneratedModel = null;
    onVisibilityStateChangedListener_EpoxyGeneratedModel = null;
    onVisibilityChangedListener_EpoxyGeneratedModel = null;
    assignedFlags.clear();
    model = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IconText2Model_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    IconText2Model_ that = (IconText2Model_) o;
    // Listeners match when both are null or both are non-null; their identity is not compared.
    if (((onBindListener_EpoxyGeneratedModel == null) != (that.onBindListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if (((onUnbindListener_EpoxyGeneratedModel == null) != (that.onUnbindListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if (((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    if (((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null))) {
      return false;
    }
    // The data value is compared with IconText2Model's own equals, so its equals decides whether
    // Epoxy sees the row as changed.
    if ((model != null ? !model.equals(that.model) : that.model != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener adds 1 or 0, and the value adds its own hash, or 0 when null.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (model != null ? model.hashCode() : 0);
    return _result;
  }

  @Override
  public int getViewType() {
    // Zero means no layout-based view type, so Epoxy assigns one from the model class.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the row fills a whole grid line.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    // Prints only the model value; listeners are left out.
    return "IconText2Model_{"
        + "model_IconText2Model=" + model
        + "}"
        + super.toString();
  }
}
