/*
 * Signs a user in before checkout, using email and password, Facebook or Google, and offers a
 * slide-down form for creating an email account. onCreate reads the cart, product list and total
 * from the intent extras and wires up the field watchers and buttons. Each sign-in path calls into
 * LoginViewModel, and the observers registered in initViewModel react to its LiveData by hiding
 * the progress overlay, showing dialogs or moving on. When isRegistered emits true,
 * startPaymentProcess hands the extras to ActivityPaymentCapture and closes this screen.
 */
package com.melveto.zoo

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.databinding.ActivityUserloginSocialNetworksBinding
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.ShoppingCartItem
import com.melveto.zoo.entities.User
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.DialogSuccessfulPurchase
import com.melveto.zoo.util.CardKind
import com.melveto.zoo.util.ConnectivityReceiver
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.NetworkChangedImp
import com.melveto.zoo.viewmodel.EMAIL_PERMISSION
import com.melveto.zoo.viewmodel.LoginViewModel
import com.melveto.zoo.viewmodel.PUBLIC_PROFILE_PERMISSION
import java.util.ArrayList

class ActivityUserLogin: AppCompatActivity(){

    lateinit var loginViewModel: LoginViewModel
    private lateinit var callbackManager: CallbackManager
    private lateinit var animSlideDown: Animation
    private lateinit var animSlideUp: Animation

    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result; any other
     * code is passed to the Facebook callback manager.
     */
    private val RC_SIGN_IN = 12345
    /**
     * Both flags start true, so nothing counts as valid until a watcher or the login click has
     * checked the text. The login and registration watchers write the same two flags.
     */
    private var _hasErrorPwd: Boolean = true
    private var _hasErrorUser: Boolean = true

    /**
     * Kept as a field so it can remove itself once it has fired, and so onActivityResult can call
     * it directly with false to show the generic error.
     */
    lateinit var registerObserver: Observer<Boolean>
    lateinit var binding: ActivityUserloginSocialNetworksBinding
    /**
     * total, productList and cart are filled from the intent extras in onCreate and are only
     * passed on to the payment screen.
     */
    private var total: Double? = null
    private var productList: ArrayList<ShoppingCartItem>?=null
    private var cart: Cart? = null
    private var cardKind: CardKind? = null
    private var cardNumber: String = ""
    /**
     * A new receiver is created in each onResume and unregistered in onPause, so onPause depends
     * on onResume having run first.
     */
    private lateinit var conn: ConnectivityReceiver
    /**
     * Held in a field so the dialog's own listener can dismiss the same instance.
     */
    lateinit var dialog: DialogFragment
    /**
     * Tells onBackPressed whether back should close the registration form or leave the activity.
     */
    private var isUserRegisterOpen: Boolean = false
    private var isEmailValid = false
    private var auth: FirebaseAuth? = null

    /**
     * The observers below use binding, which onCreate assigns only after this call. That works
     * because LiveData delivers values to an owner only once it is started, and by then
     * setContentView has run.
     */
    private fun initViewModel(){

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        animSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        registerObserver = Observer {
            binding.progressCircularLayout.visibility = View.GONE
            // On true the observer removes itself before payment starts, so a later true emission
            // cannot start payment a second time.
            if (it) {
                loginViewModel.isRegistered.removeObserver(registerObserver)
                startPaymentProcess()
            }else {
                dialog= DialogGenericError.newInstance(DialogGenericError.ErrorKind.General,object: DialogGenericError.Listener {
                    override fun onClick() {
                        dialog.dismiss()
                    }
                })
                dialog.show(supportFragmentManager, getString(R.string.dialog_error_tag))
            }
        }

        val userObserver = Observer<User> {
            // Each emitted user is passed on to handleFacebookAccessToken.
            loginViewModel.handleFacebookAccessToken(it)
        }

        val errorObserver = Observer<String> {
            binding.progressCircularLayout.visibility = View.GONE
            DialogGenericError.newInstance("Error", it ).show(supportFragmentManager, "error_dlg")
        }

        val successObserver = Observer<String> {
            binding.progressCircularLayout.visibility = View.GONE
            // Pressing OK on the success dialog closes the login screen.
            DialogSuccessfulPurchase.newInstance("Info",it, object : DialogSuccessfulPurchase.Listener{
                override fun onOK() {
                    this@ActivityUserLogin.finish()
                }
            }).show(supportFragmentManager, "verify")
        }
        loginViewModel.errorDialog.observe(this, errorObserver)
        loginViewModel.successDialog.observe(this, successObserver)
        // The token is handed on once, by userObserver below.
        loginViewModel.user.observe(this, Observer {
            // This observer is registered before userObserver, so on each emission it stores the
            // credentials and hides the overlay before the token is handed on.
            loginViewModel.storeCredentials(it)
            binding.progressCircularLayout.visibility = View.GONE
        })
        loginViewModel.user.observe(this, userObserver)
        loginViewModel.isRegistered.observe(this, registerObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()

        binding  = DataBindingUtil.setContentView(this, R.layout.activity_userlogin_social_networks)
        // The activity needs extras; if it is started without any, this throws.
        val extras = intent.extras!!

        // getBoolean returns false when the key is absent, so a missing flag counts as unverified
        // and triggers the dialog at the end of onCreate for a non-anonymous user.
        val isVerified = extras.getBoolean(getString(R.string.act_intent_param_key_is_verified))

        // Combined with isVerified, this decides whether the email verification dialog is shown.
        val isAnonymous = prefs.is_anonymous

        productList = extras.getParcelableArrayList<ShoppingCartItem>("productList")
        cart = extras.getParcelable<Cart>("cart")
        // getDouble returns 0.0 for a missing key, so total is never null after this line.
        total = extras.getDouble(Constants.TOTAL_AMOUNT)

        binding.root.findViewById<ImageButton>(R.id.backButton).setOnClickListener( object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }})

        binding.progressCircularLayout.visibility = View.GONE
        // Focus goes to the button rather than to a text field.
        binding.userLoginBttn.requestFocus()
        
        // Created before any Facebook click, because non-Google activity results are forwarded to
        // this manager.
        callbackManager = CallbackManager.Factory.create()

        binding.userEmailAddress.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val mail = s.toString()
                // An empty field fails the pattern too, so clearing the email shows the error
                // again.
                if(!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    binding.userEmailAddress.error = getString(R.string.user_login_invalid_email)
                    _hasErrorUser = true
                }else{
                    binding.userEmailAddress.error = null
                    _hasErrorUser = false
                }
            }
        })

        binding.userLoginPassword.addTextChangedListener( object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val pwd = s.toString()
                // The count is taken after trimming, so "  abc12  " counts 5 and fails, and six
                // spaces count 0. This watcher only sets the flag; the length message appears when
                // login is clicked.
                if(pwd
                        .trim()
                        .count()< 6) {
                    _hasErrorPwd = true
                }else {
                    binding.userLoginPassword.error = null
                    _hasErrorPwd = false
                }
            }
        })

        binding.userLoginBttn.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The overlay is shown before validation and hidden again on failure. On success
                // it stays up until one of the view model observers hides it.
                binding.progressCircularLayout.visibility = View.VISIBLE
                // The registration form's watchers share the flags, so they are taken again from
                // the login fields.
                _hasErrorUser = !Patterns.EMAIL_ADDRESS.matcher(binding.userEmailAddress.text.toString()).matches()
                _hasErrorPwd = binding.userLoginPassword.text.toString().trim().count() < 6
                if(!_hasErrorPwd && !_hasErrorUser) {
                    // The untrimmed password is sent, even though the length check used the
                    // trimmed text.
                    loginViewModel.setupUserLogin(binding.userEmailAddress.text.toString(),
                        binding.userLoginPassword.text.toString())
                }else {
                    if (_hasErrorUser) {
                        binding.userEmailAddress.error = getString(R.string.user_login_invalid_email)
                    }
                    if (_hasErrorPwd) {
                        binding.userLoginPassword.error = getString(R.string.user_login_min_pwd_length)
                    }
                    binding.progressCircularLayout.visibility = View.GONE
                }
        }
        })


        binding.userLoginFacebook.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                binding.progressCircularLayout.visibility = View.VISIBLE
                // The view model receives the callback manager before the Facebook login starts,
                // so the result can come back through onActivityResult.
                loginViewModel.loginFacebook(true, callbackManager)
                LoginManager.getInstance().logInWithReadPermissions(this@ActivityUserLogin, listOf(EMAIL_PERMISSION, PUBLIC_PROFILE_PERMISSION))
        }
        })

        binding.userLoginGoogle.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                binding.progressCircularLayout.visibility = View.VISIBLE
                // The options are built on every click. They request an ID token for the web
                // client id plus the email and profile, and the result comes back to
                // onActivityResult under RC_SIGN_IN.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .requestProfile()
                    .build()
                val googleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(this@ActivityUserLogin, gso)
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
        }})

        binding.userLoginRegister.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Expands the form, disables the direct children of the base layout so they cannot
                // be tapped behind it, and enables the form's children.
                this@ActivityUserLogin.animateVisibility(binding.createNewUserForm, true)
                this@ActivityUserLogin.deactivateActivateLayout(binding.baseLayout, false)
                this@ActivityUserLogin.deactivateActivateLayout(binding.createNewUserForm,true)
                isUserRegisterOpen=true
            }
        })


        binding.createUserLoginBttn.setOnClickListener( object: View.OnClickListener {
            override fun onClick(v: View?) {
                this@ActivityUserLogin.animateVisibility(binding.createNewUserForm, false)
                this@ActivityUserLogin.deactivateActivateLayout(binding.baseLayout, true)
                this@ActivityUserLogin.deactivateActivateLayout(binding.createNewUserForm,false)
                isUserRegisterOpen = false
            }
         })

        binding.createUserEmailAddress.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Writes the same _hasErrorUser flag as the login email watcher.
            override fun afterTextChanged(s: Editable) {
                val mail = s.toString()
                val isMailMatch = Patterns.EMAIL_ADDRESS.matcher(mail).matches()
                if (!isMailMatch) {
                    binding.createUserEmailAddress.error = getString(R.string.user_login_invalid_email)
                    _hasErrorUser = true
                } else {
                    binding.createUserEmailAddress.error = null
                    _hasErrorUser = false
                    isEmailValid = isMailMatch
                }
            }
        })

        binding.createUserEmailAddress.setOnFocusChangeListener(object: View.OnFocusChangeListener{
            // Runs the same check whether focus is gained or lost, so simply entering an empty
            // field marks it as invalid.
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                val mail = binding.createUserEmailAddress.editableText.toString()
                val isMailMatch = Patterns.EMAIL_ADDRESS.matcher(mail).matches()
                if (!isMailMatch) {
                    binding.createUserEmailAddress.error = getString(R.string.user_login_invalid_email)
                    _hasErrorUser = true
                } else {
                    binding.createUserEmailAddress.error = null
                    _hasErrorUser = false
                    isEmailValid = isMailMatch
                }
            }
        })

        binding.createUserPassword.addTextChangedListener( object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val pwd = s.toString()
                // Uses the untrimmed length, unlike the login password check, so six spaces pass
                // here.
                if(pwd.length< 6) {
                    binding.createUserPassword.error = "At least 6 Characters"
                    _hasErrorPwd = true
                }else {
                    binding.createUserPassword.error = null
                    _hasErrorPwd = false
                }
            }
        })

        binding.confirmUserPassword.addTextChangedListener( object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                // Both texts are read again on every change. The check icon appears only when both
                // are non-empty and equal, and the start drawable at index 0 is kept. Only edits
                // to the confirmation field refresh the icon.
                val password = binding.createUserPassword.editableText.toString()
                val confirmation = binding.confirmUserPassword.editableText.toString()
                if(password.length > 0 && confirmation.length > 0 && password == confirmation) {
                    binding.confirmUserPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.confirmUserPassword.compoundDrawables[0],
                         null,
                        getDrawable(R.drawable.ic_check),
                        null)
                }else{
                    binding.confirmUserPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.confirmUserPassword.compoundDrawables[0],
                        null,
                        null,
                        null)
                }
            }
        })

        binding.createUserLoginBttn.setOnClickListener( object:View.OnClickListener{
            override fun onClick(v: View?) {
                val email = binding.createUserEmailAddress.text.toString()
                val password = binding.createUserPassword.text.toString()
                // An invalid email, a password under 6 characters or a confirmation that differs
                // creates no account and leaves the form open with its errors.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches() || password.length < 6 ||
                    password != binding.confirmUserPassword.text.toString()) return
                // The form is open at this point, so onBackPressed closes it and hides the
                // overlay. The overlay must therefore be shown after this call, or it would be
                // hidden straight away.
                onBackPressed()
                binding.progressCircularLayout.visibility = View.VISIBLE
                if (email.isNotEmpty() && (password.isNotEmpty())){
                    loginViewModel.createUserPasswordAccount(email, password)
                }
            }
        })

        // Signed-in users whose email is not verified are asked to verify it
        if(!isAnonymous && !isVerified ) {
            val title = getString(R.string.verify_email_address_title)
            val message = getString(R.string.verify_email_address_message)
            // Closing the dialog finishes the activity, so an unverified user cannot stay on this
            // screen.
            val verifyDialog =  DialogGenericError.newInstance(title,message, object: DialogGenericError.Listener{
                override fun onClick() {
                    runOnUiThread {
                        finish()
                    }
                }
            })
            verifyDialog.setOptionalButton("Retry", object: DialogGenericError.Listener{
                override fun onClick() {
                    // Retry asks the view model to send the verification email again.
                    loginViewModel.sendEmailVerification()
            }})
            verifyDialog.show(supportFragmentManager,"retry")
        }

    }
    override fun onPause() {
        // Pairs with the registration in onResume, so the receiver is only registered while the
        // activity is in the foreground.
        unregisterReceiver(conn)
        super.onPause()
    }

    override fun onResume() {
        // Listens for the connectivity broadcast. The listener is attached right after
        // registration and is built with this activity's fragment manager.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        conn = ConnectivityReceiver()
        registerReceiver(conn, filter)
        conn.setConnectivityReceiverListener(NetworkChangedImp(supportFragmentManager, this))
        super.onResume()
    }

    /**
     * Changes only the direct children of the layout; views nested deeper keep their enabled
     * state. The default, false, disables them.
     */
    private fun deactivateActivateLayout(layout: ViewGroup, enabled: Boolean = false) {
        for (i in 0 until layout.childCount) {
            val v = layout.getChildAt(i)
            v.isEnabled = enabled
        }
    }

    // Handles the Google sign-in result; other results go to the Facebook callback manager
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The overlay is hidden for every result, including a cancelled one. A non-OK Google
        // result does nothing more, so no dialog is shown.
        binding.progressCircularLayout.visibility = View.GONE
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    val account = task.getResult(ApiException::class.java)
                    // An ApiException from getResult shows the generic error through
                    // registerObserver. A null account would throw here, outside that catch.
                    loginViewModel.firebaseAuthWithGoogle(account!!)
                } catch (e: ApiException) {
                    // Google Sign In failed, update UI appropriately
                    registerObserver.onChanged(false)
                }
            }
        }else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Forwards the total, cart and product list unchanged. FLAG_ACTIVITY_FORWARD_RESULT passes
     * ActivityPaymentCapture's result to the activity that started this one for a result, and
     * finish removes the login screen from the back stack.
     */
    internal fun startPaymentProcess(){
        val intent = Intent(this@ActivityUserLogin, ActivityPaymentCapture::class.java)
        intent.putExtra(Constants.TOTAL_AMOUNT, total)
        intent.putExtra("cart", cart)
        intent.putExtra("productList",  productList)
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }

    fun expand(v:View) {
        // Measures the view to find the height it should expand to.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT )
        val targetHeight: Int = v.measuredHeight
        // Start from a minimal height and grow to the measured height
        v.layoutParams.height = 1
        v.requestLayout()
        var startAnimExpand = true
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime ).toInt()
                v.requestLayout()
                // The view is made visible on the first animation frame only; the flag keeps later
                // frames from setting it again.
                if (startAnimExpand){
                   v.visibility = View.VISIBLE
                   startAnimExpand = false
                }
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // The duration is one millisecond per dp of height. For example, 600 px at density 3 gives
        // 200 ms.
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }

    fun collapse(v: View) {
        // Uses the last measured height. At half time a 300 px view is 300 - 150 = 150 px high.
        val initialHeight: Int = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    // The last frame hides the view instead of setting the height to 0. The
                    // reduced height stays in the layout params until expand sets it again.
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime ).toInt()
                    v.requestLayout()
                }
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }
    fun animateVisibility(v: View, setVisible: Boolean){
        // true expands the view and false collapses it.
        if (setVisible)
        expand(v)
        else
        collapse(v)
    }

    override fun onBackPressed(){
        // While the registration form is open, back closes the form, re-enables the base layout,
        // disables the form's children and hides the overlay instead of leaving the activity.
        if (isUserRegisterOpen) {
            animateVisibility(binding.createNewUserForm, false)
            deactivateActivateLayout(binding.baseLayout, true)
            deactivateActivateLayout(binding.createNewUserForm, false)
            isUserRegisterOpen = false
            binding.progressCircularLayout.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
}
