/*
 * Resolves layout resource ids and view tags into the binding classes for 28 layouts, and
 * bindable-variable ids into their names. Each layout resource id is first translated by
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local id from 1 to 28. That id selects a switch case in
 * getDataBinder, which checks the root view's tag string before constructing the matching
 * BindingImpl. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps BR numbers back to names through
 * InnerBrLookup. All the tables are filled once in static initializers and only read afterwards.
 */
package com.melveto.zoo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melveto.zoo.databinding.ActivityPaymentCaptureBindingImpl;
import com.melveto.zoo.databinding.ActivityUserloginSocialNetworksBindingImpl;
import com.melveto.zoo.databinding.DetailAnimalContentBindingImpl;
import com.melveto.zoo.databinding.DetailAttractionContentBindingImpl;
import com.melveto.zoo.databinding.DialogContactBindingImpl;
import com.melveto.zoo.databinding.DialogGenericErrorBindingImpl;
import com.melveto.zoo.databinding.DialogPackageRestrictionBindingImpl;
import com.melveto.zoo.databinding.DialogPathsBindingImpl;
import com.melveto.zoo.databinding.DialogRecommendBindingImpl;
import com.melveto.zoo.databinding.DialogSuccesfulPurchaseBindingImpl;
import com.melveto.zoo.databinding.DialogTicketsValidityBindingImpl;
import com.melveto.zoo.databinding.FragmentAnimalsBindingImpl;
import com.melveto.zoo.databinding.FragmentDetailAnimalBindingImpl;
import com.melveto.zoo.databinding.FragmentDetailAnimalEndBindingImpl;
import com.melveto.zoo.databinding.FragmentDetailAttractionBindingImpl;
import com.melveto.zoo.databinding.FragmentDetailAttractionEndBindingImpl;
import com.melveto.zoo.databinding.FragmentDetailProductBindingImpl;
import com.melveto.zoo.databinding.FragmentExtrasBindingImpl;
import com.melveto.zoo.databinding.FragmentProfileBindingImpl;
import com.melveto.zoo.databinding.FragmentShoppingCartBindingImpl;
import com.melveto.zoo.databinding.HeaderBindingImpl;
import com.melveto.zoo.databinding.HeaderDetailBindingImpl;
import com.melveto.zoo.databinding.HeaderNoCartBindingImpl;
import com.melveto.zoo.databinding.ItemAnimalBindingImpl;
import com.melveto.zoo.databinding.ItemPackageBindingImpl;
import com.melveto.zoo.databinding.ItemPurchaseBindingImpl;
import com.melveto.zoo.databinding.ItemPurchaseHistoryBindingImpl;
import com.melveto.zoo.databinding.ItemShoppingCartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper keeps no instance state; every method reads static tables, so any number of instances
 * give the same answers for the same inputs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids are dense, positive and unique, from 1 to 28. Positivity matters because
     * getDataBinder treats 0 as a layout not handled here, which is what SparseIntArray returns
     * for a missing key. Adding a layout needs a new constant, a put in the static block, a switch
     * case and a tag entry in InnerLayoutIdLookup, all kept in step.
     */
    private static final int LAYOUT_ACTIVITYPAYMENTCAPTURE = 1;
    private static final int LAYOUT_ACTIVITYUSERLOGINSOCIALNETWORKS = 2;
    private static final int LAYOUT_DETAILANIMALCONTENT = 3;
    private static final int LAYOUT_DETAILATTRACTIONCONTENT = 4;
    private static final int LAYOUT_DIALOGCONTACT = 5;
    private static final int LAYOUT_DIALOGGENERICERROR = 6;
    private static final int LAYOUT_DIALOGPACKAGERESTRICTION = 7;
    private static final int LAYOUT_DIALOGPATHS = 8;
    private static final int LAYOUT_DIALOGRECOMMEND = 9;
    private static final int LAYOUT_DIALOGSUCCESFULPURCHASE = 10;
    private static final int LAYOUT_DIALOGTICKETSVALIDITY = 11;
    private static final int LAYOUT_FRAGMENTANIMALS = 12;
    private static final int LAYOUT_FRAGMENTDETAILANIMAL = 13;
    private static final int LAYOUT_FRAGMENTDETAILANIMALEND = 14;
    private static final int LAYOUT_FRAGMENTDETAILATTRACTION = 15;
    private static final int LAYOUT_FRAGMENTDETAILATTRACTIONEND = 16;
    private static final int LAYOUT_FRAGMENTDETAILPRODUCT = 17;
    private static final int LAYOUT_FRAGMENTEXTRAS = 18;
    private static final int LAYOUT_FRAGMENTPROFILE = 19;
    private static final int LAYOUT_FRAGMENTSHOPPINGCART = 20;
    private static final int LAYOUT_HEADER = 21;
    private static final int LAYOUT_HEADERDETAIL = 22;
    private static final int LAYOUT_HEADERNOCART = 23;
    private static final int LAYOUT_ITEMANIMAL = 24;
    private static final int LAYOUT_ITEMPACKAGE = 25;
    private static final int LAYOUT_ITEMPURCHASE = 26;
    private static final int LAYOUT_ITEMPURCHASEHISTORY = 27;
    private static final int LAYOUT_ITEMSHOPPINGCART = 28;

    /**
     * Keyed by R.layout resource id and valued by the local constants above; the initial capacity
     * of 28 equals the number of entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // Runs once when the class is initialized, before any getDataBinder call can read the
        // table, and nothing writes to the table after that.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_capture, LAYOUT_ACTIVITYPAYMENTCAPTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userlogin_social_networks, LAYOUT_ACTIVITYUSERLOGINSOCIALNETWORKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_animal_content, LAYOUT_DETAILANIMALCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_attraction_content, LAYOUT_DETAILATTRACTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contact, LAYOUT_DIALOGCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_generic_error, LAYOUT_DIALOGGENERICERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_restriction, LAYOUT_DIALOGPACKAGERESTRICTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paths, LAYOUT_DIALOGPATHS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend, LAYOUT_DIALOGRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_succesful_purchase, LAYOUT_DIALOGSUCCESFULPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tickets_validity, LAYOUT_DIALOGTICKETSVALIDITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_animals, LAYOUT_FRAGMENTANIMALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_animal, LAYOUT_FRAGMENTDETAILANIMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_animal_end, LAYOUT_FRAGMENTDETAILANIMALEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_attraction, LAYOUT_FRAGMENTDETAILATTRACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_attraction_end, LAYOUT_FRAGMENTDETAILATTRACTIONEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_product, LAYOUT_FRAGMENTDETAILPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extras, LAYOUT_FRAGMENTEXTRAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header, LAYOUT_HEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_detail, LAYOUT_HEADERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_no_cart, LAYOUT_HEADERNOCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animal, LAYOUT_ITEMANIMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package, LAYOUT_ITEMPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_history, LAYOUT_ITEMPURCHASEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart, LAYOUT_ITEMSHOPPINGCART);
    }

    /**
     * Binds a single-root layout: the layout id picks the case and the view's tag must confirm it.
     * For example, passing R.layout.header gives local id 21 and case LAYOUT_HEADER; with the tag
     * "layout/header_0" it returns a new HeaderBindingImpl for that view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not put in the static block yields 0 here, the SparseIntArray default for a
        // missing key.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts skip the tag check entirely and fall through to null, so a view without
        // a tag only fails for layouts this mapper handles.
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known, since each case compares it against
            // its own expected string.
            final Object tag = view.getTag();
            // A handled layout whose root view carries no tag is treated as an error instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string. A tag for a different layout, or any tag
            // object that is not an equal String, reaches that case's IllegalArgumentException,
            // whose message includes the received tag.
            switch (localizedLayoutId) {
                // Case 1 pairs R.layout.activity_payment_capture with its tag; every case below
                // has the same test-then-construct shape, differing only in the tag string and the
                // BindingImpl class.
                case LAYOUT_ACTIVITYPAYMENTCAPTURE: {
                    // Calling equals on the literal gives false for a tag of any other type rather
                    // than failing; null has already been rejected above.
                    if ("layout/activity_payment_capture_0".equals(tag)) {
                        return new ActivityPaymentCaptureBindingImpl(component, view);
                    }
                    // Thrown when the layout id and the view's tag disagree, e.g. local id 1
                    // arriving with the tag "layout/header_0".
                    throw new IllegalArgumentException("The tag for activity_payment_capture is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYUSERLOGINSOCIALNETWORKS: {
                    if ("layout/activity_userlogin_social_networks_0".equals(tag)) {
                        return new ActivityUserloginSocialNetworksBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_userlogin_social_networks is invalid. Received: " + tag);
                }
                case LAYOUT_DETAILANIMALCONTENT: {
                    if ("layout/detail_animal_content_0".equals(tag)) {
                        return new DetailAnimalContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_animal_content is invalid. Received: " + tag);
                }
                case LAYOUT_DETAILATTRACTIONCONTENT: {
                    if ("layout/detail_attraction_content_0".equals(tag)) {
                        return new DetailAttractionContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detail_attraction_content is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCONTACT: {
                    if ("layout/dialog_contact_0".equals(tag)) {
                        return new DialogContactBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_contact is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGGENERICERROR: {
                    if ("layout/dialog_generic_error_0".equals(tag)) {
                        return new DialogGenericErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_generic_error is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPACKAGERESTRICTION: {
                    if ("layout/dialog_package_restriction_0".equals(tag)) {
                        return new DialogPackageRestrictionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_package_restriction is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGPATHS: {
                    if ("layout/dialog_paths_0".equals(tag)) {
                        return new DialogPathsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_paths is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGRECOMMEND: {
                    if ("layout/dialog_recommend_0".equals(tag)) {
                        return new DialogRecommendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recommend is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSUCCESFULPURCHASE: {
                    if ("layout/dialog_succesful_purchase_0".equals(tag)) {
                        return new DialogSuccesfulPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_succesful_purchase is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGTICKETSVALIDITY: {
                    if ("layout/dialog_tickets_validity_0".equals(tag)) {
                        return new DialogTicketsValidityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tickets_validity is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTANIMALS: {
                    if ("layout/fragment_animals_0".equals(tag)) {
                        return new FragmentAnimalsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_animals is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILANIMAL: {
                    if ("layout/fragment_detail_animal_0".equals(tag)) {
                        return new FragmentDetailAnimalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_animal is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILANIMALEND: {
                    if ("layout/fragment_detail_animal_end_0".equals(tag)) {
                        return new FragmentDetailAnimalEndBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_animal_end is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILATTRACTION: {
                    if ("layout/fragment_detail_attraction_0".equals(tag)) {
                        return new FragmentDetailAttractionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_attraction is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILATTRACTIONEND: {
                    if ("layout/fragment_detail_attraction_end_0".equals(tag)) {
                        return new FragmentDetailAttractionEndBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_attraction_end is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDETAILPRODUCT: {
                    if ("layout/fragment_detail_product_0".equals(tag)) {
                        return new FragmentDetailProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_detail_product is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEXTRAS: {
                    if ("layout/fragment_extras_0".equals(tag)) {
                        return new FragmentExtrasBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_extras is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSHOPPINGCART: {
                    if ("layout/fragment_shopping_cart_0".equals(tag)) {
                        return new FragmentShoppingCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
                }
                // Case 21 accepts only "layout/header_0"; the similarly named header_detail and
                // header_no_cart layouts have separate ids 22 and 23, so their tags are rejected
                // here.
                case LAYOUT_HEADER: {
                    if ("layout/header_0".equals(tag)) {
                        return new HeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERDETAIL: {
                    if ("layout/header_detail_0".equals(tag)) {
                        return new HeaderDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_detail is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERNOCART: {
                    if ("layout/header_no_cart_0".equals(tag)) {
                        return new HeaderNoCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_no_cart is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMANIMAL: {
                    if ("layout/item_animal_0".equals(tag)) {
                        return new ItemAnimalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_animal is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPACKAGE: {
                    if ("layout/item_package_0".equals(tag)) {
                        return new ItemPackageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_package is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPURCHASE: {
                    if ("layout/item_purchase_0".equals(tag)) {
                        return new ItemPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMPURCHASEHISTORY: {
                    if ("layout/item_purchase_history_0".equals(tag)) {
                        return new ItemPurchaseHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_purchase_history is invalid. Received: " + tag);
                }
                // Last case, local id 28. Every case either returns a new binding or throws, so no
                // case reaches the null below.
                case LAYOUT_ITEMSHOPPINGCART: {
                    if ("layout/item_shopping_cart_0".equals(tag)) {
                        return new ItemShoppingCartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_shopping_cart is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
        // positive value in that table has a case.
        return null;
    }

    /**
     * Multi-root variant: it uses the same lookup and null-tag check as the single-view method,
     * but reads the tag of the first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as the single-view method; 0 means the layout is not handled here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is inspected; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a known layout whose first view is tagged still ends in
            // the null below, while a known layout with an untagged first view throws above.
            switch (localizedLayoutId) {
            }
        }
        // Returned for null or empty input, for unknown layouts, and for every known layout whose
        // first view has a tag.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: maps a tag string such as "layout/item_animal_0"
     * to R.layout.item_animal, or to 0 when the tag is unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0, the same answer as an unrecognized tag, without touching the lookup
        // class.
        if (tag == null) {
            return 0;
        }
        // First access to InnerLayoutIdLookup.sKeys triggers that nested class's static
        // initializer, so the HashMap is built on the first call here and not when the outer class
        // loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives null from HashMap.get, which is turned into 0 instead of being
        // unboxed; a found value is unboxed to the resource id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR number back to its variable name, e.g. 7 to "shoppingCartItem". Ids outside 0 to
     * 10 give null, the SparseArray default for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As with getLayoutId, the first call here is what initializes InnerBrLookup.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Names the other mappers this one relies on. The list holds exactly one, the base adapters
     * library's own DataBinderMapperImpl, written with its full package name because it shares
     * this class's simple name.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose table is built only when convertBrIdToString first touches it; the JVM
     * runs its static initializer once.
     */
    private static class InnerBrLookup {
        /**
         * Indexed by the BR constants, so its 11 keys 0 through 10 must match BR exactly; a BR id
         * added without an entry here makes convertBrIdToString return null for it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            // Id 0 maps to "_all", matching BR._all, so the keys stay aligned with BR from zero
            // upward.
            sKeys.put(0, "_all");
            sKeys.put(1, "animal");
            sKeys.put(2, "attraction");
            sKeys.put(3, "detailProductViewModel");
            sKeys.put(4, "message");
            sKeys.put(5, "optionalButtonText");
            sKeys.put(6, "product");
            sKeys.put(7, "shoppingCartItem");
            sKeys.put(8, "shoppingCartViewModel");
            sKeys.put(9, "title");
            sKeys.put(10, "user");
        }
    }

    /**
     * Holder for the tag-to-layout table read only by getLayoutId; like InnerBrLookup, it is
     * initialized on first use.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Its 28 keys are the same tag literals tested in getDataBinder's cases, so a tag accepted
         * there is also resolvable here. The constructor argument 28 is rounded to 32 buckets with
         * a threshold of 24 at the default 0.75 load factor, so inserting all 28 tags triggers one
         * resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

        static {
            // Each value is the resource id that, passed back to getDataBinder with a view bearing
            // this tag, selects the case testing the same string.
            sKeys.put("layout/activity_payment_capture_0", R.layout.activity_payment_capture);
            sKeys.put("layout/activity_userlogin_social_networks_0", R.layout.activity_userlogin_social_networks);
            sKeys.put("layout/detail_animal_content_0", R.layout.detail_animal_content);
            sKeys.put("layout/detail_attraction_content_0", R.layout.detail_attraction_content);
            sKeys.put("layout/dialog_contact_0", R.layout.dialog_contact);
            sKeys.put("layout/dialog_generic_error_0", R.layout.dialog_generic_error);
            sKeys.put("layout/dialog_package_restriction_0", R.layout.dialog_package_restriction);
            sKeys.put("layout/dialog_paths_0", R.layout.dialog_paths);
            sKeys.put("layout/dialog_recommend_0", R.layout.dialog_recommend);
            sKeys.put("layout/dialog_succesful_purchase_0", R.layout.dialog_succesful_purchase);
            sKeys.put("layout/dialog_tickets_validity_0", R.layout.dialog_tickets_validity);
            sKeys.put("layout/fragment_animals_0", R.layout.fragment_animals);
            sKeys.put("layout/fragment_detail_animal_0", R.layout.fragment_detail_animal);
            sKeys.put("layout/fragment_detail_animal_end_0", R.layout.fragment_detail_animal_end);
            sKeys.put("layout/fragment_detail_attraction_0", R.layout.fragment_detail_attraction);
            sKeys.put("layout/fragment_detail_attraction_end_0", R.layout.fragment_detail_attraction_end);
            sKeys.put("layout/fragment_detail_product_0", R.layout.fragment_detail_product);
            sKeys.put("layout/fragment_extras_0", R.layout.fragment_extras);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
            // Keys are matched as whole strings, so "layout/header_0" never matches
            // "layout/header_detail_0" or "layout/header_no_cart_0" by prefix.
            sKeys.put("layout/header_0", R.layout.header);
            sKeys.put("layout/header_detail_0", R.layout.header_detail);
            sKeys.put("layout/header_no_cart_0", R.layout.header_no_cart);
            sKeys.put("layout/item_animal_0", R.layout.item_animal);
            sKeys.put("layout/item_package_0", R.layout.item_package);
            sKeys.put("layout/item_purchase_0", R.layout.item_purchase);
            sKeys.put("layout/item_purchase_history_0", R.layout.item_purchase_history);
            sKeys.put("layout/item_shopping_cart_0", R.layout.item_shopping_cart);
        }
    }
}
