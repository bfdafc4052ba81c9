/*
 * Describes one full-width list row for an Epoxy list, holding a title, a description, an expanded
 * flag and a click listener, and pushes them onto an AdvantageTitleModelView. Callers chain the
 * builder setters, each of which calls onMutation before changing state, and then add the model to
 * an EpoxyController. Between being added and being bound the model must not change, and
 * handlePreBind and handlePostBind check this. The one-argument bind copies every attribute onto
 * the view, while the two-argument bind compares against the previous model and touches only
 * attributes that differ.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

public class AdvantageTitleModelViewModel_ extends EpoxyModel<AdvantageTitleModelView> implements GeneratedModel<AdvantageTitleModelView>, AdvantageTitleModelViewModelBuilder {
  public OnModelBoundListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> boundListener;
  public OnModelUnboundListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> unboundListener;
  public OnModelVisibilityStateChangedListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> visibilityListener;
  public boolean expanded_Boolean = false;
  /**
   * Holds a plain CharSequence, a string resource with format args, or a plural resource with
   * quantity and args, and is turned into text only at bind time using the view's Context.
   */
  public StringAttributeData titleText_StringAttributeData = new StringAttributeData(null);
  public StringAttributeData descriptionText_StringAttributeData = new StringAttributeData(null);
  /**
   * Stored as a plain View.OnClickListener; the overload that takes a model-aware listener wraps
   * it before storing it here.
   */
  @Nullable
  public View.OnClickListener expandedClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then addWithDebugValidation records this model's state so the later
    // validateStateHasNotChangedSinceAdded checks have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdvantageTitleModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdvantageTitleModelViewModel_ that = (AdvantageTitleModelViewModel_) o;
    // Listeners are compared only as present or absent, so replacing one non-null listener with
    // another leaves the two models equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (expanded_Boolean != that.expanded_Boolean) {
      return false;
    }
    // Text attributes are compared by value through StringAttributeData.equals, so two models with
    // the same resource id and format args are equal even if they are different instances.
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      return false;
    }
    if (descriptionText_StringAttributeData != null ? !descriptionText_StringAttributeData.equals(that.descriptionText_StringAttributeData) : that.descriptionText_StringAttributeData != null) {
      return false;
    }
    if ((expandedClickListener_OnClickListener == null) != (that.expandedClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models always hash alike.
    // For example, with base hash h and only boundListener set, this step gives 31*h+1.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (expanded_Boolean ? 1 : 0);
    result = 31 * result + (titleText_StringAttributeData != null ? titleText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (descriptionText_StringAttributeData != null ? descriptionText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (expandedClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdvantageTitleModelViewModel_{"
        + "isExpanded_Boolean=" + expanded_Boolean
        + ", titleText_StringAttributeData=" + titleText_StringAttributeData
        + ", descriptionText_StringAttributeData=" + descriptionText_StringAttributeData
        + ", expandedClickListener_OnClickListener=" + expandedClickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public AdvantageTitleModelView buildView(ViewGroup parent) {
    // The view is built in code, with MATCH_PARENT width and WRAP_CONTENT height, so the row spans
    // the list and grows with its text.
    AdvantageTitleModelView v = new AdvantageTitleModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public AdvantageTitleModelViewModel_ descriptionTextQuantityRes(
      @PluralsRes int pluralRes, int quantity, Object... formatArgs) {
    // onMutation runs before every change so the base class can reject edits made after the model
    // was added to a controller.
    onMutation();
    // The quantity selects the plural form, for example one form for 1 and another for 5, and
    // formatArgs fill its placeholders when the text is resolved at bind.
    descriptionText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void handlePostBind(final AdvantageTitleModelView object, int position) {
    // The bound listener runs before validation, so a listener that changes the model during bind
    // is caught by the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdvantageTitleModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AdvantageTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ isExpanded(boolean isExpanded) {
    onMutation();
    this.expanded_Boolean = isExpanded;
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Layout resources cannot be used because buildView creates the view directly;
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AdvantageTitleModelViewModel_ onBind(
      OnModelBoundListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ reset() {
    // Restores the same defaults as the field initializers, using fresh StringAttributeData
    // instances, before the base state is reset.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    expanded_Boolean = false;
    titleText_StringAttributeData = new StringAttributeData(null);
    descriptionText_StringAttributeData = new StringAttributeData(null);
    expandedClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ titleTextQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    titleText_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(AdvantageTitleModelView object) {
    super.unbind(object);
    // The unbind listener is told first, then the click listener is removed so a recycled view
    // does not keep this model's handler.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setExpandedClickListener(null);
  }

  @Override
  public void bind(AdvantageTitleModelView object) {
    super.bind(object);
    // Text is resolved against the view's own Context, so resource and plural strings follow that
    // view's configuration.
    object.setExpandedClickListener(expandedClickListener_OnClickListener);
    object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    object.setDescriptionText(descriptionText_StringAttributeData.toString(object.getContext()));
    object.setIsExpanded(expanded_Boolean);
  }

  @Override
  public AdvantageTitleModelViewModel_ expandedClickListener(
      @Nullable OnModelClickListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> listener) {
    onMutation();
    // Null clears the listener; otherwise WrappedEpoxyModelClickListener adapts a plain view click
    // into a call that carries this model and its view.
    if (listener == null) {
      this.expandedClickListener_OnClickListener = null;
    } else {
      this.expandedClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdvantageTitleModelView object) {
    // The caller's visibility listener is notified before the base class handles the same event;
    // onVisibilityStateChanged follows the same order.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdvantageTitleModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdvantageTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ descriptionText(@androidx.annotation.Nullable CharSequence descriptionText) {
    onMutation();
    descriptionText_StringAttributeData.setValue(descriptionText);
    return this;
  }

  public boolean isExpanded() {
    return expanded_Boolean;
  }

  @Override
  public AdvantageTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ titleText(@androidx.annotation.Nullable CharSequence titleText) {
    onMutation();
    titleText_StringAttributeData.setValue(titleText);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ descriptionText(@StringRes int stringRes) {
    onMutation();
    descriptionText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ expandedClickListener(
      @Nullable View.OnClickListener expandedClickListener) {
    onMutation();
    this.expandedClickListener_OnClickListener = expandedClickListener;
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvantageTitleModelViewModel_, AdvantageTitleModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ titleText(@StringRes int stringRes) {
    onMutation();
    titleText_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public void bind(AdvantageTitleModelView object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so a full bind is
    // done instead.
    if (!(previousModel instanceof AdvantageTitleModelViewModel_)) {
      bind(object);
      return;
    }
    AdvantageTitleModelViewModel_ that = (AdvantageTitleModelViewModel_) previousModel;
    super.bind(object);
    // The listener is reapplied only when its presence changes, matching how equals treats
    // listeners.
    if ((expandedClickListener_OnClickListener == null) != (that.expandedClickListener_OnClickListener == null)) {
      object.setExpandedClickListener(expandedClickListener_OnClickListener);
    }
    // Text is resolved and set again only when the attribute data differ; the same resource id
    // with the same args skips the view update.
    if (titleText_StringAttributeData != null ? !titleText_StringAttributeData.equals(that.titleText_StringAttributeData) : that.titleText_StringAttributeData != null) {
      object.setTitleText(titleText_StringAttributeData.toString(object.getContext()));
    }
    if (descriptionText_StringAttributeData != null ? !descriptionText_StringAttributeData.equals(that.descriptionText_StringAttributeData) : that.descriptionText_StringAttributeData != null) {
      object.setDescriptionText(descriptionText_StringAttributeData.toString(object.getContext()));
    }
    // Only a changed flag is pushed, which avoids calling setIsExpanded when nothing moved.
    if (expanded_Boolean != that.expanded_Boolean) {
      object.setIsExpanded(expanded_Boolean);
    }
  }

  @Override
  public AdvantageTitleModelViewModel_ descriptionText(@StringRes int stringRes,
      Object... formatArgs) {
    onMutation();
    descriptionText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Nullable
  public View.OnClickListener expandedClickListener() {
    return expandedClickListener_OnClickListener;
  }

  @Override
  public AdvantageTitleModelViewModel_ titleText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    titleText_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  /**
   * Each id overload delegates to the base class and returns this model so calls can keep
   * chaining.
   */
  @Override
  public AdvantageTitleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence id1, @androidx.annotation.Nullable CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public AdvantageTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Needs a Context because a resource or plural value can only become text through one; a plain
   * CharSequence is returned as set.
   */
  @androidx.annotation.Nullable
  public CharSequence getDescriptionText(Context context) {
    return descriptionText_StringAttributeData.toString(context);
  }

  /**
   * Always takes the whole span count, so in a grid this row fills one full line.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitleText(Context context) {
    return titleText_StringAttributeData.toString(context);
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
