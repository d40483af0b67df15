/*
 * Implements the attraction detail binding. mapBindings fills an 11-slot array from the view tree,
 * and the private constructor casts each slot into the base fields. setAttraction, invalidateAll
 * and whole-object changes from the content binding set bits in mDirtyFlags under the object's
 * lock, and each then leads to a rebind. executeBindings clears the bits, reads the attraction's
 * nombre and passes both the attraction to the content binding and that text to the name view.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentDetailAttractionBindingImpl extends FragmentDetailAttractionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root MotionLayout, 1 the name text, 2 the included content, and 3
        // to 10 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include hangs off the root (index 0), and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"detail_attraction_content"},
            new int[] {2},
            new int[] {R.layout.detail_attraction_content});
        // name is absent from this table because it carries a binding expression; mapBindings
        // finds it by its tag and puts it in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.bg3, 4);
        sViewsWithIds.put(R.id.imageHolder, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.bottomGuideline, 7);
        sViewsWithIds.put(R.id.shareButton, 8);
        sViewsWithIds.put(R.id.favButton, 9);
        sViewsWithIds.put(R.id.cartIcon, 10);
    }
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;

    public FragmentDetailAttractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled 11-element array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailAttractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the single observed local field, the content binding, handled as id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.melveto.zoo.views.CartButton) bindings[10]
            , (com.melveto.zoo.databinding.DetailAttractionContentBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        // name held a tag only so that mapBindings could locate it; the tag is cleared once the
        // view is stored.
        this.name.setTag(null);
        setRootTag(root);
        // Full invalidation on construction makes the first pass set the name text and hand the
        // attraction, still null, to the content binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned outright. Bit 0x4 passes the 0x6 mask, so both the name text and the
                // content are refreshed.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set, or the included binding still has work queued.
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
        // Only the attraction is accepted. Any other id returns false.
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
            // Bit 0x2 passes the 0x6 mask, so the next pass rereads nombre and updates both the
            // name and the content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attraction);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the content binding, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.melveto.zoo.databinding.DetailAttractionContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(DetailAttractionContentBinding Content, int fieldId) {
        switch (fieldId) {
            // Records whole-object changes as bit 0x1. That bit is outside 0x6, so the name and
            // attraction are not rebound, but the true result still triggers a rebind pass.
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
        // Reading and clearing the bits under one lock means changes made during the pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Remains null when no attraction is set, so the name view is given null text.
        java.lang.String attractionNombre = null;
        com.melveto.zoo.entities.Attraction attraction = mAttraction;

        // The first check derives the value and the second applies it. After setAttraction the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so both run.
        if ((dirtyFlags & 0x6L) != 0) {

                if (attraction != null) {
                    // read attraction.nombre
                    attractionNombre = attraction.getNombre();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.content.setAttraction(attraction);
            // The text adapter leaves the view alone when the new text matches what it already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, attractionNombre);
        }
        // Runs any pending work of the included binding in this same pass.
        executeBindingsOn(content);
    }
    // bit 0 (0x1L): content, bit 1 (0x2L): attraction, bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
