/*
 * Describes one category tag in an Epoxy list as a chainable model. The model holds a required
 * name and an optional KeyedClickListener, creates a CategoryTagModelView in code, and copies both
 * values onto it when bound. Each setter calls onMutation so Epoxy can reject edits made after the
 * model was added, and addTo refuses a model whose name was never set. When rebinding against a
 * previous model of the same class, only the properties that differ are applied again. Unbinding
 * notifies the optional listener and then clears the view, and the bind, unbind and visibility
 * listeners count in equals and hashCode only by whether they are set.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.list.models.category;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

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
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class CategoryTagModelViewModel_ extends EpoxyModel<CategoryTagModelView> implements GeneratedModel<CategoryTagModelView>, CategoryTagModelViewModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set,
   * never at which instance it is.
   */
  public OnModelBoundListener<CategoryTagModelViewModel_, CategoryTagModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CategoryTagModelViewModel_, CategoryTagModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CategoryTagModelViewModel_, CategoryTagModelView> onVisibilityStateChanged_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CategoryTagModelViewModel_, CategoryTagModelView> onVisibilityChanged_epoxyGeneratedModel;
  // Bit 0 records that the required name has been set.
  public final BitSet setFlags = new BitSet(2);

  /**
   * Stays null until name(...) is called, despite the annotation; the getter returns null before
   * then.
   */
  @NotNull
  public String name;

  /**
   * Optional; a null value is still passed to the view on a full bind.
   */
  @Nullable
  public KeyedClickListener keyedListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so the pre-bind and post-bind checks can tell whether
    // it changed afterwards.
    addWithDebugValidation(controller);
    // Name is the only required property: a model built without name(...), or one that went
    // through reset(), fails here with IllegalStateException after super.addTo has already run.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this, so the id can be chained with the
   * property setters.
   */
  @Override
  public CategoryTagModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CategoryTagModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CategoryTagModelView object, int position) {
    // The bind listener runs before the post-bind check, so a listener that changes this model
    // trips that check.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategoryTagModelViewModel_ name(@NotNull String name) {
    // Null is rejected before the flag is set, so bit 0 only ever marks a real name.
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    setFlags.set(0);
    // onMutation comes before the field write, giving Epoxy the chance to reject the change while
    // the old value is still in place.
    onMutation();
    this.name = name;
    return this;
  }

  /**
   * Returns null if name(...) has not been called yet.
   */
  @NotNull
  public String name() {
    return name;
  }

  @Override
  public CategoryTagModelViewModel_ keyedListener(
      @Nullable KeyedClickListener keyedListener) {
    onMutation();
    this.keyedListener = keyedListener;
    return this;
  }

  @Nullable
  public KeyedClickListener keyedListener() {
    return keyedListener;
  }

  /**
   * The view is built from the parent's context and wraps its content in both directions, so no
   * layout resource is needed.
   */
  @Override
  public CategoryTagModelView buildView(ViewGroup parent) {
    CategoryTagModelView v = new CategoryTagModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final CategoryTagModelView object) {
    super.bind(object);
    // A full bind applies both properties unconditionally, including a null listener.
    object.setName(name);
    object.setKeyedListener(keyedListener);
  }

  @Override
  public void bind(final CategoryTagModelView object, EpoxyModel<?> previousModel) {
    // A previous model of another class gives nothing to compare against, so every property is
    // applied.
    if (!(previousModel instanceof CategoryTagModelViewModel_)) {
      bind(object);
      return;
    }
    CategoryTagModelViewModel_ that = (CategoryTagModelViewModel_) previousModel;
    super.bind(object);
    // Setters run only on change. For example, a previous name "Shoes" and a new name "Shoes" skip
    // setName, while a listener going from set to null calls setKeyedListener(null).
    if ((name == null) != (that.name == null)) {
      object.setName(name);
    } else if (name != null) {
      if (!name.equals(that.name)) {
        object.setName(name);
      }
    }
    if ((keyedListener == null) != (that.keyedListener == null)) {
      object.setKeyedListener(keyedListener);
    } else if (keyedListener != null) {
      // Listener change is judged by KeyedClickListener.equals, so an equal but distinct listener
      // instance is not set again.
      if (!keyedListener.equals(that.keyedListener)) {
        object.setKeyedListener(keyedListener);
      }
    }
  }

  @Override
  public void unbind(CategoryTagModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The unbind listener sees the view before clear() resets it.
    object.clear();
  }

  @Override
  public CategoryTagModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CategoryTagModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CategoryTagModelViewModel_ that = (CategoryTagModelViewModel_) o;
    // Listeners count only by presence, so two models with different bind listeners but the same
    // name and keyedListener are equal.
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
    if (keyedListener != null ? !keyedListener.equals(that.keyedListener) : that.keyedListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 if set and 0 if not. For example, with only an
    // unbind listener the result is ((((h*31+0)*31+1)*31+0)*31+0) before the name and
    // keyedListener hashes are folded in.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChanged_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (keyedListener != null ? keyedListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Produces, for example, CategoryTagModelViewModel_{name_String=Shoes,
    // keyedListener_KeyedClickListener=null} followed by the base model's text.
    return "CategoryTagModelViewModel_{" +
        "name_String=" + name +
        ", keyedListener_KeyedClickListener=" + keyedListener +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      CategoryTagModelView object) {
    // The stored listener is called before the base implementation.
    if (onVisibilityStateChanged_epoxyGeneratedModel != null) {
      onVisibilityStateChanged_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryTagModelView object) {
    if (onVisibilityChanged_epoxyGeneratedModel != null) {
      onVisibilityChanged_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * The tag always takes the whole row whatever the grid's span count; with 3 spans it returns 3.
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
  public CategoryTagModelViewModel_ onBind(
      OnModelBoundListener<CategoryTagModelViewModel_, CategoryTagModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ onUnbind(
      OnModelUnboundListener<CategoryTagModelViewModel_, CategoryTagModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryTagModelViewModel_, CategoryTagModelView> listener) {
    onMutation();
    this.onVisibilityStateChanged_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryTagModelViewModel_, CategoryTagModelView> listener) {
    onMutation();
    this.onVisibilityChanged_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryTagModelViewModel_ layout(@LayoutRes int res) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CategoryTagModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Returns the model to its unset state, so addTo throws again until name(...) is called.
   */
  @Override
  public CategoryTagModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChanged_epoxyGeneratedModel = null;
    onVisibilityChanged_epoxyGeneratedModel = null;
    setFlags.clear();
    name = null;
    keyedListener = null;
    super.reset();
    return this;
  }
}
