/*
 * Holds the values for one RaltalixModelView row, pushes them onto the view in bind, and offers
 * chainable setters through RaltalixModelViewModelBuilder. Callers set properties first. addTo
 * then runs debug validation and rejects the model if the bits in setFlags show that a required
 * setter was skipped. When a recycled view is rebound against an earlier model of the same class,
 * the two-argument bind calls only the view setters whose values differ. equals and hashCode cover
 * every property, but they count listeners only by whether each is set.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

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

/**
 * Model for one full-width list row backed by RaltalixModelView. source, time and content must be set
 * before the model is added to a controller; sourceImg, width and the click listener are optional.
 */
public class RaltalixModelViewModel_ extends EpoxyModel<RaltalixModelView>
    implements GeneratedModel<RaltalixModelView>, RaltalixModelViewModelBuilder {
  /**
   * The four callback fields are set by onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged and cleared by reset; equals and hashCode look only at whether each is
   * null.
   */
  public OnModelBoundListener<RaltalixModelViewModel_, RaltalixModelView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<RaltalixModelViewModel_, RaltalixModelView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<RaltalixModelViewModel_, RaltalixModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<RaltalixModelViewModel_, RaltalixModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 2 marks source as set, bit 3 marks time and bit 4 marks content; addTo checks exactly
   * these three bits, and reset clears them all.
   */
  public final BitSet setFlags = new BitSet(6);

  @Nullable
  public String sourceImg_String = null;

  /**
   * Passed to RaltalixModelView.setWidth on bind; stays 0 until width is called and returns to 0
   * on reset.
   */
  public int width_Int = 0;

  /**
   * Holds null until source is called, and again after reset, even though it is annotated as
   * non-null.
   */
  @NotNull
  public String source_String;

  @NotNull
  public String time_String;

  @NotNull
  public String content_String;

  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Registers with the controller and runs debug validation first, then throws
   * IllegalStateException for the first missing required setter, checked in the order source,
   * content, time. For example, a model with only source and time set fails with the setContent
   * message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setSource");
    }
    if (!setFlags.get(4)) {
      throw new IllegalStateException("A value is required for setContent");
    }
    if (!setFlags.get(3)) {
      throw new IllegalStateException("A value is required for setTime");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RaltalixModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    RaltalixModelViewModel_ that = (RaltalixModelViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null bound listeners
    // pass this check and a listener change alone does not make the rows differ.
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
    // Each string is compared null-safely: both null counts as equal, and one null against one
    // non-null counts as different.
    if (sourceImg_String != null ? !sourceImg_String.equals(that.sourceImg_String) : that.sourceImg_String != null) {
      return false;
    }
    if (width_Int != that.width_Int) {
      return false;
    }
    if (source_String != null ? !source_String.equals(that.source_String) : that.source_String != null) {
      return false;
    }
    if (time_String != null ? !time_String.equals(that.time_String) : that.time_String != null) {
      return false;
    }
    if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) {
      return false;
    }
    // The click listener is compared the same way as the callback listeners, by null-ness only.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals so that equal models hash alike: at each step the running result is multiplied
   * by 31, then each listener adds 1 or 0, each string adds its hash or 0, and width adds its own
   * value.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (sourceImg_String != null ? sourceImg_String.hashCode() : 0);
    result = 31 * result + width_Int;
    result = 31 * result + (source_String != null ? source_String.hashCode() : 0);
    result = 31 * result + (time_String != null ? time_String.hashCode() : 0);
    result = 31 * result + (content_String != null ? content_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RaltalixModelViewModel_{" +
        "sourceImg_String=" + sourceImg_String +
        ", width_Int=" + width_Int +
        ", source_String=" + source_String +
        ", time_String=" + time_String +
        ", content_String=" + content_String +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * Full bind for a view with no usable previous model: every property is pushed, including a null
   * sourceImg or a null click listener, so no value from an earlier row survives.
   */
  @Override
  public void bind(RaltalixModelView object) {
    super.bind(object);
    object.setSource(source_String);

    object.setContent(content_String);

    object.setSourceImg(sourceImg_String);

    object.setClickListener(clickListener_OnClickListener);

    object.setWidth(width_Int);

    object.setTime(time_String);
  }

  /**
   * Falls back to the full bind when the previous model is of another class. Otherwise each string
   * setter runs when exactly one side is null, or when both are non-null and unequal. For example,
   * previous time "10:00" and new time "10:05" calls setTime, while equal times or both null skip
   * it.
   */
  @Override
  public void bind(RaltalixModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RaltalixModelViewModel_)) {
      bind(object);
      return;
    }
    RaltalixModelViewModel_ that = (RaltalixModelViewModel_) previousModel;
    super.bind(object);
    if ((source_String != null) != (that.source_String != null)) {
      object.setSource(source_String);
    } else if (source_String != null && !source_String.equals(that.source_String)) {
      object.setSource(source_String);
    }
    if ((content_String != null) != (that.content_String != null)) {
      object.setContent(content_String);
    } else if (content_String != null && !content_String.equals(that.content_String)) {
      object.setContent(content_String);
    }
    if ((sourceImg_String != null) != (that.sourceImg_String != null)) {
      object.setSourceImg(sourceImg_String);
    } else if (sourceImg_String != null && !sourceImg_String.equals(that.sourceImg_String)) {
      object.setSourceImg(sourceImg_String);
    }
    // Only a switch between set and unset calls setClickListener; replacing one non-null listener
    // with another does not reach the view in this path.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if (width_Int != that.width_Int) {
      object.setWidth(width_Int);
    }
    if ((time_String != null) != (that.time_String != null)) {
      object.setTime(time_String);
    } else if (time_String != null && !time_String.equals(that.time_String)) {
      object.setTime(time_String);
    }
  }

  /**
   * The unbound callback runs before the view's click listener is cleared, so it still finds the
   * listener attached. Clearing it afterwards keeps a recycled view from firing this model's
   * listener.
   */
  @Override
  public void unbind(RaltalixModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this as the concrete type, so calls can be
   * chained.
   */
  @Override
  public RaltalixModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RaltalixModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RaltalixModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RaltalixModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RaltalixModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2Varargs) {
    super.id(key1, key2Varargs);
    return this;
  }

  @Override
  public RaltalixModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views are built in buildView, so any layout id is rejected.
   */
  @Override
  public RaltalixModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RaltalixModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Nullable
  public String sourceImg() {
    return sourceImg_String;
  }

  @Override
  public RaltalixModelViewModel_ sourceImg(@Nullable String sourceImg) {
    // onMutation runs before every change so that Epoxy's validation can report edits made after
    // the model was added; every setter below does the same.
    onMutation();
    this.sourceImg_String = sourceImg;
    return this;
  }

  public int width() {
    return width_Int;
  }

  @Override
  public RaltalixModelViewModel_ width(int width) {
    onMutation();
    this.width_Int = width;
    return this;
  }

  @NotNull
  public String source() {
    return source_String;
  }

  @Override
  public RaltalixModelViewModel_ source(@NotNull String source) {
    // Null is rejected with IllegalArgumentException before bit 2 is set; time and content follow
    // the same pattern with bits 3 and 4.
    if (source == null) {
      throw new IllegalArgumentException("source cannot be null");
    }
    setFlags.set(2);
    onMutation();
    this.source_String = source;
    return this;
  }

  @NotNull
  public String time() {
    return time_String;
  }

  @Override
  public RaltalixModelViewModel_ time(@NotNull String time) {
    if (time == null) {
      throw new IllegalArgumentException("time cannot be null");
    }
    setFlags.set(3);
    onMutation();
    this.time_String = time;
    return this;
  }

  @NotNull
  public String content() {
    return content_String;
  }

  @Override
  public RaltalixModelViewModel_ content(@NotNull String content) {
    if (content == null) {
      throw new IllegalArgumentException("content cannot be null");
    }
    setFlags.set(4);
    onMutation();
    this.content_String = content;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public RaltalixModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Wraps the model-aware listener in WrappedEpoxyModelClickListener so that it fits the single
   * View.OnClickListener field read by bind; null clears the field.
   */
  @Override
  public RaltalixModelViewModel_ clickListener(@Nullable OnModelClickListener<RaltalixModelViewModel_, RaltalixModelView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public RaltalixModelViewModel_ onBind(OnModelBoundListener<RaltalixModelViewModel_, RaltalixModelView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixModelViewModel_ onUnbind(OnModelUnboundListener<RaltalixModelViewModel_, RaltalixModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RaltalixModelViewModel_, RaltalixModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RaltalixModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RaltalixModelViewModel_, RaltalixModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered callback is notified before EpoxyModel's own handling; onVisibilityStateChanged
   * uses the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RaltalixModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RaltalixModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Returns every property to its default and clears setFlags. Source, time and content must
   * therefore be set again before the next addTo, and their getters return null until then.
   */
  @Override
  public RaltalixModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    this.sourceImg_String = null;
    this.width_Int = 0;
    this.source_String = null;
    this.time_String = null;
    this.content_String = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public RaltalixModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RaltalixModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RaltalixModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always takes the whole row: with totalSpanCount 3 the result is 3, so the row spans the full
   * grid width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Before the view is bound, checks that the model has not changed since addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RaltalixModelView view, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs before the second check, so a callback that mutates this model is
   * reported as a change during bind.
   */
  @Override
  public void handlePostBind(final RaltalixModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * No layout id can serve as the view type, because layout and getDefaultLayout throw, so 0 is
   * returned.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Creates the view in code from the parent's context, filling the parent's width and wrapping
   * the height to its content.
   */
  @Override
  public RaltalixModelView buildView(ViewGroup parent) {
    RaltalixModelView v = new RaltalixModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
}
