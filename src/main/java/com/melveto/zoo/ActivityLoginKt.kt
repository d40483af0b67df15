@file:JvmName("ActivityLoginKt")

package com.melveto.zoo

import android.animation.ValueAnimator
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GoogleAuthProvider
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.util.Constants

/**
 * Ends a sign-in with the saved credentials (ActivityLogin.reAuth): the fresh ID token is stored
 * and the visitor goes on through the register observer. Built while the activity is being
 * constructed, so it reads the activity only when the sign-in completes.
 */
fun authResultListener(activity: ActivityLogin): OnCompleteListener<AuthResult> = OnCompleteListener<AuthResult> { task ->
    val user = activity.auth.currentUser
    if (task.isSuccessful && user != null) {
        prefs.firebase_uid = user.uid
        user.getIdToken(true).addOnCompleteListener { token ->
            if (token.isSuccessful) prefs.token = Constants.PREFIX_AUTH_TOKEN_USER + token.result?.token
            activity.registerObserver.onChanged(token.isSuccessful)
        }
    } else {
        Log.e("ActivityLogin", "No se pudo iniciar sesión con las credenciales guardadas", task.exception)
        activity.registerObserver.onChanged(false)
    }
}

/**
 * The visitor is signed in and registered: on to the onboarding or the main screen. Otherwise the
 * visitor is offered to try again.
 */
fun registerStateObserver(activity: ActivityLogin): Observer<Boolean> = Observer<Boolean> { registered ->
    if (registered == true) activity.nextActivity() else showLoginError(activity)
}

fun errorStateObserver(activity: ActivityLogin): Observer<Boolean> = Observer<Boolean> { hasLoginError ->
    if (hasLoginError == true) showLoginError(activity)
}

/**
 * One error dialog at a time (a failure often reports both states); its button signs in again
 * from whatever is saved, or as a new anonymous visitor.
 */
private fun showLoginError(activity: ActivityLogin) {
    val fragmentManager = activity.supportFragmentManager
    val tag = activity.getString(R.string.dialog_error_tag)
    if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(tag) != null) return
    DialogGenericError.newInstance(DialogGenericError.ErrorKind.General, object : DialogGenericError.Listener {
        override fun onClick() {
            activity.reAuthenticate()
        }
    }).showNow(fragmentManager, tag)
}

/**
 * A silent Google sign-in that succeeded signs in to Firebase with its ID token (or with [cred]
 * when one is given). Failures are left to the caller's failure listener.
 */
fun googleSignInCompleteListener(activity: ActivityLogin, cred: AuthCredential?): OnCompleteListener<GoogleSignInAccount> =
    OnCompleteListener<GoogleSignInAccount> { task ->
        if (task.isSuccessful) {
            activity.reAuth(cred ?: GoogleAuthProvider.getCredential(task.result?.idToken, null))
        }
    }

/**
 * Slides the image horizontally with the animated value (from x to y in setImageAnimation).
 */
fun imageAnimationUpdateListener(imageView: ImageView): ValueAnimator.AnimatorUpdateListener =
    ValueAnimator.AnimatorUpdateListener { animation ->
        imageView.translationX = animation.animatedValue as Float
    }

/**
 * Run on OkHttp's thread once the backend has answered the first anonymous sign-in; the sign-in
 * itself goes on in LoginViewModel and ends in the register observer.
 */
fun initAnonymousCallback(): () -> Unit = {
    Log.d("ActivityLogin", "Visitante anónimo creado en el servidor")
}

/**
 * As initAnonymousCallback, when the saved credentials were incomplete and the visitor starts
 * again as a new anonymous visitor.
 */
fun reAuthAnonymousCallback(): () -> Unit = {
    Log.d("ActivityLogin", "Credenciales incompletas: nuevo visitante anónimo creado en el servidor")
}
