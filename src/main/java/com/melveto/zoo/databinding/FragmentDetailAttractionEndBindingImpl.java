/*
 * Implements the attraction detail-end binding. mapBindings places the root, the included content
 * and each id'd view into an 11-slot array, and the private constructor casts those slots into the
 * base fields. setAttraction, invalidateAll and whole-object content changes set bits in
 * mDirtyFlags under the object's lock, and each then leads to a rebind. executeBindings clears the
 * bits and passes the attraction to the content binding. Unlike the non-end attraction layout,
 * name is found by id here and its text is not set by this binding.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentDetailAttractionEndBindingImpl extends FragmentDetailAttractionEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root MotionLayout, 1 the included content binding, and 2 to 10
        // the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits under the root (index 0) and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"detail_attraction_content"},
            new int[] {1},
            new int[] {R.layout.detail_attraction_content});
        // name sits in this id table (slot 6) alongside the other views, so it is located by id
        // and not by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.bg3, 3);
        sViewsWithIds.put(R.id.imageHolder, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.cartIcon, 7);
        sViewsWithIds.put(R.id.shareButton, 8);
        sViewsWithIds.put(R.id.favButton, 9);
        sViewsWithIds.put(R.id.bottomGuideline, 10);
    }
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;

    public FragmentDetailAttractionEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the 11-element array from the view tree and the two tables, and the
        // private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailAttractionEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, which covers the content binding only.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.melveto.zoo.views.CartButton) bindings[7]
            , (com.melveto.zoo.databinding.DetailAttractionContentBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass give the content binding the current
        // attraction, which is null at that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set outright to 0x4, which passes the 0x6 mask, so the next pass re-sends the
                // attraction.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding so that its views redraw.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either an own bit or work still queued in the included binding counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the attraction is accepted. Other ids return false.
        boolean variableSet = true;
        if (BR.attraction == variableId) {
            setAttraction((com.melveto.zoo.entities.Attraction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttraction(@Nullable com.melveto.zoo.entities.Attraction Attraction) {
        this.mAttraction = Attraction;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask in executeBindings, so the new attraction is forwarded
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attraction);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the content binding. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.melveto.zoo.databinding.DetailAttractionContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(DetailAttractionContentBinding Content, int fieldId) {
        switch (fieldId) {
            // Whole-object changes set bit 0x1, which lies outside the 0x6 mask and so does not
            // re-send the attraction; the true result still requests a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock keeps a change that arrives mid-pass for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveto.zoo.entities.Attraction attraction = mAttraction;
        // For example, flags of 0x1 skip forwarding, while 0x2 or 0x4 forward the attraction.
        if ((dirtyFlags & 0x6L) != 0) {

            this.content.setAttraction(attraction);
        }
        // Executes the included binding's pending work in this same pass.
        executeBindingsOn(content);
    }
    // bit 0 (0x1L): content, bit 1 (0x2L): attraction, bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
