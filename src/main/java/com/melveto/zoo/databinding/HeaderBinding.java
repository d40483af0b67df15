/*
 * Gives typed access to the header layout's two views and creates or attaches that binding. The
 * inflate overloads inflate R.layout.header, optionally into a parent, and the bind overloads wrap
 * a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that take it.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

/**
 * Binding for R.layout.header, the main header with the cart and profile buttons. The two fields
 * are typed View; callers cast them to CartButton and ImageButton.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final View cartIcon;

  @NonNull
  public final View profileButton;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, View cartIcon,
      View profileButton) {
    // The local field count and both views come from the concrete subclass that found them in the
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartIcon = cartIcon;
    this.profileButton = profileButton;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.header; the cast assumes the binding created for it is a
    // HeaderBinding.
    return (HeaderBinding)bind(component, view, R.layout.header);
  }
}
