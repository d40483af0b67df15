/*
 * Fixed integer ids for bindable variable names, numbered 0 to 10 with _all at 0; InnerBrLookup in
 * DataBinderMapperImpl maps these numbers back to the same names.
 */
package com.melveto.zoo;

public class BR {
    public static final int _all = 0;
    public static final int animal = 1;
    public static final int attraction = 2;
    public static final int detailProductViewModel = 3;
    public static final int message = 4;
    public static final int optionalButtonText = 5;
    public static final int product = 6;
    public static final int shoppingCartItem = 7;
    public static final int shoppingCartViewModel = 8;
    public static final int title = 9;
    public static final int user = 10;
}
