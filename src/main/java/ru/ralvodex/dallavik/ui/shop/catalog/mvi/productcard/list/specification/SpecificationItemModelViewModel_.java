/*
 * Epoxy model for one specification row that holds a title string and a content string and applies
 * them to a SpecificationItemModelView it builds in code rather than from a layout. Setters record
 * the values and mark them in assignedFields, and addTo refuses the model unless both were set.
 * Bind then pushes the strings into the view, diffing against the previous model when there is
 * one. Listener fields are called around binding, unbinding and visibility changes. Equals and
 * hashCode cover the strings and which listeners are present, which Epoxy uses to decide whether a
 * row must rebind.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.list.specification;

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

public class SpecificationItemModelViewModel_ extends EpoxyModel<SpecificationItemModelView>
    implements GeneratedModel<SpecificationItemModelView>,
    SpecificationItemModelViewModelBuilder {

  /**
   * Bit 0 is set once title is given and bit 1 once content is given; addTo checks both, and reset
   * clears them.
   */
  public final BitSet assignedFields = new BitSet(2);

  public OnModelBoundListener<SpecificationItemModelViewModel_, SpecificationItemModelView> onBindListener;

  public OnModelUnboundListener<SpecificationItemModelViewModel_, SpecificationItemModelView> onUnbindListener;

  public OnModelVisibilityStateChangedListener<SpecificationItemModelViewModel_, SpecificationItemModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<SpecificationItemModelViewModel_, SpecificationItemModelView> visibilityListener;

  /**
   * Null until title(...) is called, despite the annotation; the setter rejects null, so only
   * reset or a fresh model leaves it null.
   */
  @NotNull
  public String title;

  @NotNull
  public String content;

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view is built in buildView, so there is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-value checks come after the add. Content is checked before title, so a model
    // with neither value set reports the content message.
    addWithDebugValidation(controller);
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for setContent");
    }
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public void bind(SpecificationItemModelView object) {
    // Plain bind sets both strings on every call; it is used for a first bind or when the previous
    // model is another type.
    super.bind(object);
    object.setContent(content);
    object.setTitle(title);
  }

  @Override
  public void bind(SpecificationItemModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof SpecificationItemModelViewModel_)) {
      bind(object);
      return;
    }
    SpecificationItemModelViewModel_ that = (SpecificationItemModelViewModel_) previousModel;
    super.bind(object);
    // Only setters whose value changed are called. For example, a previous title Weight with
    // content 2 kg against a new title Weight with content 3 kg calls setContent alone.
    if (content != null ? !content.equals(that.content) : that.content != null) {
      object.setContent(content);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
  }

  /**
   * Forwards the visible size and percentages to visibilityListener when one is set, then to
   * EpoxyModel.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SpecificationItemModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SpecificationItemModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpecificationItemModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpecificationItemModelViewModel_ that = (SpecificationItemModelViewModel_) o;
    // Listeners count only by whether they are present, not by identity, so swapping one listener
    // for another does not make two models unequal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals, which compares listeners by presence alone.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SpecificationItemModelViewModel_{"
        + "title_String=" + title
        + ", content_String=" + content
        + "}"
        + super.toString();
  }

  @Override
  public SpecificationItemModelView buildView(ViewGroup parent) {
    SpecificationItemModelView v = new SpecificationItemModelView(parent.getContext());
    // Rows take the full parent width and wrap their content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public SpecificationItemModelViewModel_ reset() {
    onBindListener = null;
    onUnbindListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    // Clearing assignedFields makes title and content required again before the next addTo.
    assignedFields.clear();
    title = null;
    content = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SpecificationItemModelView object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SpecificationItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is refused because this model always builds its view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SpecificationItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @NotNull
  public String title() {
    return title;
  }

  @Override
  public SpecificationItemModelViewModel_ title(@NotNull String title) {
    // The null check comes before marking the bit and calling onMutation, so a rejected value
    // leaves the model unchanged.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.assignedFields.set(0);
    // onMutation runs EpoxyModel's check against changing a model that was already added.
    onMutation();
    this.title = title;
    return this;
  }

  @NotNull
  public String content() {
    return content;
  }

  @Override
  public SpecificationItemModelViewModel_ content(@NotNull String content) {
    if (content == null) {
      throw new IllegalArgumentException("content cannot be null");
    }
    this.assignedFields.set(1);
    onMutation();
    this.content = content;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, SpecificationItemModelView view,
      final int position) {
    // Compares the model against its state when it was added, and fails with this message if a
    // setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SpecificationItemModelView object, int position) {
    // The bind listener runs before the check, so a listener that changes the model is caught by
    // the check below.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpecificationItemModelViewModel_ onBind(
      OnModelBoundListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener) {
    // Setting a listener counts as a change, since listener presence takes part in equals and
    // hashCode.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ onUnbind(
      OnModelUnboundListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpecificationItemModelViewModel_, SpecificationItemModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpecificationItemModelViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // A row spans every column: with a span count of 2 it returns 2.
    return spanCount;
  }

  @Override
  public int getViewType() {
    // A fixed view type is returned instead of one taken from a layout, since this model has none.
    return 0;
  }
}
