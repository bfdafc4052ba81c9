/*
 * Describes one main-screen button row in an Epoxy list. It stores icon, title, expanded state and
 * click listener, builds the view in code, and copies those values onto the view when bound. The
 * title is held either as text or as a string resource, and bits 1 and 2 of assignedFields record
 * which setter ran last; bind reads those bits to pick the view's setTitle overload. Setters call
 * onMutation before storing, while handlePreBind and handlePostBind check that the model did not
 * change after it was added. The two-argument bind compares against the previous model and pushes
 * only the values that differ.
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

public class MainScreenButtonModelViewModel_ extends EpoxyModel<MainScreenButtonModelView> implements GeneratedModel<MainScreenButtonModelView>, MainScreenButtonModelViewModelBuilder {
  /**
   * Bit 1 marks a text title and bit 2 a resource title; the two title setters keep at most one of
   * them set, and reset clears both.
   */
  public final BitSet assignedFields = new BitSet(5);
  public OnModelBoundListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Zero means no icon resource was given; it is still passed to the view as is.
   */
  @DrawableRes
  public int iconRes_Int = 0;

  /**
   * Only one of the title fields is meaningful at a time; each title setter resets the other to
   * null or 0.
   */
  @NotNull
  public CharSequence title_CharSequence;

  @StringRes
  public int title_Int = 0;

  @Nullable
  public Boolean expandedState_Boolean = null;

  /**
   * Both clickListener overloads write here, and the view receives this object; equals and the
   * diffing bind look only at whether it is set.
   */
  @Nullable
  public View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MainScreenButtonModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MainScreenButtonModelViewModel_ that = (MainScreenButtonModelViewModel_) o;
    // Listeners, including the click listener, compare by presence only, while icon, title and
    // expanded state compare by value.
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
    if (iconRes_Int != that.iconRes_Int) {
      return false;
    }
    // Null-safe comparison: two null titles are equal, and a null title against a non-null one is
    // not.
    if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
      return false;
    }
    if (title_Int != that.title_Int) {
      return false;
    }
    if (expandedState_Boolean != null ? !expandedState_Boolean.equals(that.expandedState_Boolean) : that.expandedState_Boolean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Value fields enter the hash by value, listeners as 0 or 1, matching the fields that equals
    // compares.
    result = 31 * result + iconRes_Int;
    result = 31 * result + (title_CharSequence != null ? title_CharSequence.hashCode() : 0);
    result = 31 * result + title_Int;
    result = 31 * result + (expandedState_Boolean != null ? expandedState_Boolean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getViewType() {
    // Returns the constant 0 rather than a layout id, since this view has no layout resource.
    return 0;
  }

  @Override
  public String toString() {
    return "MainScreenButtonModelViewModel_{"
        + "iconRes_Int=" + iconRes_Int
        + ", title_CharSequence=" + title_CharSequence
        + ", title_Int=" + title_Int
        + ", expandedState_Boolean=" + expandedState_Boolean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public MainScreenButtonModelViewModel_ clickListener(@Nullable OnModelClickListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> clickListener) {
    onMutation();
    // A null model-aware listener clears the stored one; otherwise it is wrapped so the view gets
    // a plain View.OnClickListener that forwards to it.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public MainScreenButtonModelView buildView(ViewGroup parent) {
    MainScreenButtonModelView v = new MainScreenButtonModelView(parent.getContext());
    // Full width and content height; margin layout params let the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final MainScreenButtonModelView object,
      final int position) {
    // Catches a change made between addTo and binding, reported with this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MainScreenButtonModelView object, int position) {
    // The bind listener runs before the check, so a listener that changes this model during
    // binding is caught.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MainScreenButtonModelViewModel_ onBind(
          OnModelBoundListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MainScreenButtonModelView object) {
    // After the superclass and the unbind listener run, the click listener is taken off the view,
    // so a recycled view does not keep this model's handler.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public MainScreenButtonModelViewModel_ onUnbind(
          OnModelUnboundListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MainScreenButtonModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MainScreenButtonModelViewModel_ onVisibilityStateChanged(
          OnModelVisibilityStateChangedListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MainScreenButtonModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MainScreenButtonModelViewModel_ onVisibilityChanged(
          OnModelVisibilityChangedListener<MainScreenButtonModelViewModel_, MainScreenButtonModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits makes a later bind fall through to the resource-title branch, with the
    // title id back at 0.
    this.assignedFields.clear();
    iconRes_Int = 0;

    title_CharSequence = null;
    title_Int = 0;
    expandedState_Boolean = null;

    clickListener_OnClickListener = null;

    // Every field, listener and title bit is back at its default before the superclass resets its
    // own state.
    super.reset();
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ id(@androidx.annotation.Nullable Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so any layout resource is rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MainScreenButtonModelViewModel_ iconRes(@DrawableRes int iconRes) {
    this.onMutation();
    this.iconRes_Int = iconRes;
    return this;
  }

  @DrawableRes
  public int iconRes() {
    return iconRes_Int;
  }

  @Override
  public MainScreenButtonModelViewModel_ title(@NotNull CharSequence title) {
    // Null text throws here rather than being stored.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Marks the text title as set and drops any resource title, so bind uses the text.
    this.assignedFields.set(1);
    this.assignedFields.clear(2);
    title_Int = 0;
    onMutation();
    this.title_CharSequence = title;
    return this;
  }

  @NotNull public CharSequence titleCharSequence() {
    return title_CharSequence;
  }

  @Override
  public MainScreenButtonModelViewModel_ title(@StringRes int titleRes) {
    // Mirror of the text setter: the resource title becomes active and the text is cleared.
    assignedFields.set(2);
    assignedFields.clear(1);
    title_CharSequence = null;
    onMutation();
    this.title_Int = titleRes;
    return this;
  }

  @StringRes public int titleInt() {
    return title_Int;
  }

  @Override
  public MainScreenButtonModelViewModel_ expandedState(@Nullable Boolean expandedState) {
    this.onMutation();
    this.expandedState_Boolean = expandedState;
    return this;
  }

  @Nullable
  public Boolean expandedState() {
    return expandedState_Boolean;
  }

  @Override
  public MainScreenButtonModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row: for example, 3 spans when the grid has 3 columns, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public MainScreenButtonModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MainScreenButtonModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void bind(MainScreenButtonModelView view) {
    // Pushes every value on each call; when neither title bit is set, the resource id is passed,
    // which is 0 after reset.
    super.bind(view);
    view.setClickListener(clickListener_OnClickListener);
    view.setExpandedState(expandedState_Boolean);
    view.setIconRes(iconRes_Int);
    if (assignedFields.get(1)) {
      view.setTitle(title_CharSequence);
    } else if (assignedFields.get(2)) {
      view.setTitle(title_Int);
    } else {
      view.setTitle(title_Int);
    }
  }

  @Override
  public void bind(MainScreenButtonModelView view, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so a full bind
    // runs.
    if (!(previousModel instanceof MainScreenButtonModelViewModel_)) {
      bind(view);
      return;
    }
    MainScreenButtonModelViewModel_ that = (MainScreenButtonModelViewModel_) previousModel;
    super.bind(view);
    // The click listener is pushed only when it goes from set to unset or back, in step with how
    // equals treats it.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.setClickListener(clickListener_OnClickListener);
    }
    // The expanded state is pushed only when its value differs, with null treated as a distinct
    // value.
    if (expandedState_Boolean != null ? !expandedState_Boolean.equals(that.expandedState_Boolean) : that.expandedState_Boolean != null) {
      view.setExpandedState(expandedState_Boolean);
    }
    if (iconRes_Int != that.iconRes_Int) {
      view.setIconRes(iconRes_Int);
    }
    // A text title is pushed if the previous model had no text title or held different text; for
    // example, a previous resource title followed by the text Menu calls setTitle with Menu.
    if (assignedFields.get(1)) {
      if (that.assignedFields.get(1)) {
        if (title_CharSequence != null ? !title_CharSequence.equals(that.title_CharSequence) : that.title_CharSequence != null) {
          view.setTitle(title_CharSequence);
        }
      } else {
        view.setTitle(title_CharSequence);
      }
    } else if (assignedFields.get(2)) {
      // A resource title is compared with the previous model by id alone.
      if (title_Int != that.title_Int) {
        view.setTitle(title_Int);
      }
    } else {
      // With no title set now, the resource id is pushed only if the previous model had a title of
      // either kind.
      if (that.assignedFields.get(1) || that.assignedFields.get(2)) {
        view.setTitle(title_Int);
      }
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource exists for this view, for the same reason layout rejects one.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
