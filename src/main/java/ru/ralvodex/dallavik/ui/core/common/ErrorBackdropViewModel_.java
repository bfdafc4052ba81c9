/*
 * Holds the title, message and refresh-click state for an error backdrop row and pushes them onto
 * an ErrorBackdropView that is built in code for an Epoxy RecyclerView. A controller sets the
 * model up through the chained setters and then calls addTo. Each setter first calls onMutation,
 * so changes made after the model is added are caught. At bind time the text attributes are
 * resolved against the view's Context, and a bind against a previous model touches only the
 * attributes that differ. Listeners count in equals and hashCode only as present or absent.
 */
package ru.ralvodex.dallavik.ui.core.common;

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

/**
 * The bound view is ErrorBackdropView, created by buildView rather than from a layout resource;
 * for that reason both layout methods throw.
 */
public class ErrorBackdropViewModel_ extends EpoxyModel<ErrorBackdropView> implements GeneratedModel<ErrorBackdropView>, ErrorBackdropViewModelBuilder {
  /**
   * Optional callbacks; each is null until its setter runs and goes back to null in reset.
   */
  public OnModelBoundListener<ErrorBackdropViewModel_, ErrorBackdropView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ErrorBackdropViewModel_, ErrorBackdropView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ErrorBackdropViewModel_, ErrorBackdropView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ErrorBackdropViewModel_, ErrorBackdropView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Title and message start from a null default and hold a literal, a resource id or a plurals id
   * once a setter stores one.
   */
  public StringAttributeData title = new StringAttributeData(null);

  public StringAttributeData message = new StringAttributeData(null);

  /**
   * Holds either the caller's listener or a WrappedEpoxyModelClickListener around a model click
   * listener; null means the view gets no listener.
   */
  @Nullable
  public View.OnClickListener refreshButtonClickListener = null;

  public ErrorBackdropViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Ties the model to the controller and records its state at that moment;
    // validateStateHasNotChangedSinceAdded compares against this record later.
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout id to give, since buildView creates the view in code, so any request for
    // one fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorBackdropViewModel_)) return false;
    // The base comparison covers base model state such as the id before the fields of this class
    // are checked.
    if (!super.equals(o)) return false;
    ErrorBackdropViewModel_ that = (ErrorBackdropViewModel_) o;
    // Only whether a listener is present is compared. Two models that each hold a different
    // non-null listener are equal, so a fresh listener instance on each build does not count as a
    // change.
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
    // Text attributes compare through StringAttributeData.equals, which covers the stored value,
    // whether literal or resource plus arguments.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    if ((refreshButtonClickListener == null) != (that.refreshButtonClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener adds only 1 or 0, so a model with an unbind listener hashes
    // differently from one with none, but the same as one with a different unbind listener.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (refreshButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorBackdropViewModel_{" +
        "title_StringAttributeData=" + title +
        ", message_StringAttributeData=" + message +
        ", refreshButtonClickListener_OnClickListener=" + refreshButtonClickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(ErrorBackdropView object) {
    super.unbind(object);
    // The unbind listener runs while the view still holds the refresh listener. Clearing it
    // afterwards keeps a recycled view from firing a listener set for this model.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setRefreshButtonClickListener(null);
  }

  @Override
  public void bind(final ErrorBackdropView object) {
    super.bind(object);
    // A full bind sets every attribute. Resource ids and format args are turned into text here,
    // using the view's Context.
    object.setTitle(title.toString(object.getContext()));
    object.setRefreshButtonClickListener(refreshButtonClickListener);
    object.setMessage(message.toString(object.getContext()));
  }

  @Override
  public void bind(final ErrorBackdropView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so this falls back to a
    // full bind.
    if (!(previousModel instanceof ErrorBackdropViewModel_)) {
      bind(object);
      return;
    }
    ErrorBackdropViewModel_ that = (ErrorBackdropViewModel_) previousModel;
    // The base bind is called directly, which skips this class's full bind; after that, each
    // attribute is set only when it differs from the previous model.
    super.bind(object);
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
    // The listener is compared by presence only, matching equals, so the view's listener is
    // replaced only when one model has a listener and the other has none.
    if ((refreshButtonClickListener == null) != (that.refreshButtonClickListener == null)) {
      object.setRefreshButtonClickListener(refreshButtonClickListener);
    }
    if (message != null ? !message.equals(that.message) : that.message != null) {
      object.setMessage(message.toString(object.getContext()));
    }
  }

  @Override
  public ErrorBackdropViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row of a grid: with 3 columns it returns 3.
    return totalSpanCount;
  }

  @Override
  public ErrorBackdropViewModel_ id(long id) {
    // Each id overload forwards to the base and returns this as the subclass, so the chain stays
    // typed.
    super.id(id);
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ id(@androidx.annotation.Nullable Number... otherIds) {
    super.id(otherIds);
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Set the text to be shown as the title.
   */
  @Override
  public ErrorBackdropViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    // Every setter calls onMutation before changing state, so the base can check for edits made
    // after the model was added to a controller.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  /**
   * Set the text to be shown as the title.
   */
  @Override
  public ErrorBackdropViewModel_ title(@StringRes int titleRes) {
    onMutation();
    // The resource id is stored unresolved; the text is looked up only when a Context arrives at
    // bind or getTitle time.
    title.setValue(titleRes);
    return this;
  }

  /**
   * Set the text to be shown as the title.
   */
  @Override
  public ErrorBackdropViewModel_ title(@StringRes int titleRes, Object... formatArgs) {
    onMutation();
    // For example, a resource holding "%d failed" with args (5) resolves to "5 failed" at bind
    // time.
    title.setValue(titleRes, formatArgs);
    return this;
  }

  /**
   * Set the text to be shown as the title.
   */
  @Override
  public ErrorBackdropViewModel_ titleQuantityRes(@PluralsRes int titleRes, int quantity,
      Object... formatArgs) {
    onMutation();
    // The quantity picks the plural form and formatArgs fill it; in English, quantity 1 selects
    // the "one" form and 2 selects "other".
    title.setValue(titleRes, quantity, formatArgs);
    return this;
  }

  /**
   * Get the text that is shown as the title.
   */
  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Resolves the stored value with the given Context on each call; the result may be null.
    return title.toString(context);
  }

  /**
   * Set the text to be shown as the message.
   */
  @Override
  public ErrorBackdropViewModel_ message(@androidx.annotation.Nullable CharSequence message) {
    onMutation();
    this.message.setValue(message);
    return this;
  }

  /**
   * Set the text to be shown as the message.
   */
  @Override
  public ErrorBackdropViewModel_ message(@StringRes int messageRes) {
    // Same storage rules as the title: the id is kept as is and resolved only when bound or read
    // with a Context.
    onMutation();
    message.setValue(messageRes);
    return this;
  }

  /**
   * Set the text to be shown as the message.
   */
  @Override
  public ErrorBackdropViewModel_ message(@StringRes int messageRes, Object... formatArgs) {
    onMutation();
    message.setValue(messageRes, formatArgs);
    return this;
  }

  /**
   * Set the text to be shown as the message.
   */
  @Override
  public ErrorBackdropViewModel_ messageQuantityRes(@PluralsRes int messageRes, int quantity,
      Object... formatArgs) {
    onMutation();
    message.setValue(messageRes, quantity, formatArgs);
    return this;
  }

  /**
   * Get the text that is shown as the message.
   */
  @androidx.annotation.Nullable
  public CharSequence getMessage(Context context) {
    return message.toString(context);
  }

  @Override
  public ErrorBackdropViewModel_ refreshButtonClickListener(@Nullable View.OnClickListener refreshButtonClickListener) {
    onMutation();
    this.refreshButtonClickListener = refreshButtonClickListener;
    return this;
  }

  /**
   * Wraps the model click listener so it receives this model and its view.
   */
  @Override
  public ErrorBackdropViewModel_ refreshButtonClickListener(@Nullable OnModelClickListener<ErrorBackdropViewModel_, ErrorBackdropView> refreshButtonClickListener) {
    onMutation();
    // Null clears the field instead of being wrapped, so equals and bind see the listener as
    // absent.
    if (refreshButtonClickListener == null) {
      this.refreshButtonClickListener = null;
    } else {
      // The wrapper turns a view click into a call that carries this model and its bound view,
      // which a plain View listener cannot supply.
      this.refreshButtonClickListener = new WrappedEpoxyModelClickListener<>(refreshButtonClickListener);
    }
    return this;
  }

  @Nullable
  public View.OnClickListener refreshButtonClickListener() {
    return refreshButtonClickListener;
  }

  @Override
  public ErrorBackdropViewModel_ onBind(
      OnModelBoundListener<ErrorBackdropViewModel_, ErrorBackdropView> listener) {
    onMutation();
    // The bind listener is called from handlePostBind once the view is bound.
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ onUnbind(
      OnModelUnboundListener<ErrorBackdropViewModel_, ErrorBackdropView> listener) {
    onMutation();
    // The unbind listener is called from unbind before the refresh listener is cleared from the
    // view.
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorBackdropViewModel_, ErrorBackdropView> listener) {
    onMutation();
    // Called from onVisibilityStateChanged before the base class handles the same change.
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorBackdropViewModel_, ErrorBackdropView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ show(boolean show) {
    // The show and hide methods forward to the base and return the subclass for chaining.
    super.show(show);
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ErrorBackdropViewModel_ layout(@LayoutRes int layoutRes) {
    // A layout id is refused for the same reason as in getDefaultLayout: this view is built in
    // code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ErrorBackdropView buildView(ViewGroup parent) {
    ErrorBackdropView v = new ErrorBackdropView(parent.getContext());
    // Width matches the parent and height wraps the content, so the backdrop spans the list width
    // and is only as tall as its contents.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ErrorBackdropView object,
      final int position) {
    // If a setter ran between addTo and this bind, the state no longer matches the record made at
    // add time, and the check fails with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ErrorBackdropView object, int position) {
    // The bind listener runs after binding; the check that follows catches a listener that changes
    // the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ErrorBackdropView object) {
    // The caller's listener is told about the state change first, and then the base handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ErrorBackdropView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getViewType() {
    // Overrides the base view type, which would otherwise ask for a layout id and so reach the
    // throwing getDefaultLayout.
    return 0;
  }

  @Override
  public ErrorBackdropViewModel_ reset() {
    // Puts every field back to its starting value, with new StringAttributeData objects in place
    // of cleared ones, before the base resets its own state.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.title = new StringAttributeData(null);
    this.message = new StringAttributeData(null);
    this.refreshButtonClickListener = null;
    super.reset();
    return this;
  }
}
