/*
 * Holds the data for one GoOrderTitleView row (a required name, a toggle-visibility flag, an
 * expanded flag and a click listener) and copies it into that view when the row is bound. Each
 * setter calls onMutation, stores the value and returns this so calls can be chained. addTo
 * rejects the model unless name has been set, which setFlags records. equals and hashCode compare
 * the four lifecycle listeners and the click listener only by whether they are null. The
 * two-argument bind uses the same comparisons to call only the view setters whose values differ
 * from the previous model. The view is built in code, so both layout-resource methods throw.
 */
package go.orderdetail.list.model;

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

public class GoOrderTitleViewModel_ extends EpoxyModel<GoOrderTitleView> implements GeneratedModel<GoOrderTitleView>, GoOrderTitleViewModelBuilder {
  public OnModelBoundListener<GoOrderTitleViewModel_, GoOrderTitleView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<GoOrderTitleViewModel_, GoOrderTitleView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Required and non-null once set; it is null again after reset until name(String) is called.
   */
  @NotNull
  public String name;

  // Tracks which required attributes have been set; bit 0 is name
  public final BitSet setFlags = new BitSet(4);

  /**
   * Both flags default to false and reset sets them back to false.
   */
  public boolean toggleVisible = false;
  public boolean expanded = false;
  /**
   * Either a plain listener or an OnModelClickListener wrapped by
   * clickListener(OnModelClickListener), so the view only ever sees a View.OnClickListener.
   */
  @Nullable
  public View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add and debug validation run first, so a missing name is reported only after the
    // model has gone through the controller's add path.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoOrderTitleViewModel_)) {
      return false;
    }
    // Base-class state must match before any field of this model is compared.
    if (!super.equals(o)) {
      return false;
    }
    GoOrderTitleViewModel_ that = (GoOrderTitleViewModel_) o;
    // Listeners count only by presence: two models holding different non-null bound listeners are
    // still equal.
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
    // Null-safe name comparison; a null name equals only another null name.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (toggleVisible != that.toggleVisible) {
      return false;
    }
    if (expanded != that.expanded) {
      return false;
    }
    // A new listener object on each build does not by itself make two models unequal, as long as
    // neither side is null.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each listener adds 1 or 0, never its own hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (toggleVisible ? 1 : 0);
    result = 31 * result + (expanded ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text.
    return "GoOrderTitleViewModel_{" +
        "name_String=" + name +
        ", toggleVisible_Boolean=" + toggleVisible +
        ", expanded_Boolean=" + expanded +
        ", clickListener_OnClickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(GoOrderTitleView object) {
    super.unbind(object);
    // The unbind listener runs after the base unbind and before the view loses its click listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the listener so the recycled view no longer calls back into this model.
    object.setClickListener(null);
  }

  @Override
  public void bind(GoOrderTitleView object) {
    // Full bind pushes every attribute, including a null click listener.
    super.bind(object);
    object.setName(name);
    object.setToggleVisible(toggleVisible);
    object.setClickListener(clickListener);
    object.setExpanded(expanded);
  }

  @Override
  public void bind(GoOrderTitleView object, EpoxyModel previousModel) {
    // A previous model of another type gives no usable baseline, so every attribute is bound.
    if (!(previousModel instanceof GoOrderTitleViewModel_)) {
      bind(object);
      return;
    }
    GoOrderTitleViewModel_ that = (GoOrderTitleViewModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view: if only expanded went from false to true, the sole view
    // call is setExpanded(true).
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (toggleVisible != that.toggleVisible) {
      object.setToggleVisible(toggleVisible);
    }
    // The listener is set again only when it changes between null and non-null; a different
    // non-null listener is not pushed through this path.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (expanded != that.expanded) {
      object.setExpanded(expanded);
    }
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full span count makes the row take the whole width of a grid.
    return spanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public GoOrderTitleViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GoOrderTitleViewModel_ id(long id) {
    // Each id overload passes its keys to the base class and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ id(@androidx.annotation.Nullable CharSequence key1, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public GoOrderTitleView buildView(ViewGroup parent) {
    // The view uses the parent's context and is sized to the parent's width and to its own content
    // height.
    GoOrderTitleView v = new GoOrderTitleView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public GoOrderTitleViewModel_ name(@NotNull String name) {
    // The null check comes before the flag is set, so a rejected call leaves setFlags as it was.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    // The flag is set and onMutation called before the value is stored.
    setFlags.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return name;
  }

  @Override
  public GoOrderTitleViewModel_ clickListener(@Nullable OnModelClickListener<GoOrderTitleViewModel_, GoOrderTitleView> clickListener) {
    // A null argument clears the listener; otherwise the wrapper receives the view click and
    // passes it on in the OnModelClickListener form.
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    // A plain listener is stored as given.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public GoOrderTitleViewModel_ toggleVisible(boolean toggleVisible) {
    onMutation();
    this.toggleVisible = toggleVisible;
    return this;
  }

  public boolean toggleVisible() {
    return toggleVisible;
  }

  @Override
  public GoOrderTitleViewModel_ expanded(boolean expanded) {
    onMutation();
    this.expanded = expanded;
    return this;
  }

  public boolean expanded() {
    return expanded;
  }

  @Override
  public GoOrderTitleViewModel_ onBind(OnModelBoundListener<GoOrderTitleViewModel_, GoOrderTitleView> listener) {
    // Like the other setters, this counts as a mutation, and equals compares it only by presence.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ onUnbind(OnModelUnboundListener<GoOrderTitleViewModel_, GoOrderTitleView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoOrderTitleViewModel_, GoOrderTitleView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GoOrderTitleView object, int position) {
    // Runs before binding and fails if the model was changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final GoOrderTitleView object, int position) {
    // The bound listener gets the position, and any change it makes to the model is caught by the
    // check that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoOrderTitleView view) {
    // The listener is told first, then the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoOrderTitleView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GoOrderTitleViewModel_ reset() {
    // Clears every attribute along with setFlags, so name must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    name = null;
    this.toggleVisible = false;
    this.expanded = false;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ hide() {
    // The visibility overloads delegate to the base class and return this to keep the chain typed.
    super.hide();
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoOrderTitleViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
