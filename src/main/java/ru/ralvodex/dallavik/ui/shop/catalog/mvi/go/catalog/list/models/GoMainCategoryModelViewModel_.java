/*
 * Describes one main-category row for an Epoxy list. It holds a title, a list of SubCategory items
 * and two optional click callbacks, and pushes them onto a GoMainCategoryModelView that it builds
 * in code. Each setter calls onMutation, stores its value and returns the model so calls can be
 * chained. addTo rejects the model unless both title and subCategories were set. equals and
 * hashCode compare the text and the list by value but the callbacks only by whether they are
 * present, and the two-argument bind uses the same tests to update only the view properties that
 * changed.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.list.models;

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
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory;

/**
 * The concrete return types on every setter let controller code chain calls and still reach the
 * accessors declared here.
 */
public class GoMainCategoryModelViewModel_ extends EpoxyModel<GoMainCategoryModelView>
    implements GeneratedModel<GoMainCategoryModelView>, GoMainCategoryModelViewModelBuilder {
  /**
   * Lifecycle hooks set through onBind, onUnbind and the two visibility setters; each is called
   * only when non-null.
   */
  public OnModelBoundListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that title was set and bit 2 that subCategories was set. addTo reads only these
   * two bits, and reset clears all of them.
   */
  public final BitSet setFlags = new BitSet(4);

  @NotNull
  public String title_String;

  @Nullable
  public View.OnClickListener categoryClickListener_OnClickListener = null;

  @NotNull
  public List<SubCategory> subCategories_List;

  @Nullable
  public GoMainCategoryModelView.SubCategoryClickListener subCategoryClickListener_SubCategoryClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller first and validated afterwards. When both required
    // values are missing, the subCategories error is the one thrown, because bit 2 is checked
    // before bit 0.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setSubCategories");
    }
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoMainCategoryModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    GoMainCategoryModelViewModel_ that = (GoMainCategoryModelViewModel_) o;
    // Listeners count only by presence. Two models holding different non-null category listeners
    // are equal, so replacing one callback with another does not on its own mark the row as
    // changed.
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
    if ((categoryClickListener_OnClickListener == null) != (that.categoryClickListener_OnClickListener == null)) {
      return false;
    }
    if ((subCategoryClickListener_SubCategoryClickListener == null) != (that.subCategoryClickListener_SubCategoryClickListener == null)) {
      return false;
    }
    // Title and subCategories are compared by value, so a new list instance with equal contents
    // leaves the models equal.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (subCategories_List != null ? !subCategories_List.equals(that.subCategories_List) : that.subCategories_List != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 instead of its own hash, so models that are equal
    // always hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (categoryClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (subCategories_List != null ? subCategories_List.hashCode() : 0);
    result = 31 * result + (subCategoryClickListener_SubCategoryClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoMainCategoryModelViewModel_{"
        + "title_String=" + title_String
        + ", categoryClickListener_OnClickListener=" + categoryClickListener_OnClickListener
        + ", subCategories_List=" + subCategories_List
        + ", subCategoryClickListener_SubCategoryClickListener=" + subCategoryClickListener_SubCategoryClickListener
        + "}"
        + super.toString();
  }

  @Override
  public GoMainCategoryModelView buildView(ViewGroup parent) {
    // The view is created in code with full parent width and wrapped height; no layout resource is
    // inflated.
    GoMainCategoryModelView v = new GoMainCategoryModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GoMainCategoryModelView object,
      final int position) {
    // Epoxy compares the model with its state at the time it was added, so a setter called after
    // addTo fails here instead of showing a stale row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final GoMainCategoryModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bound listener runs before the check below, so a listener that mutates the model
      // during binding is reported.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(GoMainCategoryModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both callbacks are cleared so a recycled view cannot fire this model's handlers while it
    // shows another row.
    object.setCategoryClickListener(null);
    object.setSubCategoryClickListener(null);
  }

  @Override
  public GoMainCategoryModelViewModel_ onBind(
      OnModelBoundListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model that was
    // already added to a controller.
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ onUnbind(
      OnModelUnboundListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoMainCategoryModelView object) {
    // The user listener is told about the new visibility state before the base class handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoMainCategoryModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GoMainCategoryModelViewModel_ title(@NotNull String title) {
    // Null is refused outright, which keeps the @NotNull contract that bind relies on when it
    // calls setTitle.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // The flag is set on every successful call, so calling title twice is allowed and the last
    // value wins.
    setFlags.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  @NotNull
  public String title() {
    return title_String;
  }

  @Override
  public GoMainCategoryModelViewModel_ categoryClickListener(
      @Nullable OnModelClickListener<GoMainCategoryModelViewModel_, GoMainCategoryModelView> categoryClickListener_OnModelClickListener) {
    onMutation();
    if (categoryClickListener_OnModelClickListener == null) {
      this.categoryClickListener_OnClickListener = null;
    } else {
      // Wrapping lets the click handler receive this model and its view, not only the clicked
      // View; passing null clears any listener already stored.
      this.categoryClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(categoryClickListener_OnModelClickListener);
    }
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ categoryClickListener(
      @Nullable View.OnClickListener categoryClickListener) {
    onMutation();
    // Stored as given. Both overloads write the same field, so whichever overload is called last
    // decides the listener.
    this.categoryClickListener_OnClickListener = categoryClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener categoryClickListener() {
    return categoryClickListener_OnClickListener;
  }

  @Override
  public GoMainCategoryModelViewModel_ subCategories(@NotNull List<SubCategory> subCategories) {
    // A null list is refused, but an empty list is accepted and marks the value as set.
    if (subCategories == null) {
      throw new IllegalArgumentException("subCategories cannot be null");
    }
    setFlags.set(2);
    onMutation();
    this.subCategories_List = subCategories;
    return this;
  }

  @NotNull
  public List<SubCategory> subCategories() {
    return subCategories_List;
  }

  @Override
  public GoMainCategoryModelViewModel_ subCategoryClickListener(
      @Nullable GoMainCategoryModelView.SubCategoryClickListener subCategoryClickListener) {
    onMutation();
    this.subCategoryClickListener_SubCategoryClickListener = subCategoryClickListener;
    return this;
  }

  @Nullable
  public GoMainCategoryModelView.SubCategoryClickListener subCategoryClickListener() {
    return subCategoryClickListener_SubCategoryClickListener;
  }

  @Override
  public GoMainCategoryModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    // After the flags are cleared, addTo throws again until title and subCategories are set once
    // more.
    setFlags.clear();
    title_String = null;
    categoryClickListener_OnClickListener = null;
    subCategories_List = null;
    subCategoryClickListener_SubCategoryClickListener = null;
    // The base reset runs last, after every field of this model has been cleared.
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid; for example, with 3 columns the span is 3.
    return totalSpanCount;
  }

  @Override
  public void bind(GoMainCategoryModelView object) {
    super.bind(object);
    object.setCategoryClickListener(categoryClickListener_OnClickListener);
    // Every property is pushed on a full bind, including null listeners, which clear whatever the
    // view held before.
    object.setSubCategories(subCategories_List);
    object.setTitle(title_String);
    object.setSubCategoryClickListener(subCategoryClickListener_SubCategoryClickListener);
  }

  @Override
  public void bind(GoMainCategoryModelView object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff against, so all
    // properties are bound.
    if (!(previousModel instanceof GoMainCategoryModelViewModel_)) {
      bind(object);
      return;
    }
    GoMainCategoryModelViewModel_ that = (GoMainCategoryModelViewModel_) previousModel;
    super.bind(object);
    // Listeners are re-sent only when their presence changes. Going from null to a listener calls
    // the setter, but replacing one non-null listener with another leaves the view's current
    // listener in place.
    if ((categoryClickListener_OnClickListener == null) != (that.categoryClickListener_OnClickListener == null)) {
      object.setCategoryClickListener(categoryClickListener_OnClickListener);
    }
    // For example, if the title changes from "A" to "B" and an equal list is kept, only setTitle
    // runs and setSubCategories is skipped.
    if (subCategories_List != null ? !subCategories_List.equals(that.subCategories_List) : that.subCategories_List != null) {
      object.setSubCategories(subCategories_List);
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setTitle(title_String);
    }
    if ((subCategoryClickListener_SubCategoryClickListener == null) != (that.subCategoryClickListener_SubCategoryClickListener == null)) {
      object.setSubCategoryClickListener(subCategoryClickListener_SubCategoryClickListener);
    }
  }

  @Override
  public int getViewType() {
    // Returns 0 instead of a layout id, because no layout resource backs this view and
    // getDefaultLayout throws.
    return 0;
  }

  @Override
  public GoMainCategoryModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ id(long id) {
    // Each id overload only delegates to the base class and returns this model so the chain keeps
    // its concrete type.
    super.id(id);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ show() {
    // Visibility toggles delegate to the base class and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public GoMainCategoryModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is always built in buildView, so asking for a layout resource is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
