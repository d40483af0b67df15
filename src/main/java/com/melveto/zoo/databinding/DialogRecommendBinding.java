/*
 * Gives typed access to the three views of the dialog_recommend layout: a close ImageButton and
 * two share ImageViews. The layout has no bindable values. Static inflate and bind methods pass
 * R.layout.dialog_recommend to ViewDataBinding, which builds the concrete subclass that supplies
 * the views to the constructor.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class DialogRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView emailShare;

  @NonNull
  public final ImageView generalShare;

  /**
   * The three views are kept in final fields, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected DialogRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ImageView emailShare, ImageView generalShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emailShare = emailShare;
    this.generalShare = generalShare;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendBinding>inflateInternal(inflater, R.layout.dialog_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add the returned view to a window or
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecommendBinding>inflateInternal(inflater, R.layout.dialog_recommend, null, false, component);
  }

  public static DialogRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from dialog_recommend, creating it if needed, and casts the
    // base lookup's result to this type.
    return (DialogRecommendBinding)bind(component, view, R.layout.dialog_recommend);
  }
}
