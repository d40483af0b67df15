package com.melveto.zoo

import android.content.Context
import com.melveto.zoo.util.Prefs

/**
 * Resolved on first access; throws if App has not yet set appContext.
 */
val appContext: Context by lazy { App.appContext!! }

val prefs: Prefs by lazy { App.prefs!! }
