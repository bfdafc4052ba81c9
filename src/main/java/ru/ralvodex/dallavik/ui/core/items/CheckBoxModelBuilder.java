/*
 * Chaining interface for configuring a full-width checkbox row. Each method returns the builder so
 * that calls can be strung together, and CheckBoxModel_ implements each one by storing a value
 * that it later applies to its CheckBox.
 */
package ru.ralvodex.dallavik.ui.core.items;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public interface CheckBoxModelBuilder {
  CheckBoxModelBuilder id(long id);

  CheckBoxModelBuilder id(@androidx.annotation.Nullable Number... ids);

  CheckBoxModelBuilder id(long id1, long id2);

  CheckBoxModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  CheckBoxModelBuilder id(@androidx.annotation.Nullable CharSequence id1,
      @androidx.annotation.Nullable CharSequence... others);

  CheckBoxModelBuilder id(@androidx.annotation.Nullable CharSequence id, long idMore);

  /**
   * Value passed to the view's setCheckedSilent when the row is bound.
   */
  CheckBoxModelBuilder checkedSilent(boolean checkedSilent);

  /**
   * The two title overloads replace each other: whichever is called last decides whether the view
   * receives text or a string resource.
   */
  CheckBoxModelBuilder title(@Nullable CharSequence title);

  CheckBoxModelBuilder title(@StringRes int titleRes);

  /**
   * Callback passed to the view's setChangeListener on bind; unbinding sets the view's listener
   * back to null.
   */
  CheckBoxModelBuilder changeListener(@Nullable Function1<? super Boolean, Unit> changeListener);

  CheckBoxModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  CheckBoxModelBuilder onBind(OnModelBoundListener<CheckBoxModel_, CheckBox> listener);

  CheckBoxModelBuilder onUnbind(OnModelUnboundListener<CheckBoxModel_, CheckBox> listener);

  CheckBoxModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CheckBoxModel_, CheckBox> listener);

  CheckBoxModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CheckBoxModel_, CheckBox> listener);
}
