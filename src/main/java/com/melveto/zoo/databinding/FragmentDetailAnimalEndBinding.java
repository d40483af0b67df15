/*
 * Holds typed references to the views of the fragment_detail_animal_end layout and one bindable
 * Animal, and offers static factories that inflate or attach that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding's inflateInternal or bind. A subclass fills the
 * view fields through the protected constructor and implements setAnimal. The content field is a
 * nested binding registered as contained, so it rebinds along with this one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melveto.zoo.R;
import com.melveto.zoo.entities.Animal;
import com.melveto.zoo.views.CartButton;

public abstract class FragmentDetailAnimalEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final View bottom;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CartButton cartIcon;

  @NonNull
  public final DetailAnimalContentBinding content;

  @NonNull
  public final FloatingActionButton favButton;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scientificName;

  @NonNull
  public final FloatingActionButton shareButton;

  /**
   * Last value given to setAnimal, null until one is set; getAnimal only reads it back.
   */
  @Bindable
  protected Animal mAnimal;

  /**
   * _localFieldCount tells the base class how many observed local fields to track. Each view
   * argument is stored unchanged in the final field of the same name.
   */
  protected FragmentDetailAnimalEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView bg, ImageView bg3, View bottom, Guideline bottomGuideline,
      CartButton cartIcon, DetailAnimalContentBinding content, FloatingActionButton favButton,
      View gradient, ImageView imageHolder, TextView name, TextView scientificName,
      FloatingActionButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bg = bg;
    this.bg3 = bg3;
    this.bottom = bottom;
    this.bottomGuideline = bottomGuideline;
    this.cartIcon = cartIcon;
    this.content = content;
    // Marks the included binding as contained in this one, so its rebind requests go through this
    // binding instead of running on their own.
    setContainedBinding(this.content);
    this.favButton = favButton;
    this.gradient = gradient;
    this.imageHolder = imageHolder;
    this.name = name;
    this.scientificName = scientificName;
    this.shareButton = shareButton;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; a null animal is
   * accepted.
   */
  public abstract void setAnimal(@Nullable Animal animal);

  @Nullable
  public Animal getAnimal() {
    return mAnimal;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentDetailAnimalEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAnimalEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailAnimalEndBinding>inflateInternal(inflater, R.layout.fragment_detail_animal_end, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentDetailAnimalEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAnimalEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailAnimalEndBinding>inflateInternal(inflater, R.layout.fragment_detail_animal_end, null, false, component);
  }

  /**
   * The view must come from this layout, because the lookup is keyed on
   * R.layout.fragment_detail_animal_end.
   */
  @NonNull
  public static FragmentDetailAnimalEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAnimalEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailAnimalEndBinding)bind(component, view, R.layout.fragment_detail_animal_end);
  }
}
