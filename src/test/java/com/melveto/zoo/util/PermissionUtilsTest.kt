package com.melveto.zoo.util

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The answer to the map's location request: only a grant of the location permission itself counts.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {

    @Test
    fun onlyAGrantOfTheAskedPermissionCounts() {
        val fine = Manifest.permission.ACCESS_FINE_LOCATION
        val coarse = Manifest.permission.ACCESS_COARSE_LOCATION
        assertTrue(PermissionUtils.isPermissionGranted(arrayOf(coarse, fine), intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED), fine))
        assertFalse(PermissionUtils.isPermissionGranted(arrayOf(fine, coarse), intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED), fine))
        assertFalse(PermissionUtils.isPermissionGranted(arrayOf(coarse), intArrayOf(PERMISSION_GRANTED), fine))
        // A cancelled request answers with empty arrays.
        assertFalse(PermissionUtils.isPermissionGranted(emptyArray(), IntArray(0), fine))
    }
}
