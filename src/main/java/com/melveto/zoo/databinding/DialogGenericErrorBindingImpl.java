/*
 * Binds the generic error dialog's three strings to their views through a bit mask of pending
 * changes. Each setter stores its value, sets its bit under the instance lock and requests a
 * rebind. executeBindings later takes and clears the mask, then updates only the views whose bit
 * or the full-refresh bit 0x8 is set. The constructor finds the views and calls invalidateAll, so
 * the first pass writes all three texts.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class DialogGenericErrorBindingImpl extends DialogGenericErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 1 to 3, the views that receive bound
    // text, are not listed here, and slot 0 holds the CardView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ok_button, 4);
    sViewsWithIds.put(R.id.icon_image, 5);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * Bits 0x1, 0x2 and 0x4 mark the optional button text, title and message as changed, and 0x8
   * forces all three. Starting at -1 sets every bit until the constructor narrows it.
   */
  private long mDirtyFlags = -1L;

  public DialogGenericErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 6 slots, indices 0 to 5, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogGenericErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the base constructor's parameter order. For example, slot 5, mapped
    // from icon_image, becomes iconImage, and slot 4, from ok_button, becomes okButton.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tags on the root and on the three views with bound text, then records this
    // binding on the root so later lookups from that view return it.
    this.mboundView0.setTag(null);
    this.messageText.setTag(null);
    this.optionalButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x8 alone. Each test in executeBindings includes 0x8, so the next
        // pass rewrites all three texts.
        mDirtyFlags = 0x8L;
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
    boolean variableSet = true;
    // Any other id returns false, and a value that is not a String fails the cast.
    if (BR.optionalButtonText == variableId) {
      setOptionalButtonText((String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.message == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOptionalButtonText(@Nullable String OptionalButtonText) {
    this.mOptionalButtonText = OptionalButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.optionalButtonText);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class is given 0 local fields, so nothing is observed, and this reports that no
    // rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask inside the lock means a setter that runs during this pass
      // sets a fresh bit for the next pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String optionalButtonText = mOptionalButtonText;
    String title = mTitle;
    String message = mMessage;
    // 0xc is message's bit 0x4 plus 0x8. After only setTitle the mask is 0x2: 0x2 & 0xc and 0x2 &
    // 0x9 are both zero, so only the title is written, through the 0xa test.
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionalButton, optionalButtonText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  /* flag mapping
      flag 0 (0x1L): optionalButtonText
      flag 1 (0x2L): title
      flag 2 (0x4L): message
      flag 3 (0x8L): null
    flag mapping end*/
}
