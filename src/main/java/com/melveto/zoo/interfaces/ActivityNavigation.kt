/*
 * Puts starting an activity for a result behind an interface that any class can implement.
 */
package com.melveto.zoo.interfaces

import android.content.Intent

interface ActivityNavigation {
    fun startActivityForResult(intent: Intent?,requestCode:Int)
}
