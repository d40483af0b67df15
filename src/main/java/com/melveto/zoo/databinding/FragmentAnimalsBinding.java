/*
 * Gives the animals screen its two RecyclerViews, the custom tab bar and the nested binding of the
 * shared header layout, plus the static inflate and bind factories for R.layout.fragment_animals.
 * The header is held as a binding rather than a view, so its views are reached through header, and
 * its rebinding follows this binding's. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent(), and each one ends in ViewDataBinding.inflateInternal or
 * bind with this layout id.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveto.zoo.R;
import com.melveto.zoo.views.CustomTabLayoutView;

/**
 * Binding for R.layout.fragment_animals: the main header, the tab bar and the two lists (animals
 * and attractions). It declares no layout variables.
 */
public abstract class FragmentAnimalsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView animalsList;

  @NonNull
  public final RecyclerView attractionsList;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final CustomTabLayoutView tabs;

  /**
   * _localFieldCount is the number of observed fields. The subclass passes 1, the header being
   * field 0, and hands views in field-name order with header as a HeaderBinding, not a view.
   */
  protected FragmentAnimalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView animalsList, RecyclerView attractionsList, HeaderBinding header,
      CustomTabLayoutView tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animalsList = animalsList;
    this.attractionsList = attractionsList;
    this.header = header;
    // Registers the included header as a child, so its rebinds run through this binding.
    setContainedBinding(this.header);
    this.tabs = tabs;
  }

  @NonNull
  public static FragmentAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included header, so header is set once this returns.
    return ViewDataBinding.<FragmentAnimalsBinding>inflateInternal(inflater, R.layout.fragment_animals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnimalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and nothing is attached; the caller adds the returned root view to its
    // container.
    return ViewDataBinding.<FragmentAnimalsBinding>inflateInternal(inflater, R.layout.fragment_animals, null, false, component);
  }

  @NonNull
  public static FragmentAnimalsBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from fragment_animals, for example one a fragment got from a
    // plain LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnimalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binder is picked by this layout id, so the cast matches it.
    return (FragmentAnimalsBinding)bind(component, view, R.layout.fragment_animals);
  }
}
