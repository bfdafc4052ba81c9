/*
 * An Epoxy model for one error item in a RecyclerView list, holding a required title and
 * description, an optional click listener and four optional lifecycle listeners. Callers chain the
 * setters, and each setter calls onMutation so the base class can catch a change made after the
 * model was handed to a controller. addTo rejects the model if title or description was never set.
 * buildView creates the view in code, bind pushes all three values into it, and the two-argument
 * bind pushes only the values that differ from the previously bound model. equals and hashCode
 * compare text by value but listeners only by presence, and Epoxy's diffing relies on them.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.list.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShowcaseErrorModelViewModel_ extends EpoxyModel<ShowcaseErrorModelView>
    implements GeneratedModel<ShowcaseErrorModelView>, ShowcaseErrorModelViewModelBuilder {
  /**
   * Optional callbacks fired from handlePostBind, unbind, onVisibilityStateChanged and
   * onVisibilityChanged. Only whether each one is null counts in equals and hashCode.
   */
  public OnModelBoundListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> onBindListener;
  public OnModelUnboundListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> onUnbindListener;
  public OnModelVisibilityStateChangedListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> onVisibilityStateListener;
  public OnModelVisibilityChangedListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> onVisibilityListener;

  // Bit 0: title set, bit 1: description set
  public final BitSet setAttributes = new BitSet(3);

  /**
   * Null after construction or reset() until title(...) is called, and addTo rejects a model in
   * that state.
   */
  @NotNull
  public CharSequence title;

  /**
   * Like title: null until description(...) is called, which addTo checks through bit 1.
   */
  @NotNull
  public CharSequence description;

  /**
   * Holds either a listener passed as is or a wrapped model click listener. It is compared by
   * presence only, so replacing one non-null listener with another does not make two models
   * unequal.
   */
  @Nullable
  public View.OnClickListener clickListener = null;


  @Override
  public void addTo(EpoxyController controller) {
    // The required checks come after the base class and the debug validation have run, so a
    // missing value throws while the controller is adding this model.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 0 is set only by title(...). A model built with only description("x") fails here with
    // the setTitle message.
    if (!setAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
    if (!setAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShowcaseErrorModelViewModel_)) {
      return false;
    }
    // Base-class state is compared first, and a mismatch there ends the comparison before any
    // field here is read.
    if (!super.equals(o)) {
      return false;
    }
    ShowcaseErrorModelViewModel_ that = (ShowcaseErrorModelViewModel_) o;
    // Listeners count only as null versus non-null. Two models with different non-null bind
    // listeners compare equal, so changing only a listener does not mark the item as changed.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateListener == null) != (that.onVisibilityStateListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    // Text uses the CharSequence's own equals, so a String compares by content and other
    // CharSequence types compare as their class defines.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence test in equals. For example, with only
    // onBindListener set, this step gives 31 × base hash + 1.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ShowcaseErrorModelViewModel_{");
    // The lifecycle listeners are left out. The base-class text is appended after the closing
    // brace.
    builder.append("title_CharSequence=").append(title);
    builder.append(", ");
    builder.append("description_CharSequence=").append(description);
    builder.append(", ");
    builder.append("clickListener_OnClickListener=").append(clickListener);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public ShowcaseErrorModelView buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource. Its width fills the
    // parent and its height wraps the content.
    ShowcaseErrorModelView v = new ShowcaseErrorModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes the full span. In a grid of 3 spans it returns 3 and fills a whole
    // row.
    return totalSpanCount;
  }

  @Override
  public ShowcaseErrorModelViewModel_ description(@NotNull CharSequence description) {
    // Null is rejected at runtime as well as by annotation, so a set bit always means a non-null
    // description.
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    this.setAttributes.set(1);
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public void handlePostBind(final ShowcaseErrorModelView object, int position) {
    // The bind listener runs before the check, so a change the listener itself makes to the model
    // is still reported.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ShowcaseErrorModelView object,
      final int position) {
    // The position is passed only so the error can say which item was changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ShowcaseErrorModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Always throws, because buildView creates the view in code and nothing is inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ShowcaseErrorModelViewModel_ onBind(
      OnModelBoundListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener) {
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ onUnbind(
      OnModelUnboundListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ reset() {
    // The set bits are cleared as well, so after reset addTo fails until title and description are
    // set again.
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateListener = null;
    onVisibilityListener = null;
    setAttributes.clear();
    title = null;
    description = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ title(@NotNull CharSequence title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.setAttributes.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void unbind(ShowcaseErrorModelView object) {
    // The unbind listener runs first. Then the click listener is removed so a recycled view stops
    // calling this model's listener.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public void bind(final ShowcaseErrorModelView object) {
    // Sets the click listener, then the title, then the description. Every value is pushed, unlike
    // in the two-argument bind.
    super.bind(object);
    object.setClickListener(clickListener);
    object.setTitle(title);
    object.setDescription(description);
  }

  @Override
  public ShowcaseErrorModelViewModel_ clickListener(
      @Nullable OnModelClickListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener) {
    onMutation();
    // Null clears the stored listener. Otherwise the model listener is wrapped so it can sit in
    // the View.OnClickListener field.
    if (listener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ShowcaseErrorModelView object) {
    // This model's listener gets the event before the base class does.
    if (onVisibilityListener != null) {
      onVisibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ShowcaseErrorModelView object) {
    if (onVisibilityStateListener != null) {
      onVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ShowcaseErrorModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public ShowcaseErrorModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Replaces any wrapped listener set through the other overload, with no wrapping.
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Read-only accessor. It returns null until the description setter has run.
   */
  @NotNull
  public CharSequence description() {
    return description;
  }

  @Override
  public ShowcaseErrorModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener) {
    onMutation();
    this.onVisibilityListener = listener;
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ShowcaseErrorModelViewModel_, ShowcaseErrorModelView> listener) {
    onMutation();
    this.onVisibilityStateListener = listener;
    return this;
  }

  @NotNull
  public CharSequence title() {
    return title;
  }

  @Override
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public void bind(final ShowcaseErrorModelView object, EpoxyModel previousModel) {
    // For a different model type, the view is fully bound.
    if (!(previousModel instanceof ShowcaseErrorModelViewModel_)) {
      bind(object);
      return;
    }
    ShowcaseErrorModelViewModel_ that = (ShowcaseErrorModelViewModel_) previousModel;
    super.bind(object);
    // Mirrors equals: the listener is pushed only when it goes from absent to present or back.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // For example, if the previous title and the new title are both "Error", setTitle is skipped,
    // and only a changed description reaches the view.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      object.setDescription(description);
    }
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ShowcaseErrorModelViewModel_ id(long id) {
    // Each id overload hands the key to the base class and returns this, so the chain keeps the
    // concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ShowcaseErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Always throws for the same reason as layout(int): there is no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
