/*
 * Holds typed references to the views of the activity_userlogin_social_networks layout. These
 * include a login form with email and password fields and a button, a create-account form with
 * name, email, password and confirmation fields, Facebook and Google sign-in buttons, and a
 * progress overlay. The class declares no data variables and no nested bindings, so it is only a
 * set of final view fields filled once by the protected constructor. The static inflate and bind
 * methods pass this layout's id to ViewDataBinding and return the concrete subclass it builds.
 */
package com.melveto.zoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.melveto.zoo.R;

public abstract class ActivityUserloginSocialNetworksBinding extends ViewDataBinding {
  /**
   * The root of the layout; the concrete subclass takes it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final EditText confirmUserPassword;

  @NonNull
  public final RelativeLayout createNewUserForm;

  @NonNull
  public final EditText createUserEmailAddress;

  @NonNull
  public final Button createUserLoginBttn;

  @NonNull
  public final EditText createUserName;

  @NonNull
  public final EditText createUserPassword;

  @NonNull
  public final Barrier expirationDateBarrier;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout progressCircularLayout;

  @NonNull
  public final EditText userEmailAddress;

  @NonNull
  public final Button userLoginBttn;

  /**
   * The Facebook SDK login widget, cast directly from the inflated view, so the layout must
   * declare this class at that id or construction fails with a ClassCastException.
   */
  @NonNull
  public final LoginButton userLoginFacebook;

  /**
   * The Google Play services sign-in button, cast the same way as the Facebook button.
   */
  @NonNull
  public final SignInButton userLoginGoogle;

  @NonNull
  public final TextView userLoginNoAccount;

  @NonNull
  public final EditText userLoginPassword;

  @NonNull
  public final TextView userLoginPwdTxt;

  @NonNull
  public final TextView userLoginRegister;

  @NonNull
  public final TextView userLoginSubTitle;

  @NonNull
  public final TextView userLoginTitle;

  @NonNull
  public final TextView userNameText;

  /**
   * Arguments are matched by position. Six are EditText and six are TextView, so swapping two of
   * the same type still compiles but points a field at the wrong view.
   */
  protected ActivityUserloginSocialNetworksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout baseLayout, EditText confirmUserPassword,
      RelativeLayout createNewUserForm, EditText createUserEmailAddress, Button createUserLoginBttn,
      EditText createUserName, EditText createUserPassword, Barrier expirationDateBarrier,
      Guideline guideline35, ImageView imageView4, RelativeLayout progressCircularLayout,
      EditText userEmailAddress, Button userLoginBttn, LoginButton userLoginFacebook,
      SignInButton userLoginGoogle, TextView userLoginNoAccount, EditText userLoginPassword,
      TextView userLoginPwdTxt, TextView userLoginRegister, TextView userLoginSubTitle,
      TextView userLoginTitle, TextView userNameText) {
    // The subclass passes 0, so the base class observes nothing in this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.confirmUserPassword = confirmUserPassword;
    this.createNewUserForm = createNewUserForm;
    this.createUserEmailAddress = createUserEmailAddress;
    this.createUserLoginBttn = createUserLoginBttn;
    this.createUserName = createUserName;
    this.createUserPassword = createUserPassword;
    this.expirationDateBarrier = expirationDateBarrier;
    this.guideline35 = guideline35;
    this.imageView4 = imageView4;
    this.progressCircularLayout = progressCircularLayout;
    this.userEmailAddress = userEmailAddress;
    this.userLoginBttn = userLoginBttn;
    this.userLoginFacebook = userLoginFacebook;
    this.userLoginGoogle = userLoginGoogle;
    this.userLoginNoAccount = userLoginNoAccount;
    this.userLoginPassword = userLoginPassword;
    this.userLoginPwdTxt = userLoginPwdTxt;
    this.userLoginRegister = userLoginRegister;
    this.userLoginSubTitle = userLoginSubTitle;
    this.userLoginTitle = userLoginTitle;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ActivityUserloginSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserloginSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. When attachToRoot is false, root only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<ActivityUserloginSocialNetworksBinding>inflateInternal(inflater, R.layout.activity_userlogin_social_networks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserloginSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserloginSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the detached inflation used by the single-argument overload.
    return ViewDataBinding.<ActivityUserloginSocialNetworksBinding>inflateInternal(inflater, R.layout.activity_userlogin_social_networks, null, false, component);
  }

  public static ActivityUserloginSocialNetworksBinding bind(@NonNull View view) {
    // Binds an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserloginSocialNetworksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_userlogin_social_networks layout; the
    // result is cast to this type.
    return (ActivityUserloginSocialNetworksBinding)bind(component, view, R.layout.activity_userlogin_social_networks);
  }
}
