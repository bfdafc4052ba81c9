/*
 * Describes a list header as a chainable Epoxy model holding an optional name, parent name and
 * title text appearance style. It creates a full-width HeaderModelView in code and copies those
 * values onto it when bound. Every setter calls onMutation before writing, and the pre-bind and
 * post-bind checks catch changes made between add and bind or during bind. Rebinding against a
 * previous header model applies only the values that differ. The bind, unbind and visibility
 * listeners are optional and count in equals and hashCode only by whether they are set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.header;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public class HeaderModelViewModel_ extends EpoxyModel<HeaderModelView> implements GeneratedModel<HeaderModelView>, HeaderModelViewModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set.
   */
  public OnModelBoundListener<HeaderModelViewModel_, HeaderModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<HeaderModelViewModel_, HeaderModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<HeaderModelViewModel_, HeaderModelView> onVisibilityStateChanged_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<HeaderModelViewModel_, HeaderModelView> onVisibilityChanged_epoxyGeneratedModel;
  /**
   * All three properties default to null and none is required.
   */
  @Nullable
  public String name = null;

  /**
   * Style resource id for the title, or null; it reaches the view through
   * titleTextAppearance(...).
   */
  @StyleRes
  @Nullable
  public Integer titleTextAppearance = null;

  @Nullable
  public String parentName = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No setter has to be called before adding, so this call only records state for the bind
    // checks.
    addWithDebugValidation(controller);
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this for chaining.
   */
  @Override
  public HeaderModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final HeaderModelView object, final int position) {
    // Fails if the model changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderModelView object, int position) {
    // The bind listener runs before the post-bind check, so a listener that changes this model
    // trips that check.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HeaderModelViewModel_ name(@Nullable String name) {
    // onMutation precedes the write so Epoxy can reject the change while the old value is still in
    // place.
    onMutation();
    this.name = name;
    return this;
  }

  @Nullable
  public String name() {
    return name;
  }

  @Override
  public HeaderModelViewModel_ titleTextAppearance(@StyleRes @Nullable Integer titleTextAppearance) {
    onMutation();
    this.titleTextAppearance = titleTextAppearance;
    return this;
  }

  @StyleRes
  @Nullable
  public Integer titleTextAppearance() {
    return titleTextAppearance;
  }

  @Override
  public HeaderModelViewModel_ parentName(@Nullable String parentName) {
    onMutation();
    this.parentName = parentName;
    return this;
  }

  @Nullable
  public String parentName() {
    return parentName;
  }

  /**
   * Built from the parent's context, it matches the parent's width and wraps its content height.
   */
  @Override
  public HeaderModelView buildView(ViewGroup parent) {
    HeaderModelView v = new HeaderModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final HeaderModelView object) {
    // Applies name, then parent name, then text appearance, each one even when it is null.
    super.bind(object);
    object.setName(name);
    object.setParentName(parentName);
    object.titleTextAppearance(titleTextAppearance);
  }

  @Override
  public void bind(final HeaderModelView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to compare against, so everything is
    // applied.
    if (!(previousModel instanceof HeaderModelViewModel_)) {
      bind(object);
      return;
    }
    HeaderModelViewModel_ that = (HeaderModelViewModel_) previousModel;
    super.bind(object);
    // Setters run only on change. For example, names "Shoes" and "Shoes" skip setName, while
    // parentName going from "Catalog" to null calls setParentName(null).
    if ((name == null) != (that.name == null)) {
      object.setName(name);
    } else if (name != null) {
      if (!name.equals(that.name)) {
        object.setName(name);
      }
    }
    if ((parentName == null) != (that.parentName == null)) {
      object.setParentName(parentName);
    } else if (parentName != null) {
      if (!parentName.equals(that.parentName)) {
        object.setParentName(parentName);
      }
    }
    // The boxed Integers are compared by equals, so two equal style ids skip the call even when
    // they are distinct objects.
    if ((titleTextAppearance == null) != (that.titleTextAppearance == null)) {
      object.titleTextAppearance(titleTextAppearance);
    } else if (titleTextAppearance != null) {
      if (!titleTextAppearance.equals(that.titleTextAppearance)) {
        object.titleTextAppearance(titleTextAppearance);
      }
    }
  }

  /**
   * Only notifies the unbind listener; the view keeps the last values bound to it.
   */
  @Override
  public void unbind(HeaderModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderModelViewModel_ that = (HeaderModelViewModel_) o;
    // Listeners count only by presence, so models differing just in which bind listener they hold
    // are equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChanged_epoxyGeneratedModel == null) != (that.onVisibilityStateChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChanged_epoxyGeneratedModel == null) != (that.onVisibilityChanged_epoxyGeneratedModel == null)) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (titleTextAppearance != null ? !titleTextAppearance.equals(that.titleTextAppearance) : that.titleTextAppearance != null) {
      return false;
    }
    if (parentName != null ? !parentName.equals(that.parentName) : that.parentName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, so with no listeners the result is
    // h*31^4 before the three property hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (titleTextAppearance != null ? titleTextAppearance.hashCode() : 0);
    result = 31 * result + (parentName != null ? parentName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Produces, for example, HeaderModelViewModel_{name_String=Shoes,
    // titleTextAppearance_Integer=null, parentName_String=null} followed by the base model's text.
    return "HeaderModelViewModel_{" +
        "name_String=" + name +
        ", titleTextAppearance_Integer=" + titleTextAppearance +
        ", parentName_String=" + parentName +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HeaderModelView object) {
    // The stored listener is called before the base implementation.
    if (onVisibilityStateChanged_epoxyGeneratedModel != null) {
      onVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderModelView object) {
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The header always spans the full row; with 4 spans it returns 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * No layout resource exists for this view, so both this method and layout(int) throw
   * UnsupportedOperationException.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns a fixed 0 rather than a layout id, since none exists.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Listener setters also go through onMutation, because listener presence takes part in equals
   * and hashCode.
   */
  @Override
  public HeaderModelViewModel_ onBind(
      OnModelBoundListener<HeaderModelViewModel_, HeaderModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModelViewModel_ onUnbind(
      OnModelUnboundListener<HeaderModelViewModel_, HeaderModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModelViewModel_, HeaderModelView> listener) {
    onMutation();
    this.onVisibilityStateChanged_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderModelViewModel_, HeaderModelView> listener) {
    onMutation();
    this.onVisibilityChanged_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HeaderModelViewModel_ layout(@LayoutRes int res) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HeaderModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Clears every listener and property back to null before the base reset.
   */
  @Override
  public HeaderModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChanged_epoxyGeneratedModel = null;
    onVisibilityChanged_epoxyGeneratedModel = null;
    name = null;
    titleTextAppearance = null;
    parentName = null;
    super.reset();
    return this;
  }
}
