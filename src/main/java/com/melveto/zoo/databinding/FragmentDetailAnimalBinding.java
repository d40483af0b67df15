/*
 * Holds the animal detail screen's views, the nested content binding and the bindable animal, and
 * offers static factories for R.layout.fragment_detail_animal. Callers get an instance from
 * inflate or bind and then hand it an animal through setAnimal, which the concrete subclass
 * implements; getAnimal reads the stored value back. The factories without a component argument
 * use DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component from the
 * caller.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melveto.zoo.R;
import com.melveto.zoo.entities.Animal;
import com.melveto.zoo.views.CartButton;

/**
 * Binding for R.layout.fragment_detail_animal. name and scientificName show the animal; content is
 * the binding of the included detail_animal_content layout, which gets the same animal.
 */
public abstract class FragmentDetailAnimalBinding extends ViewDataBinding {
  /**
   * Taps on the back, cart and favourite controls are wired by the screen's own code; the binding
   * only exposes the views.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CartButton cartIcon;

  @NonNull
  public final DetailAnimalContentBinding content;

  @NonNull
  public final FloatingActionButton favButton;

  /**
   * Target for the animal's picture. No image is set by this class.
   */
  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scientificName;

  /**
   * Written only through setAnimal in the subclass; null until an animal is set.
   */
  @Bindable
  protected Animal mAnimal;

  /**
   * Views arrive in field-name order, with content as a binding rather than a view.
   * _localFieldCount is how many fields the subclass observes.
   */
  protected FragmentDetailAnimalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, CartButton cartIcon, DetailAnimalContentBinding content,
      FloatingActionButton favButton, ImageView imageHolder, TextView name,
      TextView scientificName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cartIcon = cartIcon;
    this.content = content;
    // Registers content as a child of this binding, so its rebinds run together with this
    // binding's.
    setContainedBinding(this.content);
    this.favButton = favButton;
    this.imageHolder = imageHolder;
    this.name = name;
    this.scientificName = scientificName;
  }

  /**
   * Declared here so callers holding the base type can set the animal without knowing the concrete
   * class. A null argument is allowed.
   */
  public abstract void setAnimal(@Nullable Animal animal);

  @Nullable
  public Animal getAnimal() {
    return mAnimal;
  }

  @NonNull
  public static FragmentDetailAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDetailAnimalBinding>inflateInternal(inflater, R.layout.fragment_detail_animal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null, so layout parameters on the layout's root element are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<FragmentDetailAnimalBinding>inflateInternal(inflater, R.layout.fragment_detail_animal, null, false, component);
  }

  @NonNull
  public static FragmentDetailAnimalBinding bind(@NonNull View view) {
    // Use this when the view tree came from a plain LayoutInflater instead of inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAnimalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_detail_animal. The binder is picked by this
    // layout id, which makes the cast valid.
    return (FragmentDetailAnimalBinding)bind(component, view, R.layout.fragment_detail_animal);
  }
}
