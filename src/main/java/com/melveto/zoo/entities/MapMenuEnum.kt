/*
 * Pairs each map menu entry with a drawable resource id and a category string; several categories,
 * such as WC or ATM, differ from the constant name.
 */
package com.melveto.zoo.entities

import com.melveto.zoo.R

enum class MapMenuEnum(val resId: Int, val category:String) {
    BACK(R.drawable.ic_back,"BACK"),
BATH(R.drawable.ic_bath,"WC"),
FAV(R.drawable.ic_fav,"FAV"),
FOOD(R.drawable.ic_food,"FOOD"),
GIFT(R.drawable.ic_gift,"GIFT"),
MONEY(R.drawable.ic_money,"ATM"),
TRAIN(R.drawable.ic_train,"TRAINSTATION"),
WHEEL(R.drawable.ic_weel,"DISABILITY"),
ANIMAL(R.drawable.ic_animales,"ANIMAL"),
ATTRACTION(R.drawable.ic_atracciones,"ATTRACTION")
}
