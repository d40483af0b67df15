package com.melveto.zoo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.melveto.zoo.entities.User
import com.melveto.zoo.interfaces.ActivityNavigation
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.util.ConnectivityReceiver
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.NetworkChangedImp
import com.melveto.zoo.util.Utils
import com.melveto.zoo.viewmodel.EMAIL_PERMISSION
import com.melveto.zoo.viewmodel.LoginViewModel
import com.melveto.zoo.viewmodel.PUBLIC_PROFILE_PERMISSION

class ActivityLogin : AppCompatActivity(), ActivityNavigation, LifecycleOwner {

    private var isAnimating = false
    private val listener = authResultListener(this)
    internal lateinit var callbackManager: CallbackManager
    internal lateinit var registerObserver: Observer<Boolean>
    internal lateinit var auth: FirebaseAuth
    internal lateinit var user: User
    private var userObserver: Observer<User>? = null
    private lateinit var errorObserver: Observer<Boolean>
    internal lateinit var loginViewModel: LoginViewModel
    private lateinit var conn : ConnectivityReceiver

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Animations start on the first focus gain. initViewModel also calls initAnimations, and
        // the isAnimating flag lets only the first caller run them.
        if (hasFocus && !isAnimating) {
            initAnimations()
            super.onWindowFocusChanged(hasFocus)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate and setContentView, so the layout draws behind
        // the status and navigation bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        auth = FirebaseAuth.getInstance()
        user = User()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        conn = ConnectivityReceiver()
        // The receiver registered here is unregistered in onDestroy. Keep the pair together or the
        // receiver leaks.
        this.registerReceiver(conn,intentFilter)
        callbackManager = CallbackManager.Factory.create()

        // loginViewModel and the observers exist only when the Play Services check passes. Code
        // that uses them must not run otherwise.
        this@ActivityLogin.let { activity ->
            if (Utils().checkPlayServices(activity)) {
                initViewModel()
            }
        }

    }

    public override fun onDestroy() {
        unregisterReceiver(conn)
        super.onDestroy()
    }

    public override fun onResume() {
        // The listener is attached in onResume because it needs supportFragmentManager.
        conn.setConnectivityReceiverListener(NetworkChangedImp(supportFragmentManager, this))
        super.onResume()
    }

    private fun initAnimations() {
        // This guard makes the entrance animation run at most once per activity instance.
        if(!isAnimating) {
            isAnimating = true

            val logo = findViewById<ImageView>(R.id.activity_main_logo)
            val imageTopLeft = findViewById<ImageView>(R.id.image_view_top_left)
            val imageTopRight = findViewById<ImageView>(R.id.image_view_top_right)
            val imageBottomLeft3 = findViewById<ImageView>(R.id.image_view_bottom_left_3)
            val imageBottomLeft2 = findViewById<ImageView>(R.id.image_view_bottom_left_2)
            val imageBottomLeft1 = findViewById<ImageView>(R.id.image_view_bottom_left_1)
            val imageBottomRight3 = findViewById<ImageView>(R.id.image_view_bottom_right_3)
            val imageBottomRight2 = findViewById<ImageView>(R.id.image_view_bottom_right_2)
            val imageBottomRight1 = findViewById<ImageView>(R.id.image_view_bottom_right_1)

            animateDiagonalPan(imageTopLeft, -100.0f, -100.0f)
            animateDiagonalPan(imageTopRight, 200.0f, -200.0f)
            animateDiagonalPan(imageBottomLeft1, -150.0f, 200.0f)
            animateDiagonalPan(imageBottomLeft2, -100.0f, 200.0f)
            animateDiagonalPan(imageBottomLeft3, -30.0f, 150.0f)
            animateDiagonalPan(imageBottomRight1, 150.0f, 200.0f)
            animateDiagonalPan(imageBottomRight2, 150.0f, 200.0f)
            animateDiagonalPan(imageBottomRight3, 150.0f, 200.0f)

            scaleView(logo, 1.0f, 1.3f)
        }
    }

    private fun initViewModel() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel.startActivityForResultEvent.setEventReceiver(this, this)
        userObserver = object : Observer<User> {
            override fun onChanged(user: User?) {
                // The observed user is assumed non-null. Anonymous users are registered before
                // their credentials are stored.
                this@ActivityLogin.user = user!!
                when (this@ActivityLogin.user.provider) {
                    Constants.PROVIDER_ANONYMOUS -> {
                        loginViewModel.registerUser()
                    }
                }
                storeCredentials(this@ActivityLogin.user)
            }
        }

        registerObserver = registerStateObserver(this)
        errorObserver = errorStateObserver(this)

        initAnimations()

        loginViewModel.isRegistered.observe(this, registerObserver)
        loginViewModel.user.observe(this, userObserver!!)
        loginViewModel.hasLoginError.observe(this, errorObserver)

        // The outer branch is entered only when email is non-null and the user is either marked
        // anonymous or has a non-blank email. An anonymous user with a blank email and a blank
        // password falls through to anonymous login. The user_password check below throws if
        // user_password is null.
        if (prefs.email != null && (prefs.is_anonymous || prefs.email!!.isNotBlank())) {
            if (!prefs.is_anonymous) { // is not anonymous
                reAuthenticate()

            } else if (prefs.email!!.isNotBlank()) { // user with email/pass or social media
                reAuthenticate()

            } else if (prefs.user_password!!.isNotBlank()) { // user with email/pass or social media
                reAuthenticate()

            } else {
                // Anonymous user
                loginViewModel.setupAnonymousLogin(initAnonymousCallback())
            }
        } else {
            // Will log the user into the app as anonymous
            loginViewModel.setupAnonymousLogin(initAnonymousCallback())
        }
    }

    fun reAuthenticate() {
        // re-authenticate through saved preferences

        var cred: AuthCredential? = null

        when (prefs.auth_provider) {
            Constants.PROVIDER_FACEBOOK -> {
                // The Facebook callback is registered before the login is launched. Its result
                // comes back through onActivityResult into callbackManager.
                loginViewModel.loginFacebook(false, callbackManager)
                LoginManager.getInstance().logInWithReadPermissions(this, listOf(EMAIL_PERMISSION, PUBLIC_PROFILE_PERMISSION))
                return
            }
            Constants.PROVIDER_GOOGLE -> {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build()
                val googleSignInClient = GoogleSignIn.getClient(this, gso)
                val task = googleSignInClient.silentSignIn()

                // silentSignIn can complete at once with a cached result. In that case the
                // Firebase ID token is refreshed without waiting on the task.
                if (task.isSuccessful) {
                    // There's an immediate result available.
                    if (FirebaseAuth.getInstance().currentUser != null) {
                        FirebaseAuth.getInstance().currentUser!!.getIdToken(false)
                                .addOnCompleteListener(object : OnCompleteListener<GetTokenResult> {
                                    override fun onComplete(res: Task<GetTokenResult>) {
                                        // A failed refresh (no network, revoked session) reports
                                        // the visitor as not registered.
                                        if (res.isSuccessful) prefs.token = Constants.PREFIX_AUTH_TOKEN_USER + res.result!!.token
                                        registerObserver.onChanged(res.isSuccessful)
                                    }
                                })
                    } else {
                        registerObserver.onChanged(false)
                    }

                }
                else {
                    // This is the asynchronous path. On failure there is no Google ID token to
                    // sign in with (the saved token is Firebase's own), so the visitor is reported
                    // as not registered and may try again.
                    task.addOnCompleteListener(googleSignInCompleteListener(this, cred))
                            .addOnFailureListener(object : OnFailureListener {
                                override fun onFailure(e: Exception) {
                                    registerObserver.onChanged(false)
                                }

                            })
                }
            }
            else -> {

                // A credential is built only when both email and password are non-empty. Anything
                // less is treated as anonymous.
                if (!prefs.email.isNullOrEmpty() && !prefs.user_password.isNullOrEmpty()) {
                    cred = EmailAuthProvider
                            .getCredential(prefs.email!!, prefs.user_password!!)
                } else {
                    // if email is empty, then user is anonymous
                    loginViewModel.setupAnonymousLogin(reAuthAnonymousCallback())
                }
            }
        }
        // Only the email/password branch sets cred by this point. Facebook returns early, and
        // Google signs in later through its own listeners.
        if (cred != null)
            reAuth(cred!!)
    }

    fun reAuth(cred: AuthCredential) {
        // An existing Firebase user with a non-blank saved email is reauthenticated. Otherwise a
        // fresh sign-in is made. This throws if prefs.email is null.
        if (auth.currentUser != null && prefs.email!!.trim().isNotEmpty()) {
            auth.currentUser!!.reauthenticateAndRetrieveData(cred)
                    .addOnCompleteListener(listener)
        } else {
            auth.signInWithCredential(cred).addOnCompleteListener(listener)
        }
    }

    private fun storeCredentials(user: User) {
        // id, email, token and name must all be non-null, or this throws part way through writing
        // prefs.
        prefs.id = user.id!!
        prefs.email = user.email!!
        prefs.token = user.token!!
        prefs.name = user.name!!
    }

    private fun handleFacebookAccessToken(token: String?) {
        auth = FirebaseAuth.getInstance()
        val credential = FacebookAuthProvider.getCredential(token!!)
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, object : OnCompleteListener<AuthResult> {
                    override fun onComplete(task: Task<AuthResult>) {
                        if (task.isSuccessful) {
                            val user = auth.currentUser
                            prefs.firebase_uid =user!!.uid
                            loginViewModel.registerUser()
                        } else {
                            Log.e(Constants.TAG, "signInWithCredential:failure", task.exception)
                        }
                    }

                })
    }

    fun nextActivity() {
        if(!prefs.onboardingPassed) {
            // CLEAR_TASK with NEW_TASK drops the login screen from the back stack.
            startActivity(Intent(this@ActivityLogin, ActivityOnboarding::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        else {
            startActivity(Intent(this@ActivityLogin, ActivityMain::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }

    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook login results are handed to callbackManager before normal handling.
        if (::callbackManager.isInitialized) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setImageAnimation(imageView: ImageView, x: Float, y: Float) {
        val animator: ValueAnimator = ValueAnimator.ofFloat(x, y)
        // The translation is set to the start values before the 700 ms animator runs from x to y.
        imageView.translationX = x
        imageView.translationY = y
        animator.addUpdateListener(imageAnimationUpdateListener(imageView))
        animator.interpolator = LinearInterpolator()
        animator.duration = 700
        animator.start()
    }

    private fun animateDiagonalPan(v: View, targetX: Float, targetY: Float) {
        AnimatorSet().apply {

            // Both axes run together from the view's current translation to the given
            // translation offsets, over 1500 ms, slowing near the end.
            playTogether(
                ObjectAnimator.ofFloat(v, "translationX", v.translationX, targetX),
                ObjectAnimator.ofFloat(v, "translationY", v.translationY, targetY)
            )
            this.interpolator = DecelerateInterpolator(1f)
            duration = 1500
            start()
        }
    }

    private fun scaleView(v: View, startScale: Float = 1.0f, endScale: Float = 1.3f) {
        // The scale pivots on the view's centre, so 1.0 to 1.3 grows the logo 30% in place.
        val anim = ScaleAnimation(
            startScale, endScale,                   // Start and end values for the X axis scaling
            startScale, endScale,                   // Start and end values for the Y axis scaling
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f,  // Pivot point of X scaling
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        ) // Pivot point of Y scaling
        anim.fillAfter = true // Needed to keep the result of the animation
        anim.duration = 1000
        v.startAnimation(anim)
    }
}

/**
 * Ends a sign-in with the saved credentials (ActivityLogin.reAuth): the fresh ID token is stored
 * and the visitor goes on through the register observer. Built while the activity is being
 * constructed, so it reads the activity only when the sign-in completes.
 */
fun authResultListener(activity: ActivityLogin): OnCompleteListener<AuthResult> = OnCompleteListener<AuthResult> { task ->
    val user = activity.auth.currentUser
    if (task.isSuccessful && user != null) {
        prefs.firebase_uid = user.uid
        user.getIdToken(true).addOnCompleteListener { tokenTask ->
            if (tokenTask.isSuccessful) prefs.token = Constants.PREFIX_AUTH_TOKEN_USER + tokenTask.result?.token
            activity.registerObserver.onChanged(tokenTask.isSuccessful)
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
