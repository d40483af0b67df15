/*
 * Concrete binding for the social login layout. A static id table tells mapBindings how to fill a
 * 22-slot array, which the constructor unpacks into the parent's view fields. The layout binds no
 * expressions and observes nothing, so the dirty-flag word only records that a rebind was
 * requested, and executeBindings just clears it. The word is read and written under a lock on this
 * instance.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.R;

public class ActivityUserloginSocialNetworksBindingImpl extends ActivityUserloginSocialNetworksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no include tags, so mapBindings gets no include table.
    sIncludes = null;
    // Ids take slots 1 to 21 and the root takes slot 0, which gives the 22 passed to mapBindings.
    // Each id needs a distinct slot below that count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.createNewUserForm, 1);
    sViewsWithIds.put(R.id.createUserEmailAddress, 2);
    sViewsWithIds.put(R.id.createUserName, 3);
    sViewsWithIds.put(R.id.createUserPassword, 4);
    sViewsWithIds.put(R.id.confirmUserPassword, 5);
    sViewsWithIds.put(R.id.createUserLoginBttn, 6);
    sViewsWithIds.put(R.id.userLoginBttn, 7);
    sViewsWithIds.put(R.id.userLoginPassword, 8);
    sViewsWithIds.put(R.id.userEmailAddress, 9);
    sViewsWithIds.put(R.id.imageView4, 10);
    sViewsWithIds.put(R.id.userLoginFacebook, 11);
    sViewsWithIds.put(R.id.userLoginGoogle, 12);
    sViewsWithIds.put(R.id.progress_circular_layout, 13);
    sViewsWithIds.put(R.id.userLoginTitle, 14);
    sViewsWithIds.put(R.id.userLoginSubTitle, 15);
    sViewsWithIds.put(R.id.userNameText, 16);
    sViewsWithIds.put(R.id.userLoginPwdTxt, 17);
    sViewsWithIds.put(R.id.userLoginNoAccount, 18);
    sViewsWithIds.put(R.id.userLoginRegister, 19);
    sViewsWithIds.put(R.id.expirationDateBarrier, 20);
    sViewsWithIds.put(R.id.guideline35, 21);
  }

  public ActivityUserloginSocialNetworksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the view tree once and returns the views in an Object array indexed by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ActivityUserloginSocialNetworksBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Count 0 means no slot is ever reported to onFieldChange. Slot 0, the root ConstraintLayout,
    // becomes baseLayout.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.EditText) bindings[5]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.EditText) bindings[2]
      , (android.widget.Button) bindings[6]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (androidx.constraintlayout.widget.Barrier) bindings[20]
      , (androidx.constraintlayout.widget.Guideline) bindings[21]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.RelativeLayout) bindings[13]
      , (android.widget.EditText) bindings[9]
      , (android.widget.Button) bindings[7]
      , (com.facebook.login.widget.LoginButton) bindings[11]
      , (com.google.android.gms.common.SignInButton) bindings[12]
      , (android.widget.TextView) bindings[18]
      , (android.widget.EditText) bindings[8]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[16]
      );
    // Clears the binding tag on the root so it is not processed again.
    this.baseLayout.setTag(null);
    // Stores this binding on the root so it can later be looked up from that view.
    setRootTag(root);
    // Sets the flag and schedules the first pass, after which hasPendingBindings turns false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 (0x1) is the only flag used; hasPendingBindings only checks that the word is
        // nonzero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply to views, so a pass only resets the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can request a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
