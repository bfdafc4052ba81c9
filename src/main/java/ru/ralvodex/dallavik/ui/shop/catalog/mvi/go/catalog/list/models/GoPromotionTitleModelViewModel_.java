/*
 * Describes a title row shown by a GoPromotionTitleModelView, carrying a single required string.
 * Callers set title, an id and any listeners through the chained setters, then add the model to an
 * EpoxyController, where addTo rejects it if title was never set. buildView creates the view in
 * code, and bind, or the overload that compares with the previously bound model, passes the title
 * to setTitle. equals and hashCode cover the title and the presence of each listener. The pre- and
 * post-bind hooks check that the model was not changed after being added.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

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

public class GoPromotionTitleModelViewModel_ extends EpoxyModel<GoPromotionTitleModelView> implements GeneratedModel<GoPromotionTitleModelView>, GoPromotionTitleModelViewModelBuilder {
  /**
   * Optional callbacks that stay null until set. Each is called only from its matching lifecycle
   * method and counts in equals and hashCode only as set or unset.
   */
  public OnModelBoundListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that title was set; addTo checks it and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Null only before title is first called or after reset, because title itself refuses null.
   */
  @NotNull
  public String title_String;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run first, and only then is a missing title reported as
    // IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GoPromotionTitleModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoPromotionTitleModelViewModel_ that = (GoPromotionTitleModelViewModel_) o;
    // Different non-null listeners compare equal here, since only null versus non-null is checked.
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
    // Titles are compared by String content, so two separate "Sale" strings are equal.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, which keeps hashes consistent with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoPromotionTitleModelViewModel_{" +
        "title_String=" + title_String +
        "}" + super.toString();
  }

  @Override
  public GoPromotionTitleModelView buildView(ViewGroup parent) {
    GoPromotionTitleModelView v = new GoPromotionTitleModelView(parent.getContext());
    // Both dimensions wrap the content, though getSpanSize still gives the title the whole grid
    // row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Views here are built in code, so asking for a layout resource fails.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public void handlePostBind(GoPromotionTitleModelView object, int position) {
    // The bound listener fires first and the state check follows, so edits made by the listener
    // are reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final GoPromotionTitleModelView object,
      final int position) {
    // Reports edits made between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public GoPromotionTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is refused for the same reason that getDefaultLayout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoPromotionTitleModelViewModel_ onBind(
      OnModelBoundListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener) {
    // Lets the base class catch this change if the model was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoPromotionTitleModelViewModel_, GoPromotionTitleModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ reset() {
    // Clears the listeners, the title and the assigned bit, so title must be set again before the
    // model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_String = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(GoPromotionTitleModelView object) {
    // The base unbind runs before the unbound listener.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(GoPromotionTitleModelView object) {
    super.bind(object);
    // Passes the stored title to the view on every full bind.
    object.setTitle(title_String);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoPromotionTitleModelView object) {
    // The listener is told before the base class handles the change.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoPromotionTitleModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GoPromotionTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GoPromotionTitleModelViewModel_ title(@NotNull String title) {
    // Null is rejected before any state changes, so the bit and the old title stay as they were.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Marks the required attribute as set, then flags the mutation, then stores the value.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  @NotNull
  public String title() {
    return title_String;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes every span: with 2 columns this returns 2, so the title fills its row.
    return spanCount;
  }

  @Override
  public void bind(GoPromotionTitleModelView view, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so a full bind
    // runs.
    if (!(previousModel instanceof GoPromotionTitleModelViewModel_)) {
      bind(view);
      return;
    }
    GoPromotionTitleModelViewModel_ that = (GoPromotionTitleModelViewModel_) previousModel;
    super.bind(view);
    // setTitle is skipped when the title is unchanged, for example "Sale" rebinding over "Sale"; a
    // different title is passed on.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      view.setTitle(title_String);
    }
  }

  @Override
  public int getViewType() {
    // A fixed 0 instead of a layout id, as this model has no layout resource.
    return 0;
  }
}
