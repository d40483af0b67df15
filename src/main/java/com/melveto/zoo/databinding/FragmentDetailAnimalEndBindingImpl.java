/*
 * Implements the animal detail-end binding. mapBindings uses the two static tables to place the
 * root, the included content layout and each id'd view into a 14-slot array, and the private
 * constructor casts those slots into the base fields. setAnimal, invalidateAll and whole-object
 * changes from the content binding set bits in mDirtyFlags under the object's lock, and each then
 * leads to a rebind. executeBindings takes and clears those bits, then passes the animal to the
 * content binding; this layout binds nothing else itself.
 */
package com.melveto.zoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentDetailAnimalEndBindingImpl extends FragmentDetailAnimalEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root MotionLayout, 2 the included content binding, and 1 and 3
        // to 13 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits under the root view (index 0), and its binding is stored in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"detail_animal_content"},
            new int[] {2},
            new int[] {R.layout.detail_animal_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom, 1);
        sViewsWithIds.put(R.id.bg3, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.imageHolder, 5);
        sViewsWithIds.put(R.id.gradient, 6);
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.scientificName, 9);
        sViewsWithIds.put(R.id.shareButton, 10);
        sViewsWithIds.put(R.id.favButton, 11);
        sViewsWithIds.put(R.id.cartIcon, 12);
        sViewsWithIds.put(R.id.bottomGuideline, 13);
    }
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;

    public FragmentDetailAnimalEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree with the two tables and returns the filled 14-element
        // array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDetailAnimalEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 means one observed local field: the content binding, which is local field
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.melveto.zoo.views.CartButton) bindings[12]
            , (com.melveto.zoo.databinding.DetailAnimalContentBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full invalidation at the end of construction makes the first pass push the current
        // animal, still null, into the content binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 falls inside the 0x6 mask in executeBindings,
                // so the next pass rebinds the animal.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it also redraws on the next pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any own bit is set or the included binding still has work
            // queued.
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
        // Returns false for any id other than BR.animal, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (BR.animal == variableId) {
            setAnimal((com.melveto.zoo.entities.Animal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimal(@Nullable com.melveto.zoo.entities.Animal Animal) {
        this.mAnimal = Animal;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 mask, so the new animal reaches the content binding on the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        // Property observers hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.animal);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware values it observes
        // follow the same lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content binding. Any other id reports no change and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.melveto.zoo.databinding.DetailAnimalContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(DetailAnimalContentBinding Content, int fieldId) {
        switch (fieldId) {
            // Only whole-object changes are recorded. Bit 0x1 lies outside the 0x6 mask, so it
            // does not re-set the animal; returning true still leads to a rebind.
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
        // The bits are read and cleared under the same lock that setters use. A change made during
        // this pass therefore sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveto.zoo.entities.Animal animal = mAnimal;
        // The mask 0x6 covers the animal bit (0x2) and the invalidate-all bit (0x4). For example,
        // flags of 0x1 skip this step, while 0x2 or 0x4 run it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.content.setAnimal(animal);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(content);
    }
    // bit 0 (0x1L): content, bit 1 (0x2L): animal, bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
