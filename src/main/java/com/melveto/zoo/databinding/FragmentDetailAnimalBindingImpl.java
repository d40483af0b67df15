/*
 * Binds the animal detail screen: it keeps the Animal variable, writes its name and scientific
 * name into two text views, passes the same Animal to the included content binding and runs that
 * binding's pending work. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. The constructor runs mapBindings first, so the array already holds
 * every view when the super constructor receives it.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

public class FragmentDetailAnimalBindingImpl extends FragmentDetailAnimalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are the bound name views, 3 is the included
        // content and 4 to 7 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The included layout's binding object, not its root view, is stored at slot 3, which is
        // why the constructor casts slot 3 to DetailAnimalContentBinding.
        sIncludes.setIncludes(0, 
            new String[] {"detail_animal_content"},
            new int[] {3},
            new int[] {R.layout.detail_animal_content});
        // Views that have an id but no binding expression; mapBindings looks each id up here to
        // choose its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageHolder, 4);
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.cartIcon, 6);
        sViewsWithIds.put(R.id.favButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDetailAnimalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot; its size, 8,
        // must cover the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDetailAnimalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the included content binding, field 0, is watched
        // for changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (com.melveto.zoo.views.CartButton) bindings[6]
            , (com.melveto.zoo.databinding.DetailAnimalContentBinding) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their tags, so the tags are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.scientificName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full refresh so the first pass writes the current Animal, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 alone passes the 0x6 mask in executeBindings,
                // so every block runs.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value that is not an Animal fails the
        // cast with ClassCastException.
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
            // Example: 0x2 & 0x6 is nonzero, so the next pass rewrites both names and hands the
            // new animal to the content binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.animal);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.melveto.zoo.databinding.DetailAnimalContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies outside the 0x6 mask, so a content change rewrites none of this binding's own
     * views; the content binding refreshes itself through executeBindingsOn.
     */
    private boolean onChangeContent(com.melveto.zoo.databinding.DetailAnimalContentBinding Content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running meanwhile adds its bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String animalNombre = null;
        java.lang.String animalNombre_cientifico = null;
        com.melveto.zoo.entities.Animal animal = mAnimal;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null animal both names stay null, so both text views are set to null text
                // and the content binding also receives null.
                if (animal != null) {
                    // read animal.nombre
                    animalNombre = animal.getNombre();
                    // read animal.nombre_cientifico
                    animalNombre_cientifico = animal.getNombre_cientifico();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.content.setAnimal(animal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, animalNombre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scientificName, animalNombre_cientifico);
        }
        // Runs after the content binding has been given the animal, so its own pass sees the new
        // value.
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): animal
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
