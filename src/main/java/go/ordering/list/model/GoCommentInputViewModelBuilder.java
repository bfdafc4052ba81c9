/*
 * Declares the chainable setters a list controller uses to configure a comment-input row model.
 * The setters cover identity keys, bind and unbind callbacks, visibility callbacks, a text-change
 * callback and a span-size override. Each one returns the builder, so calls can be chained in one
 * expression.
 */
package go.ordering.list.model;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface GoCommentInputViewModelBuilder {
  GoCommentInputViewModelBuilder id(long id);

  GoCommentInputViewModelBuilder id(long id1, long id2);

  GoCommentInputViewModelBuilder id(@Nullable CharSequence key);

  GoCommentInputViewModelBuilder id(@Nullable CharSequence key, long id);

  /**
   * The key overloads fold several parts into one id, so rows keyed by composite values stay
   * distinct and can be matched between list updates.
   */
  GoCommentInputViewModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  GoCommentInputViewModelBuilder id(@Nullable Number... ids);

  GoCommentInputViewModelBuilder onBind(
      OnModelBoundListener<GoCommentInputViewModel_, GoCommentInputView> onModelBoundListener);

  GoCommentInputViewModelBuilder onUnbind(
      OnModelUnboundListener<GoCommentInputViewModel_, GoCommentInputView> onModelUnboundListener);

  GoCommentInputViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoCommentInputViewModel_, GoCommentInputView> onModelVisibilityStateChangedListener);

  GoCommentInputViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GoCommentInputViewModel_, GoCommentInputView> onModelVisibilityChangedListener);

  /**
   * Takes a callback that receives the new text as a String; null removes it, and the model hands
   * it to the view when bound.
   */
  GoCommentInputViewModelBuilder textChangedListener(
      @org.jetbrains.annotations.Nullable Function1<? super java.lang.String, Unit> textChangedListener);

  GoCommentInputViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
