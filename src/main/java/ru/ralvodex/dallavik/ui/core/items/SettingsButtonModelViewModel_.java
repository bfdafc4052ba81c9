/*
 * Describes one full-width settings row for the Epoxy library and applies it to a
 * SettingsButtonModelView created in code. The row holds an icon resource, a title given either as
 * text or as a string resource, an optional expanded state and an optional click listener. The
 * builder setters store values and call onMutation, while a BitSet records which title form was
 * chosen last. The one-argument bind applies everything to the view, and the two-argument bind
 * calls only the setters whose values differ from the previously bound model. unbind detaches the
 * click listener so a recycled view keeps no callback from this row.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class SettingsButtonModelViewModel_ extends EpoxyModel<SettingsButtonModelView>
    implements GeneratedModel<SettingsButtonModelView>, SettingsButtonModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks; only whether each is set, not which object it is, takes part in
   * equals and hashCode.
   */
  public OnModelBoundListener<SettingsButtonModelViewModel_, SettingsButtonModelView> boundListener;

  public OnModelUnboundListener<SettingsButtonModelViewModel_, SettingsButtonModelView> unboundListener;

  public OnModelVisibilityStateChangedListener<SettingsButtonModelViewModel_, SettingsButtonModelView> visibilityStateListener;

  public OnModelVisibilityChangedListener<SettingsButtonModelViewModel_, SettingsButtonModelView> visibilityListener;

  /**
   * Bit 1 marks a title set as text and bit 2 a title set as a string resource; the two title
   * setters keep at most one of these bits on.
   */
  public final BitSet setProperties = new BitSet(5);

  /**
   * Drawable passed to setIconRes on every full bind; 0 until iconRes is called.
   */
  @DrawableRes
  public int iconRes_Int = 0;

  /**
   * Text title; null before title(CharSequence) is called and again after title(int) or reset.
   */
  @NotNull
  public CharSequence title_CharSequence;

  @StringRes
  public int title_Int = 0;

  /**
   * Null means no expanded state was given; bind passes it to the view unchanged.
   */
  @Nullable
  public Boolean expandedState_Boolean = null;

  /**
   * Either the caller's view listener or a wrapper around a model click listener; unbind removes
   * it from the view.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  /**
   * Adding through addWithDebugValidation records the state at add time for the checks in
   * handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The title text is compared with equals and the expanded state with null-aware Boolean
   * equality. The click listener and the lifecycle listeners count only by whether they are set,
   * so two models with different non-null click listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SettingsButtonModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SettingsButtonModelViewModel_ that = (SettingsButtonModelViewModel_) o;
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
    if (iconRes_Int != that.iconRes_Int) {
      return false;
    }
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (title_Int != that.title_Int) {
      return false;
    }
    if ((expandedState_Boolean != null) ? !expandedState_Boolean.equals(that.expandedState_Boolean) : (that.expandedState_Boolean != null)) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same facts as equals. Each listener adds 1 when set and 0 when not, so the add-time
   * state check sees a listener appear or disappear but not a replacement.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + iconRes_Int;
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    result = 31 * result + title_Int;
    result = 31 * result + ((expandedState_Boolean != null) ? expandedState_Boolean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsButtonModelViewModel_{"
        + "iconRes_Int=" + iconRes_Int
        + ", title_CharSequence=" + title_CharSequence
        + ", title_Int=" + title_Int
        + ", expandedState_Boolean=" + expandedState_Boolean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}" + super.toString();
  }

  /**
   * Creates the view with the parent's context, as wide as the parent and as tall as its content.
   */
  @Override
  public SettingsButtonModelView buildView(ViewGroup parent) {
    SettingsButtonModelView v = new SettingsButtonModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SettingsButtonModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the state check, so a mutation made inside the listener is also
   * reported.
   */
  @Override
  public void handlePostBind(final SettingsButtonModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * No layout resource exists because buildView creates the view, so both this method and
   * layout(int) throw.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Listener setters call onMutation before storing so a change to an added model can be flagged;
   * null clears the listener.
   */
  @Override
  public SettingsButtonModelViewModel_ onBind(
      OnModelBoundListener<SettingsButtonModelViewModel_, SettingsButtonModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ onUnbind(
      OnModelUnboundListener<SettingsButtonModelViewModel_, SettingsButtonModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SettingsButtonModelViewModel_, SettingsButtonModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SettingsButtonModelViewModel_, SettingsButtonModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  /**
   * The custom visibility listener gets the sizes before the base class handles them.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SettingsButtonModelView object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SettingsButtonModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Clears the title bits along with every value, so the next full bind falls to the last branch
   * and calls setTitle(0).
   */
  @Override
  public SettingsButtonModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    setProperties.clear();
    iconRes_Int = 0;
    title_CharSequence = null;
    title_Int = 0;
    expandedState_Boolean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Base cleanup runs first, then the unbound listener, and then the view's click listener is set
   * to null so a recycled view holds no callback from this model.
   */
  @Override
  public void unbind(SettingsButtonModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public SettingsButtonModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returning the whole span count makes the row take a full line in a grid layout.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int adapterPosition) {
    return spanCount;
  }

  /**
   * The id overloads only forward to the base class and narrow the return type for chaining.
   */
  @Override
  public SettingsButtonModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SettingsButtonModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SettingsButtonModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @DrawableRes
  public int iconRes() {
    return iconRes_Int;
  }

  @Override
  public SettingsButtonModelViewModel_ iconRes(@DrawableRes int iconRes) {
    onMutation();
    this.iconRes_Int = iconRes;
    return this;
  }

  @NotNull
  public CharSequence titleCharSequence() {
    return title_CharSequence;
  }

  /**
   * Rejects null with IllegalArgumentException. It then sets bit 1, clears bit 2 and zeroes the
   * resource so the text form wins at bind. For example, title(R.string.a) followed by
   * title("Sound") binds "Sound".
   */
  @Override
  public SettingsButtonModelViewModel_ title(@NotNull CharSequence title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    setProperties.set(1);
    setProperties.clear(2);
    title_Int = 0;
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @StringRes
  public int titleInt() {
    return title_Int;
  }

  /**
   * Mirror of the text setter: sets bit 2, clears bit 1 and drops any text, so bind uses the
   * resource.
   */
  @Override
  public SettingsButtonModelViewModel_ title(@StringRes int title) {
    setProperties.set(2);
    setProperties.clear(1);
    title_CharSequence = null;
    onMutation();
    this.title_Int = title;
    return this;
  }

  @Nullable
  public Boolean expandedState() {
    return expandedState_Boolean;
  }

  /**
   * Null is allowed and is stored as given, after onMutation.
   */
  @Override
  public SettingsButtonModelViewModel_ expandedState(@Nullable Boolean expandedState) {
    onMutation();
    this.expandedState_Boolean = expandedState;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public SettingsButtonModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Wraps a model-aware listener in WrappedEpoxyModelClickListener so it can be stored and set as
   * a plain View.OnClickListener; null clears the stored listener.
   */
  @Override
  public SettingsButtonModelViewModel_ clickListener(
      @Nullable OnModelClickListener<SettingsButtonModelViewModel_, SettingsButtonModelView> clickListener) {
    onMutation();
    if (clickListener == null) {
      clickListener_OnClickListener = null;
    } else {
      clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Full bind: sets every property on the view regardless of what it showed before.
   */
  @Override
  public void bind(SettingsButtonModelView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setExpandedState(expandedState_Boolean);
    object.setIconRes(iconRes_Int);
    // Text is used only when bit 1 is set; every other case goes through the resource setter,
    // which after reset means setTitle(0).
    if (setProperties.get(1)) {
      object.setTitle(title_CharSequence);
    } else if (setProperties.get(2)) {
      object.setTitle(title_Int);
    } else {
      object.setTitle(title_Int);
    }
  }

  /**
   * Falls back to a full bind when the previous model is of another type. Otherwise the click
   * listener is reapplied only when it switches between set and unset, and the expanded state and
   * icon only when their values differ.
   */
  @Override
  public void bind(SettingsButtonModelView object, EpoxyModel<?> other) {
    if (!(other instanceof SettingsButtonModelViewModel_)) {
      bind(object);
      return;
    }
    SettingsButtonModelViewModel_ that = (SettingsButtonModelViewModel_) other;
    super.bind(object);
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((expandedState_Boolean != null) ? !expandedState_Boolean.equals(that.expandedState_Boolean) : (that.expandedState_Boolean != null)) {
      object.setExpandedState(expandedState_Boolean);
    }
    if (iconRes_Int != that.iconRes_Int) {
      object.setIconRes(iconRes_Int);
    }
    // Text form: if the previous model also used text, the title is set only when the text
    // differs; if the previous model used a resource, the text is always set.
    if (setProperties.get(1)) {
      if (that.setProperties.get(1)) {
        if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
          object.setTitle(title_CharSequence);
        }
      } else {
        object.setTitle(title_CharSequence);
      }
    } else if (setProperties.get(2)) {
      // Resource form compares ids only; a previous text title leaves that.title_Int at 0, so any
      // nonzero resource is set.
      if (title_Int != that.title_Int) {
        object.setTitle(title_Int);
      }
    } else if (that.setProperties.get(1)
        || that.setProperties.get(2)) {
      // No title form is chosen here but the previous model had one, so the view is given
      // title_Int, which is 0 after reset.
      object.setTitle(title_Int);
    }
  }

  /**
   * Returns 0 rather than a layout id, because this model has no layout resource.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
