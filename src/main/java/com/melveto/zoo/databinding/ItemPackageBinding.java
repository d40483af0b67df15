/*
 * Defines the attraction row binding: public final favButton and img, plus a @Bindable mAttraction
 * that getAttraction returns. setAttraction is left abstract; ItemPackageBindingImpl saves the
 * value, raises its dirty bit and schedules a pass that writes the name. The static factories all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.item_package.
 * Those without a component parameter insert DataBindingUtil.getDefaultComponent().
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;
import com.melveto.zoo.entities.Attraction;

/**
 * Binding for R.layout.item_package, one attraction row: the name comes from the attraction
 * variable.
 */
public abstract class ItemPackageBinding extends ViewDataBinding {
  /**
   * Exposed to callers; the binding pass never touches it.
   */
  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageView img;

  /**
   * Null until a caller sets it; the subclass then writes a null name.
   */
  @Bindable
  protected Attraction mAttraction;

  /**
   * Argument order favButton then img must match what ItemPackageBindingImpl passes, slots 3 and
   * 2.
   */
  protected ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favButton, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favButton = favButton;
    this.img = img;
  }

  /**
   * The implementation stores the attraction and triggers a rebind; it does not write the view
   * directly.
   */
  public abstract void setAttraction(@Nullable Attraction attraction);

  @Nullable
  public Attraction getAttraction() {
    return mAttraction;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackageBinding>inflateInternal(inflater, R.layout.item_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the row comes back detached.
    return ViewDataBinding.<ItemPackageBinding>inflateInternal(inflater, R.layout.item_package, null, false, component);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of an item_package layout.
    return (ItemPackageBinding)bind(component, view, R.layout.item_package);
  }
}
