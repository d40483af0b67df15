/*
 * Gives typed access to the views of the fragment_profile layout, plus one bindable User variable
 * that the layout's expressions read. The views include the back and cart views, a sign-out
 * button, two RecyclerViews, a tab view, placeholder views, and the user's name, email and image.
 * ViewDataBinding creates a concrete subclass from the static factories, and that subclass
 * implements setUser to store the user and request a rebind. Views are assigned once in the
 * protected constructor and never change afterward.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveto.zoo.R;
import com.melveto.zoo.entities.User;
import com.melveto.zoo.views.CustomTabLayoutView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final View cartIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView favorites;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references.
   */
  @NonNull
  public final Group placeholder;

  @NonNull
  public final ImageView placeholderImg;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TextView placeholderTitle;

  @NonNull
  public final RelativeLayout progressCircularLayout;

  @NonNull
  public final RecyclerView purchaseHistory;

  @NonNull
  public final Button signOutButton;

  @NonNull
  public final CustomTabLayoutView tabs;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userProfileImg;

  /**
   * Backing field for the bindable user; getUser returns it as is, and it is null until a user is
   * set.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass calls this after mapping the view tree, passing views in the same order as the
   * fields. _localFieldCount is forwarded to ViewDataBinding, which sizes its table of field
   * observers from it.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, ImageView bg1, ImageView bg2, ImageView bg3, View cartIcon, View divider,
      RecyclerView favorites, ConstraintLayout mainConstraintLayout, Group placeholder,
      ImageView placeholderImg, TextView placeholderText, TextView placeholderTitle,
      RelativeLayout progressCircularLayout, RecyclerView purchaseHistory, Button signOutButton,
      CustomTabLayoutView tabs, TextView userEmail, TextView userName, ImageView userProfileImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.cartIcon = cartIcon;
    this.divider = divider;
    this.favorites = favorites;
    this.mainConstraintLayout = mainConstraintLayout;
    this.placeholder = placeholder;
    this.placeholderImg = placeholderImg;
    this.placeholderText = placeholderText;
    this.placeholderTitle = placeholderTitle;
    this.progressCircularLayout = progressCircularLayout;
    this.purchaseHistory = purchaseHistory;
    this.signOutButton = signOutButton;
    this.tabs = tabs;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userProfileImg = userProfileImg;
  }

  /**
   * The subclass implements this so that storing the user also marks the views dirty and requests
   * a rebind.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Reads the field directly and triggers no binding work.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Inflates fragment_profile with the default binding component; the new views are added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal and returns the binding it creates, typed as this
   * class.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps an existing fragment_profile view tree using the default component.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
