/*
 * Describes the animal row binding: three public final views plus the @Bindable mAnimal field,
 * which getAnimal returns. setAnimal is abstract; ItemAnimalBindingImpl stores the value, marks it
 * dirty and schedules the binding pass. The static factories inflate R.layout.item_animal or bind
 * an existing view. Each one reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind, with
 * DataBindingUtil.getDefaultComponent() filled in by the overloads that omit a component.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;
import com.melveto.zoo.entities.Animal;

/**
 * Binding for R.layout.item_animal, one row of the animals list: the name and scientific name come
 * from the animal variable.
 */
public abstract class ItemAnimalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageView img;

  /**
   * Written with the animal's scientific name by ItemAnimalBindingImpl; the name is written to a
   * view not exposed here.
   */
  @NonNull
  public final TextView scientificName;

  /**
   * Only the subclass setter writes this; it may be null, and the binding pass then writes null to
   * both texts.
   */
  @Bindable
  protected Animal mAnimal;

  /**
   * Parameters follow the field order, favButton, img, scientificName; subclasses must pass their
   * array slots in that order.
   */
  protected ItemAnimalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton favButton, ImageView img, TextView scientificName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favButton = favButton;
    this.img = img;
    this.scientificName = scientificName;
  }

  /**
   * Implementations are expected to store the animal and request a rebind so the row's texts
   * follow it.
   */
  public abstract void setAnimal(@Nullable Animal animal);

  @Nullable
  public Animal getAnimal() {
    return mAnimal;
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id fixed so the result can be cast to this type.
    return ViewDataBinding.<ItemAnimalBinding>inflateInternal(inflater, R.layout.item_animal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemAnimalBinding>inflateInternal(inflater, R.layout.item_animal, null, false, component);
  }

  @NonNull
  public static ItemAnimalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_animal.
    return (ItemAnimalBinding)bind(component, view, R.layout.item_animal);
  }
}
