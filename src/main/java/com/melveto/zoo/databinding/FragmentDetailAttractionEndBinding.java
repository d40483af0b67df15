/*
 * Holds typed references to the views of the fragment_detail_attraction_end layout and one
 * bindable Attraction, and offers static factories that inflate or attach that layout. The
 * overloads without a component pass the default component to the overloads that take one. Those
 * overloads reach ViewDataBinding's inflateInternal or bind with the layout id. A subclass sets
 * every field through the protected constructor and implements setAttraction. The content field is
 * an included binding marked as contained so that it rebinds with this one.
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
import com.melveto.zoo.entities.Attraction;
import com.melveto.zoo.views.CartButton;

public abstract class FragmentDetailAttractionEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CartButton cartIcon;

  @NonNull
  public final DetailAttractionContentBinding content;

  @NonNull
  public final FloatingActionButton favButton;

  @NonNull
  public final ImageView imageHolder;

  @NonNull
  public final TextView name;

  @NonNull
  public final FloatingActionButton shareButton;

  /**
   * Latest attraction given to setAttraction, or null before any call; getAttraction reads it.
   */
  @Bindable
  protected Attraction mAttraction;

  /**
   * The view arguments map one-to-one onto the final fields of the same name. _localFieldCount
   * goes to the base class, which uses it to track observed fields.
   */
  protected FragmentDetailAttractionEndBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ImageView bg, ImageView bg3,
      Guideline bottomGuideline, CartButton cartIcon, DetailAttractionContentBinding content,
      FloatingActionButton favButton, ImageView imageHolder, TextView name,
      FloatingActionButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bg = bg;
    this.bg3 = bg3;
    this.bottomGuideline = bottomGuideline;
    this.cartIcon = cartIcon;
    this.content = content;
    // Making this binding the container of content routes the included binding's rebind requests
    // through here.
    setContainedBinding(this.content);
    this.favButton = favButton;
    this.imageHolder = imageHolder;
    this.name = name;
    this.shareButton = shareButton;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; a null value is
   * accepted.
   */
  public abstract void setAttraction(@Nullable Attraction attraction);

  @Nullable
  public Attraction getAttraction() {
    return mAttraction;
  }

  /**
   * root supplies layout parameters, and the view is attached to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentDetailAttractionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAttractionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailAttractionEndBinding>inflateInternal(inflater, R.layout.fragment_detail_attraction_end, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container supplies layout parameters.
   */
  @NonNull
  public static FragmentDetailAttractionEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAttractionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailAttractionEndBinding>inflateInternal(inflater, R.layout.fragment_detail_attraction_end, null, false, component);
  }

  /**
   * Expects the root view of this layout, since the lookup is keyed on
   * R.layout.fragment_detail_attraction_end.
   */
  @NonNull
  public static FragmentDetailAttractionEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailAttractionEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDetailAttractionEndBinding)bind(component, view, R.layout.fragment_detail_attraction_end);
  }
}
