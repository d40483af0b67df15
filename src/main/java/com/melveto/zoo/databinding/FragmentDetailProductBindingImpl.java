/*
 * Binds the product detail screen: a Product supplies the package title and the dollar-formatted
 * adult and kid prices, and a DetailProductViewModel supplies the two quantity counters and the
 * four add and decrease click handlers. Each input sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots the bits and runs only the blocks whose masks match, so a
 * quantity change rewrites one counter without touching prices or listeners. When the view model
 * changes, both quantity LiveData are re-registered, so later values keep arriving through
 * onFieldChange. The included header binding runs its pending work last, after this binding's own
 * views.
 */
package com.melveto.zoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveto.zoo.BR;
import com.melveto.zoo.R;

/**
 * Local fields: 0 is the included header, 1 and 2 are the adult and kid quantity LiveData of the
 * view model, observed while a LifecycleOwner is set so that the quantities redraw when they change.
 */
public class FragmentDetailProductBindingImpl extends FragmentDetailProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the included header_detail binding; the 38 slots cover the root at 0, the
        // expression-bound views at 2 to 12 and the id-only views at 13 to 37.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"header_detail"},
            new int[] {1},
            new int[] {R.layout.header_detail});
        // Views with an id but no expression; each still gets a slot so the base class receives it
        // as a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline17, 13);
        sViewsWithIds.put(R.id.guideline18, 14);
        sViewsWithIds.put(R.id.guideline20, 15);
        sViewsWithIds.put(R.id.guideline21, 16);
        sViewsWithIds.put(R.id.guideline22, 17);
        sViewsWithIds.put(R.id.guideline23, 18);
        sViewsWithIds.put(R.id.guideline28, 19);
        sViewsWithIds.put(R.id.guideline32, 20);
        sViewsWithIds.put(R.id.backgroundtop1, 21);
        sViewsWithIds.put(R.id.backgroundtop1Mask, 22);
        sViewsWithIds.put(R.id.backgrountop2, 23);
        sViewsWithIds.put(R.id.leaf, 24);
        sViewsWithIds.put(R.id.leaf2, 25);
        sViewsWithIds.put(R.id.includeText, 26);
        sViewsWithIds.put(R.id.attractions, 27);
        sViewsWithIds.put(R.id.divider, 28);
        sViewsWithIds.put(R.id.constraintLayout, 29);
        sViewsWithIds.put(R.id.adults, 30);
        sViewsWithIds.put(R.id.divider2, 31);
        sViewsWithIds.put(R.id.kids, 32);
        sViewsWithIds.put(R.id.constraintLayout2, 33);
        sViewsWithIds.put(R.id.firstPricePersonsText, 34);
        sViewsWithIds.put(R.id.secondPricePersonsText, 35);
        sViewsWithIds.put(R.id.addToCarButton, 36);
        sViewsWithIds.put(R.id.progressBar, 37);
    }
    // views
    // listeners
    private OnClickListenerImpl mDetailProductViewModelAddAdultProductAndroidViewViewOnClickListener;
    /**
     * This listener field and the one above and below are created on first use and then reused;
     * each pass only swaps in the current view model through setValue.
     */
    private OnClickListenerImpl1 mDetailProductViewModelAddKidProductAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDetailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDetailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener;

    public FragmentDetailProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 38 must cover the highest slot, 37, used in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentDetailProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (com.melveto.zoo.views.MaskableView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (com.melveto.zoo.databinding.HeaderDetailBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the tags mapBindings used to find the expression-bound views; views found by id
        // keep their ids.
        this.addButton1.setTag(null);
        this.addButton2.setTag(null);
        this.adultPrice.setTag(null);
        this.adultQty.setTag(null);
        this.adultsPrice.setTag(null);
        this.kidPrice.setTag(null);
        this.kidQty.setTag(null);
        this.kidsPrice.setTag(null);
        this.minusButton1.setTag(null);
        this.minusButton2.setTag(null);
        this.motionLayout.setTag(null);
        this.packageTitle.setTag(null);
        setRootTag(root);
        // Forces a full first pass so title, prices, quantities and listeners are all set before
        // anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so it alone reruns every
                // block, including both LiveData registrations.
                mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, so a full refresh also rewrites the included views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts here because executeBindings runs it through
        // executeBindingsOn.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted; any other id changes nothing and returns false, and a value
        // of the wrong type fails its cast.
        if (BR.product == variableId) {
            setProduct((com.melveto.zoo.entities.Product) variable);
        }
        else if (BR.detailProductViewModel == variableId) {
            setDetailProductViewModel((com.melveto.zoo.viewmodel.DetailProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.melveto.zoo.entities.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Example: 0x8 meets the 0x28 mask only, so a new product rewrites the title and the
            // four price texts but leaves quantities and listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setDetailProductViewModel(@Nullable com.melveto.zoo.viewmodel.DetailProductViewModel DetailProductViewModel) {
        this.mDetailProductViewModel = DetailProductViewModel;
        synchronized(this) {
            // Example: 0x10 meets the 0x32, 0x34 and 0x30 masks, so a new view model re-registers
            // both LiveData, rereads both counts and rebuilds all four listeners, but prices are
            // not rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detailProductViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included header binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id always holds the same kind of object, which is what makes the casts below hold.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.melveto.zoo.databinding.HeaderDetailBinding) object, fieldId);
            case 1 :
                return onChangeDetailProductViewModelAdultProductsQty((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDetailProductViewModelKidProductsQty((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in none of the masks in executeBindings, so a header change touches no view here;
     * the header updates itself through executeBindingsOn.
     */
    private boolean onChangeHeader(com.melveto.zoo.databinding.HeaderDetailBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailProductViewModelAdultProductsQty(androidx.lifecycle.LiveData<java.lang.Integer> DetailProductViewModelAdultProductsQty, int fieldId) {
        // The LiveData reports a new value as BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a new adult count sets 0x2, which meets 0x36 and 0x32 but not 0x34,
                    // 0x30 or 0x28, so only adultQty is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailProductViewModelKidProductsQty(androidx.lifecycle.LiveData<java.lang.Integer> DetailProductViewModelKidProductsQty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Likewise 0x4 meets 0x36 and 0x34 only, so a new kid count rewrites kidQty
                    // alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that a setter or observer sets during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productId = null;
        com.melveto.zoo.entities.ProductPrice productAdult = null;
        java.lang.Double productAdultPrice = null;
        java.lang.String productAdultPriceFormatted = null;
        com.melveto.zoo.entities.ProductPrice productKid = null;
        java.lang.Double productKidPrice = null;
        java.lang.String productKidPriceFormatted = null;
        androidx.lifecycle.LiveData<java.lang.Integer> detailProductViewModelAdultProductsQty = null;
        java.lang.Integer detailProductViewModelAdultProductsQtyGetValue = null;
        java.lang.String stringValueOfDetailProductViewModelAdultProductsQty = null;
        androidx.lifecycle.LiveData<java.lang.Integer> detailProductViewModelKidProductsQty = null;
        java.lang.Integer detailProductViewModelKidProductsQtyGetValue = null;
        java.lang.String stringValueOfDetailProductViewModelKidProductsQty = null;
        android.view.View.OnClickListener detailProductViewModelAddAdultProductAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener detailProductViewModelAddKidProductAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener detailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener detailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener = null;
        com.melveto.zoo.entities.Product product = mProduct;
        com.melveto.zoo.viewmodel.DetailProductViewModel detailProductViewModel = mDetailProductViewModel;

        // 0x28 is product (0x8) or full refresh (0x20).
        if ((dirtyFlags & 0x28L) != 0) {



                // A null product leaves the id and both prices null, which clears the title and
                // all four price texts.
                if (product != null) {
                    // read product.id
                    productId = product.getId();
                    // read product.adult
                    productAdult = product.getAdult();
                    // read product.kid
                    productKid = product.getKid();
                }
                // A product without an adult entry leaves the adult price null, so the adult texts
                // are cleared.
                if (productAdult != null) {
                    // read product.adult.price
                    productAdultPrice = productAdult.getPrice();
                }
                // The same holds for a missing kid entry and the two kid texts.
                if (productKid != null) {
                    // read product.kid.price
                    productKidPrice = productKid.getPrice();
                }
                // price() does not accept null, so a missing price shows nothing.
                if (productAdultPrice != null) {
                    // read "$" + ToolsKt.price(product.adult.price)
                    productAdultPriceFormatted = ("$") + (com.melveto.zoo.util.ToolsKt.price(productAdultPrice));
                }
                if (productKidPrice != null) {
                    // read "$" + ToolsKt.price(product.kid.price)
                    productKidPriceFormatted = ("$") + (com.melveto.zoo.util.ToolsKt.price(productKidPrice));
                }
        }
        // 0x36 is either quantity (0x2, 0x4), the view model (0x10) or full refresh (0x20).
        if ((dirtyFlags & 0x36L) != 0) {


            // Runs for an adult count change, a new view model or a full refresh; the kid block
            // below uses 0x34 in the same way.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (detailProductViewModel != null) {
                        // read detailProductViewModel.adultProductsQty
                        detailProductViewModelAdultProductsQty = detailProductViewModel.getAdultProductsQty();
                    }
                    // Observes the LiveData as local field 1 (or stops observing when it is null).
                    updateLiveDataRegistration(1, detailProductViewModelAdultProductsQty);


                    // safeUnbox turns a null Integer into 0, so a null view model, a null LiveData
                    // or an unset value all show "0"; a value of 3 shows "3".
                    if (detailProductViewModelAdultProductsQty != null) {
                        // read detailProductViewModel.adultProductsQty.getValue()
                        detailProductViewModelAdultProductsQtyGetValue = detailProductViewModelAdultProductsQty.getValue();
                    }


                    // read String.valueOf(detailProductViewModel.adultProductsQty.getValue())
                    stringValueOfDetailProductViewModelAdultProductsQty = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(detailProductViewModelAdultProductsQtyGetValue));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (detailProductViewModel != null) {
                        // read detailProductViewModel.kidProductsQty
                        detailProductViewModelKidProductsQty = detailProductViewModel.getKidProductsQty();
                    }
                    // Registers the kid LiveData as local field 2, replacing whatever that field
                    // observed before, or stops observing when it is null.
                    updateLiveDataRegistration(2, detailProductViewModelKidProductsQty);


                    if (detailProductViewModelKidProductsQty != null) {
                        // read detailProductViewModel.kidProductsQty.getValue()
                        detailProductViewModelKidProductsQtyGetValue = detailProductViewModelKidProductsQty.getValue();
                    }


                    // read String.valueOf(detailProductViewModel.kidProductsQty.getValue())
                    stringValueOfDetailProductViewModelKidProductsQty = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(detailProductViewModelKidProductsQtyGetValue));
            }
            // Only a new view model or a full refresh rebuilds listeners; count changes reuse the
            // ones already on the buttons.
            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model all four listeners stay null, so the buttons end up
                    // with no click handler.
                    if (detailProductViewModel != null) {
                        // read detailProductViewModel::addAdultProduct
                        detailProductViewModelAddAdultProductAndroidViewViewOnClickListener = (((mDetailProductViewModelAddAdultProductAndroidViewViewOnClickListener == null) ? (mDetailProductViewModelAddAdultProductAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDetailProductViewModelAddAdultProductAndroidViewViewOnClickListener).setValue(detailProductViewModel));
                        // read detailProductViewModel::addKidProduct
                        detailProductViewModelAddKidProductAndroidViewViewOnClickListener = (((mDetailProductViewModelAddKidProductAndroidViewViewOnClickListener == null) ? (mDetailProductViewModelAddKidProductAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDetailProductViewModelAddKidProductAndroidViewViewOnClickListener).setValue(detailProductViewModel));
                        // read detailProductViewModel::decreaseAdultProduct
                        detailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener = (((mDetailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener == null) ? (mDetailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDetailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener).setValue(detailProductViewModel));
                        // read detailProductViewModel::decreaseKidProduct
                        detailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener = (((mDetailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener == null) ? (mDetailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDetailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener).setValue(detailProductViewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.addButton1.setOnClickListener(detailProductViewModelAddAdultProductAndroidViewViewOnClickListener);
            this.addButton2.setOnClickListener(detailProductViewModelAddKidProductAndroidViewViewOnClickListener);
            this.minusButton1.setOnClickListener(detailProductViewModelDecreaseAdultProductAndroidViewViewOnClickListener);
            this.minusButton2.setOnClickListener(detailProductViewModelDecreaseKidProductAndroidViewViewOnClickListener);
        }
        // The adult price text goes to both adultPrice and adultsPrice, and the kid price text to
        // both kidPrice and kidsPrice.
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultPrice, productAdultPriceFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultsPrice, productAdultPriceFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kidPrice, productKidPriceFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kidsPrice, productKidPriceFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageTitle, productId);
        }
        // adultQty is written only when 0x2, 0x10 or 0x20 is set, matching the block that computed
        // its text.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adultQty, stringValueOfDetailProductViewModelAdultProductsQty);
        }
        // kidQty is written only when 0x4, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kidQty, stringValueOfDetailProductViewModelKidProductsQty);
        }
        // The header's pending work runs after this binding's own views are written.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that a click is forwarded to; setValue replaces it on each pass.
         */
        private com.melveto.zoo.viewmodel.DetailProductViewModel value;
        public OnClickListenerImpl setValue(com.melveto.zoo.viewmodel.DetailProductViewModel value) {
            this.value = value;
            // Returns null for a null view model, so setOnClickListener receives null and the
            // button gets no handler rather than one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the held view model; the clicked view is ignored.
            this.value.addAdultProduct(); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, forwarding to addKidProduct.
         */
        private com.melveto.zoo.viewmodel.DetailProductViewModel value;
        public OnClickListenerImpl1 setValue(com.melveto.zoo.viewmodel.DetailProductViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addKidProduct(); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding to decreaseAdultProduct.
         */
        private com.melveto.zoo.viewmodel.DetailProductViewModel value;
        public OnClickListenerImpl2 setValue(com.melveto.zoo.viewmodel.DetailProductViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.decreaseAdultProduct(); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding to decreaseKidProduct.
         */
        private com.melveto.zoo.viewmodel.DetailProductViewModel value;
        public OnClickListenerImpl3 setValue(com.melveto.zoo.viewmodel.DetailProductViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.decreaseKidProduct(); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): detailProductViewModel.adultProductsQty
        flag 2 (0x4L): detailProductViewModel.kidProductsQty
        flag 3 (0x8L): product
        flag 4 (0x10L): detailProductViewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
