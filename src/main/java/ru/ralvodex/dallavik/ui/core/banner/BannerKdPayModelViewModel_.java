/*
 * Holds the attributes of one banner row for an Epoxy list and applies them to a
 * BannerKdPayModelView that it builds in code. A controller calls addTo, which fails unless style
 * was set; later the list creates a view through buildView and moves through handlePreBind, one of
 * the bind methods and handlePostBind, which ends by calling the view's setup. The diffing bind
 * compares against the previous model and calls only those setters whose values differ, using the
 * same field checks as equals. Each setter calls onMutation before storing its value, so a change
 * made after the model was added can be caught by the validation that runs before and after
 * binding. Listeners count only by being present or absent, both in equals and hashCode and in the
 * diffing bind.
 */
package ru.ralvodex.dallavik.ui.core.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

import ru.ralvodex.dallavik.domain.entities.wallet.BannerElement;
import ru.ralvodex.dallavik.domain.entities.wallet.BannerStyle;

public class BannerKdPayModelViewModel_ extends EpoxyModel<BannerKdPayModelView> implements GeneratedModel<BannerKdPayModelView>, BannerKdPayModelViewModelBuilder {
  public OnModelBoundListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were set explicitly. Only bit 5, the style bit, is ever set (by
   * style()) or read (by addTo()); reset() clears it. The constructor argument is only an initial
   * capacity.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(9);

  @Nullable
  public BannerElement title_BannerElement = null;

  @Nullable
  public BannerElement text_BannerElement = null;

  @Nullable
  public BannerElement footer_BannerElement = null;

  @Nullable
  public String backgroundImage_String = null;

  @Nullable
  public String rightImage_String = null;

  /**
   * Has no default value: it stays null until style() is called, and reset() makes it null again.
   */
  @NotNull
  public BannerStyle style_BannerStyle;

  public boolean actionIsExist_Boolean = false;

  /**
   * A dimension resource id, not pixels; null is passed to the view as it is.
   */
  @DimenRes
  @Nullable
  public Integer horizontalPadding_Integer = null;

  /**
   * Holds the click listener in one form, either as given or wrapped from a model-aware listener,
   * so bind and unbind deal with one type only.
   */
  @Nullable
  public View.OnClickListener bannerClickListener_OnClickListener = null;


  public BannerKdPayModelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-style check runs only after the model has been handed to the controller, so a
    // model without a style fails during the controller's build, not when it is created.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // style is the only attribute that must be set before adding
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for setStyle");
    }
  }

  /**
   * The id overloads defer to EpoxyModel and only narrow the return type, so chained calls keep
   * this class's setters available.
   */
  @Override
  public BannerKdPayModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2Varargs) {
    super.id(key1, key2Varargs);
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * Two models are equal when the base EpoxyModel fields match, every value attribute matches by
   * equals (null matches only null), and each listener is either present in both or absent in
   * both.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BannerKdPayModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BannerKdPayModelViewModel_ that = (BannerKdPayModelViewModel_) o;
    // A listener counts only as set or not set: two different non-null listeners do not make the
    // models unequal.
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
    if (title_BannerElement != null ? !title_BannerElement.equals(that.title_BannerElement) : that.title_BannerElement != null) {
      return false;
    }
    if (text_BannerElement != null ? !text_BannerElement.equals(that.text_BannerElement) : that.text_BannerElement != null) {
      return false;
    }
    if (footer_BannerElement != null ? !footer_BannerElement.equals(that.footer_BannerElement) : that.footer_BannerElement != null) {
      return false;
    }
    if (backgroundImage_String != null ? !backgroundImage_String.equals(that.backgroundImage_String) : that.backgroundImage_String != null) {
      return false;
    }
    if (rightImage_String != null ? !rightImage_String.equals(that.rightImage_String) : that.rightImage_String != null) {
      return false;
    }
    // Style can be null here only before style() has been called or after reset().
    if (style_BannerStyle != null ? !style_BannerStyle.equals(that.style_BannerStyle) : that.style_BannerStyle != null) {
      return false;
    }
    if (actionIsExist_Boolean != that.actionIsExist_Boolean) {
      return false;
    }
    if (horizontalPadding_Integer != null ? !horizontalPadding_Integer.equals(that.horizontalPadding_Integer) : that.horizontalPadding_Integer != null) {
      return false;
    }
    // Replacing one non-null click listener with another leaves the models equal, so this change
    // alone does not count as a difference.
    if ((bannerClickListener_OnClickListener == null) != (that.bannerClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals, so equal models hash alike; each listener adds 1 if set and 0
   * if not. Each step is result = 31 * result + part; for example, a base hash of 7 followed by a
   * set bound listener gives 31 * 7 + 1 = 218.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_BannerElement != null ? title_BannerElement.hashCode() : 0);
    result = 31 * result + (text_BannerElement != null ? text_BannerElement.hashCode() : 0);
    result = 31 * result + (footer_BannerElement != null ? footer_BannerElement.hashCode() : 0);
    result = 31 * result + (backgroundImage_String != null ? backgroundImage_String.hashCode() : 0);
    result = 31 * result + (rightImage_String != null ? rightImage_String.hashCode() : 0);
    result = 31 * result + (style_BannerStyle != null ? style_BannerStyle.hashCode() : 0);
    result = 31 * result + (actionIsExist_Boolean ? 1 : 0);
    result = 31 * result + (horizontalPadding_Integer != null ? horizontalPadding_Integer.hashCode() : 0);
    result = 31 * result + (bannerClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the value attributes and the click listener, followed by the base model's text; the
   * four lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "BannerKdPayModelViewModel_{" +
        "title_BannerElement=" + title_BannerElement +
        ", text_BannerElement=" + text_BannerElement +
        ", footer_BannerElement=" + footer_BannerElement +
        ", backgroundImage_String=" + backgroundImage_String +
        ", rightImage_String=" + rightImage_String +
        ", style_BannerStyle=" + style_BannerStyle +
        ", actionIsExist_Boolean=" + actionIsExist_Boolean +
        ", horizontalPadding_Integer=" + horizontalPadding_Integer +
        ", bannerClickListener_OnClickListener=" + bannerClickListener_OnClickListener +
        "}" + super.toString();
  }

  /**
   * The unbound listener runs first; then the click listener is removed from the view, so a
   * recycled view does not keep calling this model's handler.
   */
  @Override
  public void unbind(BannerKdPayModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setBannerClickListener(null);
  }

  /**
   * A null argument clears the listener. Otherwise the listener is wrapped so that a click also
   * passes this model and the clicked view to it.
   */
  @Override
  public BannerKdPayModelViewModel_ bannerClickListener(
      @Nullable OnModelClickListener<BannerKdPayModelViewModel_, BannerKdPayModelView> bannerClickListener) {
    onMutation();
    if (bannerClickListener == null) {
      this.bannerClickListener_OnClickListener = null;
    } else {
      this.bannerClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(bannerClickListener);
    }
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ bannerClickListener(
      @Nullable View.OnClickListener bannerClickListener) {
    onMutation();
    this.bannerClickListener_OnClickListener = bannerClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener bannerClickListener() {
    return bannerClickListener_OnClickListener;
  }

  @Override
  public BannerKdPayModelViewModel_ title(@Nullable BannerElement title) {
    onMutation();
    this.title_BannerElement = title;
    return this;
  }

  @Nullable
  public BannerElement title() {
    return title_BannerElement;
  }

  @Override
  public BannerKdPayModelViewModel_ text(@Nullable BannerElement text) {
    onMutation();
    this.text_BannerElement = text;
    return this;
  }

  @Nullable
  public BannerElement text() {
    return text_BannerElement;
  }

  @Override
  public BannerKdPayModelViewModel_ footer(@Nullable BannerElement footer) {
    onMutation();
    this.footer_BannerElement = footer;
    return this;
  }

  @Nullable
  public BannerElement footer() {
    return footer_BannerElement;
  }

  @Override
  public BannerKdPayModelViewModel_ backgroundImage(@Nullable String backgroundImage) {
    onMutation();
    this.backgroundImage_String = backgroundImage;
    return this;
  }

  @Nullable
  public String backgroundImage() {
    return backgroundImage_String;
  }

  @Override
  public BannerKdPayModelViewModel_ rightImage(@Nullable String rightImage) {
    onMutation();
    this.rightImage_String = rightImage;
    return this;
  }

  @Nullable
  public String rightImage() {
    return rightImage_String;
  }

  /**
   * A null style is rejected before the bit is set or anything is changed, so a failed call leaves
   * the model as it was. Setting bit 5 is what allows addTo to pass.
   */
  @Override
  public BannerKdPayModelViewModel_ style(@NotNull BannerStyle style) {
    if (style == null) {
      throw new IllegalArgumentException("style cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.style_BannerStyle = style;
    return this;
  }

  @NotNull
  public BannerStyle style() {
    return style_BannerStyle;
  }

  @Override
  public BannerKdPayModelViewModel_ actionIsExist(boolean actionIsExist) {
    onMutation();
    this.actionIsExist_Boolean = actionIsExist;
    return this;
  }

  public boolean actionIsExist() {
    return actionIsExist_Boolean;
  }

  @Override
  public BannerKdPayModelViewModel_ horizontalPadding(@DimenRes @Nullable Integer horizontalPadding) {
    onMutation();
    this.horizontalPadding_Integer = horizontalPadding;
    return this;
  }

  @DimenRes
  @Nullable
  public Integer horizontalPadding() {
    return horizontalPadding_Integer;
  }

  @Override
  public BannerKdPayModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The view is built in code with the parent's context: it fills the parent's width and wraps its
   * content's height. No layout resource is used.
   */
  @Override
  public BannerKdPayModelView buildView(ViewGroup parent) {
    BannerKdPayModelView view = new BannerKdPayModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The user's visibility-state listener runs before the base model's handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BannerKdPayModelView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Passes all four measurements to the listener, if one is set, and then to the base model.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerKdPayModelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Throws because this model's view comes from buildView, not from a layout resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Throws for the same reason: setting a layout resource is not supported for this model.
   */
  @Override
  public BannerKdPayModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BannerKdPayModelViewModel_ onBind(
      OnModelBoundListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ onUnbind(
      OnModelUnboundListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerKdPayModelViewModel_, BannerKdPayModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public BannerKdPayModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Always claims the whole row: with spanCount 3 it returns 3, whatever the position or item
   * count.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Clears every listener, value and the assigned-attribute bits back to their defaults before the
   * base reset. Because the style bit is cleared too, style() must be called again before the next
   * addTo.
   */
  @Override
  public BannerKdPayModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_BannerElement = null;
    text_BannerElement = null;
    footer_BannerElement = null;
    backgroundImage_String = null;
    rightImage_String = null;
    style_BannerStyle = null;
    actionIsExist_Boolean = false;
    horizontalPadding_Integer = null;
    bannerClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  /**
   * Full bind: pushes all nine attributes to the view, whether they changed or not. It is used for
   * a new view or when the previous model is of another type.
   */
  @Override
  public void bind(BannerKdPayModelView object) {
    super.bind(object);
    object.setActionIsExist(actionIsExist_Boolean);
    object.setRightImage(rightImage_String);
    object.setFooter(footer_BannerElement);
    object.setBackgroundImage(backgroundImage_String);
    object.setBannerClickListener(bannerClickListener_OnClickListener);
    object.setTitle(title_BannerElement);
    object.setStyle(style_BannerStyle);
    object.setHorizontalPadding(horizontalPadding_Integer);
    object.setText(text_BannerElement);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Diffing bind: if the previous model is not of this class, it falls back to the full bind.
   * Otherwise each setter runs only when its value differs from the previous model's. For example,
   * titles that are equal by equals skip setTitle, while a title going from null to a value calls
   * setTitle.
   */
  @Override
  public void bind(final BannerKdPayModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BannerKdPayModelViewModel_)) {
      bind(object);
      return;
    }
    BannerKdPayModelViewModel_ that = (BannerKdPayModelViewModel_) previousModel;
    super.bind(object);
    if (actionIsExist_Boolean != that.actionIsExist_Boolean) {
      object.setActionIsExist(actionIsExist_Boolean);
    }
    if (rightImage_String != null ? !rightImage_String.equals(that.rightImage_String) : that.rightImage_String != null) {
      object.setRightImage(rightImage_String);
    }
    if (footer_BannerElement != null ? !footer_BannerElement.equals(that.footer_BannerElement) : that.footer_BannerElement != null) {
      object.setFooter(footer_BannerElement);
    }
    if (backgroundImage_String != null ? !backgroundImage_String.equals(that.backgroundImage_String) : that.backgroundImage_String != null) {
      object.setBackgroundImage(backgroundImage_String);
    }
    // The click listener is pushed again only when it appears or disappears; a new non-null
    // listener replacing an old non-null one is not sent to the view along this path.
    if ((bannerClickListener_OnClickListener == null) != (that.bannerClickListener_OnClickListener == null)) {
      object.setBannerClickListener(bannerClickListener_OnClickListener);
    }
    if (title_BannerElement != null ? !title_BannerElement.equals(that.title_BannerElement) : that.title_BannerElement != null) {
      object.setTitle(title_BannerElement);
    }
    if (style_BannerStyle != null ? !style_BannerStyle.equals(that.style_BannerStyle) : that.style_BannerStyle != null) {
      object.setStyle(style_BannerStyle);
    }
    if (horizontalPadding_Integer != null ? !horizontalPadding_Integer.equals(that.horizontalPadding_Integer) : that.horizontalPadding_Integer != null) {
      object.setHorizontalPadding(horizontalPadding_Integer);
    }
    if (text_BannerElement != null ? !text_BannerElement.equals(that.text_BannerElement) : that.text_BannerElement != null) {
      object.setText(text_BannerElement);
    }
  }

  /**
   * Runs before binding and reports with the given message if the model was changed after it was
   * added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerKdPayModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs first, then the check that neither bind nor the listener changed the
   * model. setup() runs last, after all attribute setters from bind have been applied.
   */
  @Override
  public void handlePostBind(final BannerKdPayModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }
}
