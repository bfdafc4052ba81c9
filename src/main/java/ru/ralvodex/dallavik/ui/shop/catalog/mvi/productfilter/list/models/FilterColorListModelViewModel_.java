/*
 * Holds the data for one FilterColorListModelView row in an Epoxy list and applies it to the view.
 * The chained setters store a title, a list of child models and a spacing dimension resource, and
 * each calls onMutation before it writes. requiredFlags records which required values were given,
 * and addTo checks those flags when the model joins a controller. buildView creates the view in
 * code, and bind copies the fields onto it, updating only the changed fields when a previous model
 * of this type is passed. equals and hashCode compare the same fields, so the list can tell when a
 * row changed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

public class FilterColorListModelViewModel_ extends EpoxyModel<FilterColorListModelView> implements GeneratedModel<FilterColorListModelView>, FilterColorListModelViewModelBuilder {
  /**
   * Optional callbacks. Each setter stores one and calls onMutation, equals and hashCode look only
   * at whether each is set, and reset clears all four.
   */
  public OnModelBoundListener<FilterColorListModelViewModel_, FilterColorListModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<FilterColorListModelViewModel_, FilterColorListModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<FilterColorListModelViewModel_, FilterColorListModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<FilterColorListModelViewModel_, FilterColorListModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @NotNull
  public String title;

  @NotNull
  public List<? extends EpoxyModel<?>> models;

  @Override
  public FilterColorListModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ id(@Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views are built in code by buildView, so any layout resource is refused outright instead of
    // being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * <p>Required</p>
   */
  @NotNull
  public List<? extends EpoxyModel<?>> models() {
    return models;
  }

  /**
   * <p>Required</p>
   */
  @Override
  public FilterColorListModelViewModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
    // Null is rejected before the required flag is set, so a failed call leaves the model still
    // marked as missing its models.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // Bit 2 marks models as supplied, and addTo throws if it is still clear. onMutation runs
    // before the field changes, so a model already added to a controller can object to the edit.
    this.requiredFlags.set(2);
    onMutation();
    this.models = models;
    return this;
  }

  /**
   * <p>Required</p>
   */
  @NotNull
  public String title() {
    return title;
  }

  /**
   * <p>Required</p>
   */
  @Override
  public FilterColorListModelViewModel_ title(@NotNull String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Bit 1 marks the title as supplied, and addTo checks it first.
    this.requiredFlags.set(1);
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Optional value. 0 means no dimension resource was chosen, and it is also the value reset
   * restores.
   */
  @DimenRes
  public int itemSpacingRes = 0;
  /**
   * Sized for three bits, though only bits 1 and 2 are set and read in this class, for title and
   * models.
   */
  public final BitSet requiredFlags = new BitSet(3);
  @DimenRes
  public int itemSpacingRes() {
    return itemSpacingRes;
  }

  @Override
  public FilterColorListModelViewModel_ itemSpacingRes(@DimenRes int itemSpacingRes) {
    // No required flag is set here, since itemSpacingRes has a default and addTo does not check
    // it.
    onMutation();
    this.itemSpacingRes = itemSpacingRes;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model, and addWithDebugValidation records its state for the later
    // bind checks. Only after that are the required values tested, so a model missing its title or
    // models throws IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!requiredFlags.get(2)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  @Override
  public FilterColorListModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterColorListModelView buildView(ViewGroup parent) {
    // Each view gets the parent's context, MATCH_PARENT width and WRAP_CONTENT height, so the row
    // fills the list's width and is as tall as its content.
    FilterColorListModelView v = new FilterColorListModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FilterColorListModelView object,
      final int position) {
    // Throws if any field changed after addTo, measured against the state recorded by
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterColorListModelView object, int position) {
    // The bind listener runs first and the state is checked afterwards, so a listener that edits
    // this model causes an exception.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FilterColorListModelViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ onBind(
      OnModelBoundListener<FilterColorListModelViewModel_, FilterColorListModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ onUnbind(
      OnModelUnboundListener<FilterColorListModelViewModel_, FilterColorListModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterColorListModelViewModel_, FilterColorListModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterColorListModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterColorListModelViewModel_, FilterColorListModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilterColorListModelView view) {
    // The user callback hears about the visibility change before the base class handles the same
    // event.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FilterColorListModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public FilterColorListModelViewModel_ reset() {
    // Returns the model to its empty state by clearing the listeners, flags, spacing and both
    // required values, so title and models must be set again before addTo succeeds.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.requiredFlags.clear();
    itemSpacingRes = 0;
    this.title = null;
    this.models = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(FilterColorListModelView object) {
    super.unbind(object);
    // Base unbind runs before the user callback, the reverse of the bind path, where the listener
    // fires after the fields are set.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }

  }

  @Override
  public void bind(final FilterColorListModelView object) {
    super.bind(object)
    ;
    // A full bind always pushes all three fields, whatever the view currently shows.
    object.setItemSpacingRes(itemSpacingRes);
    object.setTitle(title);
    object.setModels(models);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(final FilterColorListModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so every field is set.
    if (!(previousModel instanceof FilterColorListModelViewModel_)) {
      bind(object);
      return;
    }
    FilterColorListModelViewModel_ that = (FilterColorListModelViewModel_)previousModel;
    super.bind(object);

    // Example: if only the title differs from the previous model, only setTitle runs, and the view
    // keeps its spacing and models.
    if (itemSpacingRes != that.itemSpacingRes) {
      object.setItemSpacingRes(itemSpacingRes);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    // models is set when the lists are unequal or when exactly one of them is null. When both are
    // null the view is left untouched.
    if ((models != null && !models.equals(that.models)) || (models == null) != (that.models == null)) {
      object.setModels(models);
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid the row takes a full line. With 4 spans, for
    // example, it returns 4.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FilterColorListModelViewModel_)) {
      return false;
    }
    // The base comparison runs first. Listeners are then compared only by presence, so two models
    // holding different non-null callbacks still count as equal.
    if (!super.equals(o)) {
      return false;
    }
    FilterColorListModelViewModel_ that = (FilterColorListModelViewModel_) o;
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
    if (itemSpacingRes != that.itemSpacingRes) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, then spacing, title and models follow, each step
    // multiplying by 31. For example, with only onBind set, the first listener step gives
    // 31*base+1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + itemSpacingRes;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base class text is appended after the closing
    // brace.
    return "FilterColorListModelViewModel_{" +
        "itemSpacingRes_Int=" + itemSpacingRes +
        ", title_String=" + title +
        ", models_List=" + models +
        "}" +
        super.toString();
  }
}
