/*
 * Gives typed access to the views of the fragment_extras layout: a background image, three card
 * views, a guideline and the included header's binding. It declares no bindable variables, so only
 * the views and the header binding carry state. The static factories pass R.layout.fragment_extras
 * to ViewDataBinding, which creates the concrete binding and calls the protected constructor with
 * the mapped views.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public abstract class FragmentExtrasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final Guideline bottomNavigationBarLimit;

  @NonNull
  public final CardView contact;

  /**
   * This is the binding for the included header layout; the constructor attaches it to this
   * binding as a child.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final CardView privacy;

  @NonNull
  public final CardView recommend;

  /**
   * Stores each mapped view once in a final field. The header binding is also passed to
   * setContainedBinding, so this binding drives the header's rebinds.
   */
  protected FragmentExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, Guideline bottomNavigationBarLimit, CardView contact, HeaderBinding header,
      CardView privacy, CardView recommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bottomNavigationBarLimit = bottomNavigationBarLimit;
    this.contact = contact;
    this.header = header;
    setContainedBinding(this.header);
    this.privacy = privacy;
    this.recommend = recommend;
  }

  /**
   * Inflates with the default component, following the LayoutInflater rules: when attachToRoot is
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExtrasBinding>inflateInternal(inflater, R.layout.fragment_extras, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; use this form when the caller attaches the root view itself.
   */
  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExtrasBinding>inflateInternal(inflater, R.layout.fragment_extras, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_extras, using the default binding component.
   */
  @NonNull
  public static FragmentExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExtrasBinding)bind(component, view, R.layout.fragment_extras);
  }
}
