/*
 * Epoxy model for one replacement-option row. It builds a ReplacementOptionItemView in code, with
 * no layout resource, and feeds it name, checkedLayout and clickListener. The setters call
 * onMutation and return this, which allows chaining. addTo refuses a model whose click listener
 * was never set. When binding over a previous model of the same class, only the changed values
 * reach the view. equals and hashCode use the values plus only the presence of the four callbacks,
 * which is what Epoxy's diff compares. reset returns every field to its defaults.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.list;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class ReplacementOptionItemViewModel_ extends EpoxyModel<ReplacementOptionItemView> implements GeneratedModel<ReplacementOptionItemView>, ReplacementOptionItemViewModelBuilder {
  /**
   * For the four optional callbacks, only whether each is null affects equals and hashCode, never
   * which listener it is.
   */
  public OnModelBoundListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Marks which attributes were assigned. Only index 2, for clickListener, is ever set or read:
   * clickListener sets it, addTo checks it, and reset clears it.
   */
  public final BitSet assignedAttributes_generatedModel = new BitSet(3);

  @Nullable
  public String name;

  public boolean checkedLayout;

  /**
   * Stays null until clickListener is called. The setter rejects null, but reset puts null back.
   */
  @NotNull
  public KeyedClickListener clickListener;

  /**
   * Sets the same defaults that reset restores: no name and an unchecked layout.
   */
  public ReplacementOptionItemViewModel_() {
    super();
    name = null;
    checkedLayout = false;
  }

  @Override
  public ReplacementOptionItemView buildView(ViewGroup parent) {
    // The view uses the parent's context and fills the parent's width, which fits getSpanSize
    // always taking every column.
    ReplacementOptionItemView v = new ReplacementOptionItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after the model is added, so a missing click listener
    // throws IllegalStateException during controller setup rather than later during binding.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_generatedModel.get(2)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ReplacementOptionItemView object,
      final int position) {
    // Fails if a setter ran after addTo, because Epoxy's diff would otherwise be comparing stale
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final ReplacementOptionItemView object) {
    super.bind(object);
    // A full bind pushes all three values, with no comparison against earlier state.
    object.setName(name);
    object.setCheckedLayout(checkedLayout);
    object.setClickListener(clickListener);
  }

  @Override
  public void bind(final ReplacementOptionItemView object, EpoxyModel<?> previousModel) {
    // Without a previous model of this class there is nothing to compare against, so the call
    // falls back to a full bind.
    if (!(previousModel instanceof ReplacementOptionItemViewModel_)) {
      bind(object);
      return;
    }
    ReplacementOptionItemViewModel_ that = (ReplacementOptionItemViewModel_) previousModel;
    super.bind(object);

    // Only changed values reach the view. For example, with the same name "A" and checkedLayout
    // switching from false to true, only setCheckedLayout is called.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }

    if (checkedLayout != that.checkedLayout) {
      object.setCheckedLayout(checkedLayout);
    }

    // The listener is reapplied only when equals says it differs, so this depends on how
    // KeyedClickListener defines equality.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(final ReplacementOptionItemView object, int position) {
    // The user callback runs after the values are applied. The check that follows catches the
    // callback or the bind changing the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ReplacementOptionItemView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // clear is called last, after the unbind callback, so the callback still sees the view with
    // its bound state before it is reset for reuse.
    object.clear();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ReplacementOptionItemView object) {
    // For both visibility hooks, the user callback runs before the superclass handling.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ReplacementOptionItemView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReplacementOptionItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReplacementOptionItemViewModel_ that = (ReplacementOptionItemViewModel_) o;
    // Callbacks count only by presence. Replacing one non-null listener with another leaves the
    // models equal, so Epoxy does not rebind for that change alone.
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
    // name and clickListener are compared null-safely and checkedLayout by value, matching the
    // checks in the diff bind.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (checkedLayout != that.checkedLayout) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one field's contribution, with callbacks counting as 1
    // or 0 and checkedLayout as 1 or 0. This keeps hashCode consistent with equals, so equal
    // models hash alike.
    int _result = super.hashCode();
    _result = 31 * _result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (name != null ? name.hashCode() : 0);
    _result = 31 * _result + (checkedLayout ? 1 : 0);
    _result = 31 * _result + (clickListener != null ? clickListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "ReplacementOptionItemViewModel_{" +
        "name_String=" + name +
        ", checkedLayout_Boolean=" + checkedLayout +
        ", clickListener_KeyedClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public ReplacementOptionItemViewModel_ reset() {
    // Clearing the BitSet means clickListener must be set again before the next addTo, or that
    // call throws.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_generatedModel.clear();
    name = null;
    checkedLayout = false;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ name(@Nullable String name) {
    // onMutation runs before the field is written, which lets Epoxy detect changes made to a model
    // that has already been added.
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ checkedLayout(boolean checkedLayout) {
    onMutation();
    this.checkedLayout = checkedLayout;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
    // A null listener is rejected at once with IllegalArgumentException, and the assigned bit is
    // not set.
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    assignedAttributes_generatedModel.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView, so layout resources cannot be used. getDefaultLayout refuses
    // in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ReplacementOptionItemViewModel_ hide() {
    // The hide and show overrides only narrow the return type to this class so chaining keeps
    // working.
    super.hide();
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * These accessors return the stored fields as they are, and clickListener may be null before it
   * is set or after reset.
   */
  public boolean checkedLayout() {
    return checkedLayout;
  }

  @Nullable
  public String name() {
    return name;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ReplacementOptionItemViewModel_ onBind(
      OnModelBoundListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> listener) {
    // Replacing a callback also counts as a mutation, since callback presence is part of equals.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ onUnbind(
      OnModelUnboundListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ReplacementOptionItemViewModel_, ReplacementOptionItemView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeyParts) {
    super.id(key, otherKeyParts);
    return this;
  }

  @Override
  public ReplacementOptionItemViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every column. In a grid with 3 columns, the row spans all 3 at any position.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, because this model has no layout resource.
    return 0;
  }
}
