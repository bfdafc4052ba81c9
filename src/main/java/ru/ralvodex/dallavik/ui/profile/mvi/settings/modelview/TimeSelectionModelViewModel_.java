/*
 * Describes one row of a RecyclerView list driven by an Epoxy controller. It holds a title, an
 * optional time and an optional click listener, and pushes them onto a TimeSelectionModelView that
 * it builds in code. Builder-style setters record each change through onMutation and return the
 * model for chaining. A bit set records whether the title came from a string resource or from
 * text. bind writes every property on a view, while the two-argument bind compares against the
 * previously bound model and writes only what differs. equals and hashCode feed Epoxy's diffing
 * and its checks that the model was not changed after being added.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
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
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalTime;

public class TimeSelectionModelViewModel_ extends EpoxyModel<TimeSelectionModelView> implements GeneratedModel<TimeSelectionModelView>, TimeSelectionModelViewModelBuilder {
  /**
   * Optional callbacks set through onBind, onUnbind and the two visibility setters; equals and
   * hashCode look only at whether each one is present.
   */
  public OnModelBoundListener<TimeSelectionModelViewModel_, TimeSelectionModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<TimeSelectionModelViewModel_, TimeSelectionModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<TimeSelectionModelViewModel_, TimeSelectionModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<TimeSelectionModelViewModel_, TimeSelectionModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set when the title came from a string resource and bit 1 when it came from text; the
   * two title setters keep at most one of them set, and bind reads them to choose which title to
   * apply.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  /**
   * Title as a string resource id; 0 until title(int) is called, and reset to 0 when text is given
   * instead.
   */
  @StringRes
  public int title_Int_res_id;
  @NotNull
  public CharSequence title_CharSequence;
  @Nullable
  public LocalTime time_LocalTime;
  /**
   * Listener for taps on the time, either passed in directly or a model click listener wrapped by
   * onTimeClicked.
   */
  @Nullable
  public View.OnClickListener onTimeClicked_OnClickListener;

  public TimeSelectionModelViewModel_() {
    super();
    this.title_Int_res_id = 0;
    this.time_LocalTime = null;
    this.onTimeClicked_OnClickListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds the model through the base class and then runs Epoxy's debug validation on it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Nullable
  public LocalTime time() {
    return time_LocalTime;
  }

  @Nullable
  public View.OnClickListener onTimeClicked() {
    return onTimeClicked_OnClickListener;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimeSelectionModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    TimeSelectionModelViewModel_ that = (TimeSelectionModelViewModel_) o;
    // Listeners are compared only by whether they are set, so two models with different non-null
    // listeners count as equal here.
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
    if (title_Int_res_id != that.title_Int_res_id) {
      return false;
    }
    // Title text and time are compared by value, with null equal only to null.
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (time_LocalTime != null ? !time_LocalTime.equals(that.time_LocalTime) : that.time_LocalTime != null) {
      return false;
    }
    if ((onTimeClicked_OnClickListener == null) != (that.onTimeClicked_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, the resource id adds itself, and text and time
    // add their own hash codes, with the running total multiplied by 31 before each step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + title_Int_res_id;
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    result = 31 * result + (time_LocalTime != null ? time_LocalTime.hashCode() : 0);
    result = 31 * result + (onTimeClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimeSelectionModelViewModel_{" +
        "title_Int=" + title_Int_res_id +
        ", title_CharSequence=" + title_CharSequence +
        ", time_LocalTime=" + time_LocalTime +
        ", onTimeClicked_OnClickListener=" + onTimeClicked_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public TimeSelectionModelView buildView(ViewGroup parent) {
    // The view is built in code, filling the parent's width and wrapping its content's height.
    TimeSelectionModelView v =  new TimeSelectionModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TimeSelectionModelView object, final int position) {
    // Fails if the model's state changed between being added to the controller and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TimeSelectionModelView object) {
    super.bind(object);
    // The listener is set even when it is null, so a view reused from another model ends up with
    // this model's listener or none.
    object.setOnTimeClicked(onTimeClicked_OnClickListener);
    // The resource title wins when bit 0 is set and the text when bit 1 is set; with neither, the
    // default resource id 0 is passed.
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setTitle(title_Int_res_id);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setTitle(title_CharSequence);
    }
    else {
      object.setTitle(title_Int_res_id);
    }
    object.setTime(time_LocalTime);
  }

  @Override
  public void bind(final TimeSelectionModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every property is
    // written.
    if (!(previousModel instanceof TimeSelectionModelViewModel_)) {
      bind(object);
      return;
    }
    TimeSelectionModelViewModel_ that = (TimeSelectionModelViewModel_) previousModel;
    super.bind(object);

    // Only a change between having and not having a listener triggers a new setOnTimeClicked call.
    if ((onTimeClicked_OnClickListener == null) != (that.onTimeClicked_OnClickListener == null)) {
      object.setOnTimeClicked(onTimeClicked_OnClickListener);
    }

    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      // Example: the previous model used resource A and this one uses resource B, so the ids
      // differ and the view gets B; equal ids skip the call.
      if (title_Int_res_id != that.title_Int_res_id) {
        object.setTitle(title_Int_res_id);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Text is written when the previous model had no text title, or when the two texts differ.
      if (!that.assignedAttributes_epoxyGeneratedModel.get(1)
          || (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null)) {
        object.setTitle(title_CharSequence);
      }
    }
    // Fall back to the default title when the previous model had one assigned
    else if (that.assignedAttributes_epoxyGeneratedModel.get(0) || that.assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setTitle(title_Int_res_id);
    }

    // The time is written only when it differs from the previous one, including a change to or
    // from null.
    if (time_LocalTime != null ? !time_LocalTime.equals(that.time_LocalTime) : that.time_LocalTime != null) {
      object.setTime(time_LocalTime);
    }
  }

  @Override
  public void handlePostBind(final TimeSelectionModelView object, int position) {
    // The bound listener runs before the second state check, so any change it makes to this model
    // is caught as a change during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TimeSelectionModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ layout(@LayoutRes int layoutRes) {
    // Views of this model are never inflated from a layout resource, so setting one is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TimeSelectionModelViewModel_ onBind(
      OnModelBoundListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener) {
    // Each setter calls onMutation before changing state, which lets Epoxy reject changes made
    // after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ onUnbind(
      OnModelUnboundListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimeSelectionModelViewModel_, TimeSelectionModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ title(@StringRes int title) {
    // Choosing a resource title clears the text title and its bit, so bind never sees both.
    // Example: title(text) followed by title(res) leaves only bit 0 set and the text null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    title_CharSequence = null;
    onMutation();
    this.title_Int_res_id = title;
    return this;
  }

  @StringRes
  public int titleInt() {
    return title_Int_res_id;
  }

  @NotNull
  public CharSequence titleCharSequence() {
    return title_CharSequence;
  }

  @Override
  public TimeSelectionModelViewModel_ title(@NotNull CharSequence title) {
    // Null text is rejected with IllegalArgumentException before any state changes.
    if (title == null) {
        throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(0);
    // The resource id is zeroed, which leaves the text as the only title for bind.
    title_Int_res_id = 0;
    this.onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ time(@Nullable LocalTime time) {
    onMutation();
    this.time_LocalTime = time;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ onTimeClicked(
      @Nullable OnModelClickListener<TimeSelectionModelViewModel_, TimeSelectionModelView> timeClicked) {
    onMutation();
    // A model click listener is wrapped so it can serve as a plain View.OnClickListener; null
    // clears the listener.
    if (timeClicked == null) {
      this.onTimeClicked_OnClickListener = null;
    } else {
      this.onTimeClicked_OnClickListener = new WrappedEpoxyModelClickListener<>(timeClicked);
    }
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ onTimeClicked(
      @Nullable View.OnClickListener timeClicked) {
    onMutation();
    this.onTimeClicked_OnClickListener = timeClicked;
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimeSelectionModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public void unbind(TimeSelectionModelView object) {
    super.unbind(object);
    // The unbound listener sees the view before its click listener is cleared.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removing the listener keeps a recycled view from calling back into this model.
    object.setOnTimeClicked(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleWidth, int visibleHeight, TimeSelectionModelView view) {
    // The model's own listener is told first, then the base class handles the event;
    // onVisibilityStateChanged follows the same order.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TimeSelectionModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TimeSelectionModelViewModel_ reset() {
    // Clears every listener, both title bits and all properties back to their defaults, then lets
    // the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_Int_res_id = 0;
    title_CharSequence = null;
    time_LocalTime = null;
    onTimeClicked_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid layout.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

}
