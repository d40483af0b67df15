/*
 * Drives sign-in through Facebook, Google, FirebaseUI, email and password, and an anonymous
 * account built on a generated email, and reports outcomes through LiveData that the UI observes.
 * Each path authenticates with FirebaseAuth and then writes the identity into the shared prefs
 * object. Most paths then call registerUser, which POSTs the prefs identity to the backend and
 * sets isRegistered from its "saved" flag. Results arrive on OkHttp or Task callbacks, so most
 * state is published with postValue. onResultFromActivity uses the callbackManager that only
 * setupFacebookLogin creates, so setupFacebookLogin must run first.
 */
package com.melveto.zoo.viewmodel

import com.melveto.zoo.util.Constants
import okhttp3.OkHttpClient
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.ProviderUserInfo
import com.melveto.zoo.entities.User
import com.melveto.zoo.interfaces.ActivityNavigation
import com.melveto.zoo.networking.OkHttpRequest
import com.melveto.zoo.prefs
import com.melveto.zoo.util.Api
import com.melveto.zoo.util.Provider
import com.melveto.zoo.util.Utils
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * The two Facebook permissions requested by the login button in setupFacebookLogin.
 */
const val EMAIL_PERMISSION = "email"
const val PUBLIC_PROFILE_PERMISSION = "public_profile"
/**
 * A top-level private client, so every OkHttpRequest built in this file, across all LoginViewModel
 * instances, shares one OkHttpClient.
 */
private var client = OkHttpClient.Builder().build()

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()

    // Set only by the Facebook Graph callback, the anonymous token path and signInAnonymous; the
    // other flows keep the identity in prefs only.
    private val _user = MutableLiveData<User>()
    val user : LiveData<User> get() = _user

    private val _errorDialog = MutableLiveData<String>()
    val errorDialog : LiveData<String> get() = _errorDialog
    private val _successDialog = MutableLiveData<String>()
    val successDialog : LiveData<String> get() = _successDialog

    // Posted true after a backend save, after a Facebook sign-in in loginFacebook, or when a new
    // account is already verified. Failure paths post false.
    private var _isRegistered = MutableLiveData<Boolean>()
    val isRegistered : LiveData<Boolean> get() = _isRegistered

    // Posted true on failures; only handleSignInResponse and a successful sendEmailVerification
    // set it to false.
    private var _hasLoginError = MutableLiveData<Boolean>()
    val hasLoginError : LiveData<Boolean> get() = _hasLoginError

    // Created only by setupFacebookLogin; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var callbackManager: CallbackManager
    // Each method that uses it reassigns it to FirebaseAuth.getInstance() first;
    // setupAnonymousLogin's response callback reads the instance assigned before its request.
    lateinit var auth: FirebaseAuth

    /**
     * Function to log through facebook account.
     *
     */
    fun setupFacebookLogin(loginButton : LoginButton) {
        // A new CallbackManager replaces any earlier one, and results reach the callback below
        // only through onResultFromActivity.
        callbackManager = CallbackManager.Factory.create()
        loginButton.setPermissions(EMAIL_PERMISSION, PUBLIC_PROFILE_PERMISSION)
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Fetches the user's own Graph profile with the new token, and builds the User
                // only after that request completes.
                val graphRequest = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(data: JSONObject, response: GraphResponse) {
                        try {
                            Log.d(Constants.TAG, data.toString())
                            // Sets the value directly from the Graph callback. optString yields an
                            // empty string for an absent key, never null. The token is stored raw,
                            // without the Facebook prefix that loginFacebook adds.
                            _user.value = User(
                                email = data.optString("email"),
                                id = data.optString("id"),
                                name = data.optString("name"),
                                phone = data.optString("phone"),
                                token =  loginResult.accessToken.token,
                                cart = Cart(),
                                provider = Constants.PROVIDER_FACEBOOK
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                val parameters = Bundle()
                // Selects which profile fields the Graph request returns.
                parameters.putString(
                    "fields",
                    "name,email,id,picture.type(large)")
                // The parameters must be attached before executeAsync, which sends the request.
                graphRequest.parameters = parameters
                graphRequest.executeAsync()
            }

            // Cancel and error are only logged here; unlike loginFacebook, no LiveData changes.
            override fun onCancel() {
                Log.e(Constants.TAG, "Cancel")
            }

            override fun onError(e: FacebookException) {
                Log.e(Constants.TAG,"ERROR", e.cause)
            }
        })
    }

    /**
     * Function to log through facebook account.
     *
     */
    fun loginFacebook(registerUser : Boolean = true, callbackManager : CallbackManager) {
        // Registers on the caller's CallbackManager rather than the field, so onResultFromActivity
        // does not feed this flow; the caller forwards results to its own manager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val graphRequest = GraphRequest.newMeRequest(loginResult.accessToken, object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(data: JSONObject, response: GraphResponse) {
                        try {
                            // The Facebook token becomes a Firebase credential inside the Graph
                            // callback, so the Firebase sign-in starts only once the profile data
                            // is in hand.
                            val credential = FacebookAuthProvider.getCredential(loginResult.accessToken!!.token)
                            FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(object : OnCompleteListener<AuthResult?> {
                                override fun onComplete(task: Task<AuthResult?>) {
                                    if (task.isSuccessful) {
                                        // Every field here is non-null, because optString never
                                        // returns null. That lets storeCredentials write every
                                        // pref without hitting its catch.
                                        val user = User(
                                            email = data.optString("email"),
                                            id = data.optString("id"),
                                            name = data.optString("name"),
                                            phone = data.optString("phone"),
                                            token =  Constants.PREFIX_AUTH_TOKEN_FACEBOOK + loginResult.accessToken.token,
                                            provider = Constants.PROVIDER_FACEBOOK
                                        )
                                        storeCredentials(user = user)
                                        // isRegistered is posted true right away, before
                                        // registerUser's POST answers, so a later false from
                                        // registerUser's callback can replace it.
                                        if (registerUser) {
                                            registerUser()
                                        }
                                        _isRegistered.postValue(true)
                                    } else {
                                        _hasLoginError.postValue(true)
                                        _isRegistered.postValue(false)
                                    }
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
                val parameters = Bundle()
                parameters.putString("fields", "name,email,id,picture.type(large)")
                graphRequest.parameters = parameters
                graphRequest.executeAsync()
            }

            // Unlike setupFacebookLogin, a cancel counts as a login error here.
            override fun onCancel() {
                Log.e(Constants.TAG, "Cancel")
                _hasLoginError.postValue(true)
                _isRegistered.postValue(false)
            }

            override fun onError(error: FacebookException?) {
                Log.e(Constants.TAG, "ERROR", error!!.cause)
                _hasLoginError.postValue(true)
                _isRegistered.postValue(false)
            }
        })
    }

    /**
     * Function to log through with an anonymous user.
     *
     */
    fun setupAnonymousLogin(callback: () -> Unit) {
        // Uses the file-wide shared OkHttpClient.
        val request = OkHttpRequest(client)
        val url = Api.ANONYMOUS_LOGIN.url
        auth = FirebaseAuth.getInstance()
        // The generated identifier with its dashes removed is both the password and the middle
        // part of the synthetic anonymous email.
        var password = Utils().createIdentifier()
        password = password?.replace("-", "")
            val user = User(
                email = Constants.PREFIX_ANONYMOUS_EMAIL + password + Constants.POSTFIX_ANONYMOUS_EMAIL,
                password = password
            )
            // The callback runs on an OkHttp background thread, which is why every update below
            // uses postValue.
            request.POST(url, "YOUR_ANONYMOUS_LOGIN_TOKEN", user, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    _isRegistered.postValue(false)
                    System.out.println("Request Failure.")
                    _hasLoginError.postValue(true)
                    _isRegistered.postValue(false)
                    _errorDialog.postValue("Ocurrió un problema durante el login")
                }

                override fun onResponse(call: Call, response: Response) {
                    run {

                        // The body is parsed only for logging. A body that is not JSON throws
                        // here, so none of the prefs writes or callback() below run.
                        val json = JSONObject(response.body?.string())
                        Log.d("Response",json.toString())
                        // With a Firebase user already signed in, it reuses that session's
                        // refreshed ID token; otherwise it signs in with the new synthetic
                        // credentials.
                        val currentUser = auth.currentUser
                        if (currentUser != null) {
                            // getIdToken(true) forces a refresh from the server rather than using
                            // the cached token.
                            currentUser.getIdToken(true).addOnCompleteListener {
                                if (it.isSuccessful) {
                                    val idToken = it.result!!
                                    prefs.token = Constants.PREFIX_AUTH_TOKEN_USER + idToken.token
                                    prefs.user_password = password
                                    prefs.email = user.email
                                    prefs.anonymous_email = user.email
                                    prefs.auth_provider = Constants.PROVIDER_ANONYMOUS
                                    prefs.is_anonymous = true
                                    // Rebuilds the published User from the prefs just written, so
                                    // the UI and prefs agree.
                                    _user.postValue(
                                        User(
                                            email = prefs.email,
                                            token = prefs.token,
                                            password = prefs.user_password,
                                            provider = prefs.auth_provider
                                        )
                                    )
                                } else {
                                    // If the token refresh fails, it falls back to an email and
                                    // password sign-in. Setting is_anonymous true first makes
                                    // setupUserLogin's guard pass even though a user is signed in.
                                    prefs.auth_provider = Constants.PROVIDER_ANONYMOUS
                                    prefs.email = user.email
                                    prefs.anonymous_email = user.email
                                    prefs.user_password = password
                                    prefs.is_anonymous = true
                                    // setupUserLogin keeps its default registerUser = true, so
                                    // this path ends in a backend registration.
                                    setupUserLogin(user.email!!, user.password!!, true)
                                }
                            }
                        } else {
                            prefs.auth_provider = Constants.PROVIDER_ANONYMOUS
                            prefs.email = user.email
                            prefs.anonymous_email = user.email
                            prefs.user_password = password
                            prefs.is_anonymous = true
                            // Same fallback as the failed-refresh branch: is_anonymous is already
                            // true, so setupUserLogin will sign in.
                            setupUserLogin(user.email!!, user.password!!, true)
                        }

                        System.out.println("Request Successful!!")
                        // Runs as soon as the branches above have started their asynchronous
                        // tasks, not after the token or sign-in completes.
                        callback()
                    }
                }
            })
    }

    /**
     * Function to log through with firebase using an email and password.
     */
    fun setupUserLogin(email: String, password: String, isAnonymous : Boolean = false, registerUser : Boolean = true) {
        auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        // Signs in only when no user is signed in or the stored session is anonymous. For a
        // signed-in, non-anonymous user the call does nothing and posts nothing.
        if (currentUser == null || prefs.is_anonymous) {
            auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        Log.d("Login", "signInWithEmail:success")
                        val user = auth.currentUser!!
                        prefs.firebase_uid = user.uid
                        // getIdToken(false) allows the cached token without a server refresh.
                        prefs.token = Constants.PREFIX_AUTH_TOKEN_USER + user.getIdToken(false).result?.token
                        prefs.user_password = password
                        prefs.name = user.displayName
                        prefs.email = email
                        // The provider is recorded as PROVIDER_USER even for the anonymous
                        // account, and the anonymity flag comes from the isAnonymous parameter.
                        prefs.auth_provider = Constants.PROVIDER_USER
                        prefs.is_anonymous = isAnonymous
                        // registerUser reads email, name, firebase_uid and token from prefs, so
                        // the writes above must come first.
                        if (registerUser) {
                            registerUser()
                        }
                    } else {
                        // This branch posts only the dialog. A failed task also fires the failure
                        // listener below, which posts the error flags.
                        Log.w("ErrorAuth", "signInWithEmail:failure", it.exception)
                        _errorDialog.postValue("Ocurrió un problema durante el login")
                    }
                }.addOnFailureListener {
                    it.stackTrace
                    _hasLoginError.postValue(true)
                    _isRegistered.postValue(false)
                    _errorDialog.postValue("Ocurrió un problema durante el login")
                }
        }
    }

    /**
     * Function to log anonymous user.
     *
     */
    fun signInAnonymous() {
        auth = FirebaseAuth.getInstance()
        // Re-signs in with the credentials setupAnonymousLogin saved. If either pref is null, the
        // !! throws before any task starts.
        auth.signInWithEmailAndPassword(prefs.email!!, prefs.user_password!!)
            .addOnSuccessListener() {
             // Success listeners without an executor run on the main thread, so setValue is
             // allowed. No prefs are written on this path; only user changes.
             _user.setValue(
                User(
                    email = it.user?.email,
                    token = Constants.PREFIX_AUTH_TOKEN_USER + it.user?.getIdToken(true)?.result!!.token,
                    password = prefs.user_password,
                    provider = Constants.PROVIDER_ANONYMOUS,
                    id = it.user?.uid,
                    name = it.user?.displayName
                )
            )}.addOnFailureListener{
                it.stackTrace
                _hasLoginError.postValue(true)
                _isRegistered.postValue(false)
            }
    }

    /**
     * Function to register an user in our service.
     *
     */
    fun registerUser() {
        // Sends the identity held in prefs (email, name, firebase uid), authorised by prefs.token.
        // Every login flow fills prefs before calling this.
        val request = OkHttpRequest(client)
        val url = Api.USER.url
        request.POST(url, prefs.token!!,
            User(email = prefs.email,
                name = prefs.name,
                firebase_uid = prefs.firebase_uid), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                _isRegistered.postValue(false)
                System.out.println("Request Failure.")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // A missing or non-JSON body throws, and the catch below turns that into
                    // isRegistered false.
                    val jsonResponse = JSONObject(response.body?.string()!!)
                    // optBoolean returns false when "saved" is absent, so a response without that
                    // key counts as a failed registration.
                    val status = jsonResponse.optBoolean("saved")
                    if (status) {
                        // For a non-anonymous user, this hands the earlier anonymous email and the
                        // current email to Utils().copyEmail2EmailContent. If no anonymous email
                        // was ever stored, anonymous_email!! throws and the catch posts false.
                        if (!prefs.is_anonymous) {
                            Utils().copyEmail2EmailContent(prefs.anonymous_email!!, prefs.email!!)
                        }
                        _isRegistered.postValue(true)
                    } else {
                        _isRegistered.postValue(false)
                    }
                    System.out.println("Request Successful!!")
                } catch (e: Exception) {
                    Log.e("ERROR", "Error parsing the json")
                    _isRegistered.postValue(false)
                }
            }
        })
    }


    /**
     * Function to log in with en account of facebook.
     *
     */
    fun handleFacebookAccessToken(user : User?) {
        auth = FirebaseAuth.getInstance()
        // Both the user and its token must be non-null. The token must be the raw Facebook token,
        // like the unprefixed one setupFacebookLogin puts in user.
        val credential = FacebookAuthProvider.getCredential(user!!.token!!)
        auth.signInWithCredential(credential)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Writes the Firebase uid, email and Facebook-prefixed token into prefs before
                    // registerUser reads them.
                    prefs.firebase_uid = auth.currentUser!!.uid
                    prefs.email = auth.currentUser!!.email
                    prefs.is_anonymous = false
                    prefs.auth_provider = Constants.PROVIDER_FACEBOOK
                    prefs.token = Constants.PREFIX_AUTH_TOKEN_FACEBOOK + user.token!!
                    prefs.id = user.id!!

                    registerUser()
                } else {
                    // On failure only a dialog is posted; the login and registration flags keep
                    // their values.
                    Log.e(Constants.TAG, "signInWithCredential:failure", it.exception)
                    _errorDialog.postValue("Ocurrió un problema durante el login con Facebook")
                }
            }
            .addOnFailureListener {
                _errorDialog.postValue("Ocurrió un problema durante el login con Facebook")
            }
    }

    /**
     * Function to create an account into firebase.
     */
    fun createUserPasswordAccount(email: String, password: String) {
        auth = FirebaseAuth.getInstance()
        auth
            .createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener() {
                if (it.isSuccessful) {
                    Log.d("CreateUser", "createUserWithEmail:success")
                    // On success, an unverified new account gets a verification email; an
                    // already-verified one is marked registered at once.
                    val emailVerified = auth.currentUser!!.isEmailVerified
                    if(!emailVerified){
                        sendEmailVerification()
                    }else{
                        _isRegistered.postValue(true)
                    }
                    // A successful create already signs the new user in, so setupUserLogin's guard
                    // proceeds only while prefs.is_anonymous is still true. It never calls
                    // registerUser here.
                    setupUserLogin(email, password, false, false)
                } else {
                    Log.w("CreateUser", "createUserWithEmail:failure", it.exception)
                    _hasLoginError.postValue(true)
                    // Maps known Firebase error codes to messages. A code not listed posts no
                    // dialog, and only hasLoginError changes.
                    val error =  it.exception!! as FirebaseAuthException
                    when (error.errorCode) {
                        "ERROR_INVALID_USER_TOKEN" -> _errorDialog.postValue("The user\\'s credential is no longer valid. The user must sign in again.")
                        "ERROR_USER_TOKEN_EXPIRED" -> _errorDialog.postValue("The user\\'s credential is no longer valid. The user must sign in again.")
                        "ERROR_INVALID_CREDENTIAL" -> _errorDialog.postValue("The supplied auth credential is malformed or has expired.")
                        "ERROR_USER_NOT_FOUND" -> _errorDialog.postValue("There is no user record corresponding to this identifier. The user may have been deleted.")
                        "ERROR_OPERATION_NOT_ALLOWED" -> _errorDialog.postValue("This operation is not allowed. You must enable this service in the console.")
                        "ERROR_CUSTOM_TOKEN_MISMATCH" -> _errorDialog.postValue("The custom token corresponds to a different audience.")
                        "ERROR_USER_DISABLED" -> _errorDialog.postValue("The user account has been disabled by an administrator.")
                        "ERROR_WRONG_PASSWORD" -> _errorDialog.postValue("The password is invalid or the user does not have a password.")
                        "ERROR_REQUIRES_RECENT_LOGIN" -> _errorDialog.postValue("This operation is sensitive and requires recent authentication. Log in again before retrying this request.")
                        "ERROR_EMAIL_ALREADY_IN_USE" -> _errorDialog.postValue("The email address is already in use by another account.")
                        "ERROR_INVALID_EMAIL" -> _errorDialog.postValue("The email address is badly formatted.")
                        "ERROR_CREDENTIAL_ALREADY_IN_USE" -> _errorDialog.postValue("This credential is already associated with a different user account.")
                        "ERROR_USER_MISMATCH" -> _errorDialog.postValue("The supplied credentials do not correspond to the previously signed in user.")
                        "ERROR_WEAK_PASSWORD" -> _errorDialog.postValue("The given password is invalid.")
                        "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" -> _errorDialog.postValue("An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.")
                        "ERROR_INVALID_CUSTOM_TOKEN" -> _errorDialog.postValue("The custom token format is incorrect. Please check the documentation.")
                    }
                }
            }
            .addOnFailureListener{
                // A failed task fires both this listener and the else branch above, so both sets
                // of postings arrive.
                _isRegistered.postValue(false)
                _hasLoginError.postValue(true)
                _errorDialog.postValue("Ocurrió un problema durante la creación del usuario!")
            }
    }

    /**
     * Function to send an email to verify a new user.
    */
    fun sendEmailVerification(){
        auth = FirebaseAuth.getInstance()
        // With no signed-in user the ?. chain skips everything, and no LiveData or prefs change.
        auth.currentUser?.sendEmailVerification()
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.e("EmailVerify","sendEmailVerification correctly", task.exception)
                    // Success clears the error flag, shows the verification message, and records
                    // in prefs that the email was sent and the session is no longer anonymous.
                    _hasLoginError.postValue(false)
                    _successDialog.postValue(Constants.SEND_EMAIL_VERIFICATION)
                    prefs.email_verification_send = true
                    prefs.is_anonymous = false
                } else {
                    Log.e("EmailVerify","error sendEmailVerification" ,task.exception)
                    _errorDialog.postValue(task.exception!!.message)
                    prefs.email_verification_send = false
                }
            }
    }

    /**
     * Function to forward an activity result to the facebook callback manager.
     */
    fun onResultFromActivity(requestCode: Int, resultCode: Int, data: Intent?) {
        // Feeds the Facebook login result to the CallbackManager made by setupFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Function to store user credentials inside cache
     */
    fun storeCredentials(user: User) {
        // Each !! throws on a null field and the catch swallows it. Fields assigned before the
        // null keep their new values and later ones keep old values. For example, a user with id
        // and email but a null token updates only id and email.
        try {
            prefs.id = user.id!!
            prefs.email = user.email!!
            prefs.token = user.token!!
            prefs.name = user.name!!
            prefs.auth_provider = user.provider!!
            // Anonymity is derived from the provider alone.
            prefs.is_anonymous = user.provider == Constants.PROVIDER_ANONYMOUS
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Function to authenticate with google.
     */
    fun firebaseAuthWithGoogle(acct: GoogleSignInAccount) {
        auth = FirebaseAuth.getInstance()
        // Builds the credential from the Google ID token only, with no access token.
        val credential = GoogleAuthProvider.getCredential(acct.idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener() {
                if (it.isSuccessful) {
                    prefs.is_anonymous = false
                    val firebaseUser = auth.currentUser
                    firebaseUser?.let { user ->
                        val providerUserInfo = getUserInfoFromProvider(user) ?: return@addOnCompleteListener
                        // Forces a fresh ID token, then stores the identity and registers it once
                        // the token task completes.
                        user.getIdToken(true).addOnCompleteListener {
                            val idToken = it.result
                            storeCredentials(
                                User(
                                    name = providerUserInfo.userInfo.displayName,
                                    id = providerUserInfo.userInfo.uid,
                                    email = providerUserInfo.userInfo.email,
                                    phone = providerUserInfo.userInfo.phoneNumber,
                                    token = Constants.PREFIX_AUTH_TOKEN_USER + idToken?.token,
                                    provider = providerUserInfo.providerName
                                )
                            )
                            registerUser()
                        }
                    }
                } else {
                    // A failed Google sign-in posts both failure flags.
                    _isRegistered.postValue(false)
                    _hasLoginError.postValue(true)
                }
            }
    }

    /**
     * Function to handle the sign in response using firebase UI.
     *
     * @param response Is the response from firebase ui.
     */
    fun handleSignInResponse(response: IdpResponse?) {
        // Starts as true and is cleared only when the response, the current user and a matching
        // provider are all present. For example, a non-null response whose user matches no
        // Provider still posts true.
        var hasLoginError = true
        response?.let { it ->
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            firebaseUser?.let { user ->
                val idToken = user.getIdToken(false).result!!
                val providerUserInfo = getUserInfoFromProvider(user)
                providerUserInfo?.let {
                    User(
                        email = it.userInfo.email,
                        id = it.userInfo.uid,
                        name = it.userInfo.displayName,
                        phone = it.userInfo.phoneNumber,
                        token = Constants.PREFIX_AUTH_TOKEN_USER + idToken.token,
                        provider = it.providerName
                    ).let { user ->
                        storeCredentials(user)
                        registerUser()
                        hasLoginError = false
                    }
                }
            }
        }
        // Uses setValue, so this must be called on the main thread.
        _hasLoginError.setValue(hasLoginError)
    }

    // Walks Provider.values() in declaration order and returns the first entry found in the user's
    // providerData, so enum order decides the winner when several providers are linked. It returns
    // null when none match.
    private fun getUserInfoFromProvider(user: FirebaseUser): ProviderUserInfo? {
        var providerUserInfo: ProviderUserInfo? = null
        for (provider in Provider.values()) {
            val userInfo =
                user.providerData.find { it.providerId == provider.providerId }
            userInfo?.let {
                providerUserInfo = ProviderUserInfo(it, provider.providerName)
                return providerUserInfo
            }
        }
        return providerUserInfo
    }
}
