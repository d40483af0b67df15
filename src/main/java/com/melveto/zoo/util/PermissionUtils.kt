/*
 * Answers whether a runtime permission is granted, either from the system's current state or from
 * the arrays that a permission request returns, through functions called on the class itself.
 */
package com.melveto.zoo.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

abstract class PermissionUtils {
    companion object {

        fun checkSelfPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun isPermissionGranted(
            grantPermissions: Array<String>,
            grantResults: IntArray, permission: String
        ): Boolean {
            // The first matching name decides the result. A permission missing from the request,
            // or empty arrays, gives false. grantResults must be at least as long as
            // grantPermissions.
            for (i in grantPermissions.indices) {
                if (permission == grantPermissions[i]) {
                    return grantResults[i] == PackageManager.PERMISSION_GRANTED
                }
            }
            return false
        }
    }
}
