/*
 * Concrete binding for fragment_profile, whose only expressions set the name and email text views
 * from the bound User. setUser stores the user, sets dirty bit 0x1, notifies property listeners
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later snapshots and
 * clears these flags under this object's lock. It then reads the user's name and email, if a user
 * is set, and writes both strings to the text views. No fields are observed, so changes made
 * inside a User show up only after setUser or invalidateAll is called again.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // The id-only views take slots 3 to 18. Slots 0 to 2 hold the root and the two bound text
        // views, which are found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.cartIcon, 4);
        sViewsWithIds.put(R.id.signOutButton, 5);
        sViewsWithIds.put(R.id.bg1, 6);
        sViewsWithIds.put(R.id.bg2, 7);
        sViewsWithIds.put(R.id.bg3, 8);
        sViewsWithIds.put(R.id.userProfileImg, 9);
        sViewsWithIds.put(R.id.placeholderImg, 10);
        sViewsWithIds.put(R.id.placeholderTitle, 11);
        sViewsWithIds.put(R.id.placeholderText, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.placeholder, 14);
        sViewsWithIds.put(R.id.purchaseHistory, 15);
        sViewsWithIds.put(R.id.tabs, 16);
        sViewsWithIds.put(R.id.favorites, 17);
        sViewsWithIds.put(R.id.progress_circular_layout, 18);
    }

    /**
     * Bit 0x1 marks a new user and 0x2 a full invalidation; the field starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nineteen slots cover the root, the two bound text views and the sixteen id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Button) bindings[5]
            , (com.melveto.zoo.views.CustomTabLayoutView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            );
        // These three views carried binding tags for mapBindings; once the views are stored in
        // fields, the tags are cleared.
        this.mainConstraintLayout.setTag(null);
        this.userEmail.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the text views even if setUser is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits; 0x2 on its own still passes the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any id other than user is rejected with false.
        if (BR.user == variableId) {
            setUser((com.melveto.zoo.entities.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set under the lock, so a pass that sees bit 0x1
     * also sees the new user.
     */
    public void setUser(@Nullable com.melveto.zoo.entities.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the user property changed; this is
        // separate from the view rebind requested next.
        notifyPropertyChanged(BR.user);
        // Only schedules executeBindings; the text views are not updated during this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setUser that arrives during the rest
        // of this pass therefore sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once into a local, so both texts come from the same user even if mUser is
        // replaced in the meantime.
        com.melveto.zoo.entities.User user = mUser;
        java.lang.String userEmailGet = null;
        java.lang.String userNameGet = null;

        // The mask 0x3 covers both bits. After setUser alone the flags are 0x1, and 0x1 & 0x3 = 1
        // is nonzero, so the strings are read. After invalidateAll, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both strings stay null, and both text views are then given null
                // text.
                if (user != null) {
                    // read user.name
                    userNameGet = user.getName();
                    // read user.email
                    userEmailGet = user.getEmail();
                }
        }
        // The writes use the same mask as the reads, so both views are updated whenever their
        // source could have changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, userEmailGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameGet);
        }
    }

    /**
     * Nothing is observed, so no field change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
