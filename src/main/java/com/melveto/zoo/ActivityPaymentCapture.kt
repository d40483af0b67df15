/*
 * Collects card, cardholder, expiry, CVV and email input for a cart total, checks it as the user
 * types, turns the card into a Conekta token and submits the purchase. Field watchers and the
 * terms checkbox call validateButtonActivation, which runs validateInput; validateInput both
 * writes each field's error text and decides whether the pay button is enabled, reading the card
 * kind and number that the card number watcher stores in fields. Tapping pay re-runs
 * validateInput, then tokenizeAndMakePurchase waits for the token callback and sends a
 * PurchaseObject whose charge is the token id. A progress overlay covers the form from the tap
 * until a result or error is handled. The connectivity receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.melveto.zoo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spanned
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melveto.zoo.databinding.ActivityPaymentCaptureBinding
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.Customer
import com.melveto.zoo.entities.PurchaseObject
import com.melveto.zoo.interfaces.OnNetworkResponse
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.DialogSuccessfulPurchase
import com.melveto.zoo.util.CardKind
import com.melveto.zoo.util.CardNumberPatterns
import com.melveto.zoo.util.ConnectivityReceiver
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.CreditCardNumberTextWatcher
import com.melveto.zoo.util.DialogFragmentPresenter
import com.melveto.zoo.util.NetworkChangedImp
import com.melveto.zoo.util.PaymentException
import com.melveto.zoo.util.Utils
import com.melveto.zoo.util.getNumberFormatted
import io.conekta.conektasdk.Card
import io.conekta.conektasdk.Token
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ActivityPaymentCapture : AppCompatActivity() {

    lateinit var binding: ActivityPaymentCaptureBinding
    /**
     * Number passed in by the card number watcher: null after onNone, empty for American Express,
     * otherwise the number given to onVisa or onMasterCard. validateInput reads it together with
     * cardKind.
     */
    private var cardNumber: String? = ""
    /**
     * Null means no recognised kind, and validateInput then always fails the card number.
     */
    private var cardKind: CardKind? = null
    /**
     * Read from the intent in onCreate; tokenizeAndMakePurchase needs it non-null (total!!) to
     * compute the amount in cents.
     */
    var total: Double? = null
    var cart: Cart? = null
    /**
     * Starts true and is recomputed on every validateInput run; the email watcher only ever sets
     * it to false.
     */
    private var isEmailValid = true
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private lateinit var conn: ConnectivityReceiver

    lateinit var dialogFragmentPresenter: DialogFragmentPresenter

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_capture)
        binding.lifecycleOwner = this

        binding.header.back.setOnClickListener {
            super.onBackPressed()
        }

        // Both extras are required: extras!! throws when the intent carries none, and a missing
        // total reads as 0.0.
        total = intent.extras!!.getDouble(Constants.TOTAL_AMOUNT)
        cart = intent.extras!!.getParcelable("cart")
        if (!prefs.email.isNullOrEmpty()) binding.email.setText(prefs.email)

        binding.progressCircularLayout.visibility = View.GONE

        binding.acceptTc.setOnCheckedChangeListener{ _, _ ->
            validateButtonActivation()
        }

        //Agregar Link
        with(binding.tcTxtWebLink) {
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            val url = this.context.getString(R.string.purchase_terms_conditions)
            val linkText = getString(R.string.accepto_los_terminos_y_condiciones)

            val spannableString = SpannableString(linkText)
            // The span covers the whole label, so tapping any part of it opens the terms URL.
            spannableString.setLinkSpan(linkText, url)
            this.text = spannableString
        }
        if (!prefs.email.isNullOrEmpty()) binding.email.setText(prefs.email)
        binding.cardNumber.requestFocus()
        // Focuses the card number and forces the soft keyboard open so typing can start right
        // away.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)


        total?.let { binding.total.text = "$" + getNumberFormatted(it) }

        binding.cardNumber.onFocusChangeListener =
            View.OnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (!hasFocus) {
                    // The length counts the divider spaces the card number watcher inserts.
                    val numberLength = binding.cardNumber.text.toString().length
                    // When focus leaves, a partly typed number (1 to 15 characters) gets the
                    // invalid-number error; an empty field or one of 16 or more characters re-runs
                    // the full validation instead.
                    if (numberLength !in 1..15) {
                        validateButtonActivation()
                    } else binding.cardNumber.error = this.getText(R.string.invalid_number)
                }
            }

        // The watcher reports the detected kind through these callbacks, and each one keeps
        // cardKind, cardNumber, the brand icon and the error in step.
        binding.cardNumber.addTextChangedListener(CreditCardNumberTextWatcher(
            divider = " ",
            onCardKindSet = object : CreditCardNumberTextWatcher.OnCardKindSet {
                // Nothing recognised: both fields go null and the placeholder icon returns.
                override fun onNone() {
                    this@ActivityPaymentCapture.cardKind = null
                    this@ActivityPaymentCapture.cardNumber = null
                    binding.cardKind.setImageResource(R.drawable.ic_card_placeholder)
                    binding.cardNumber.error = null
                    binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                override fun onVisa(number: String) {
                    this@ActivityPaymentCapture.cardKind = CardKind.Visa
                    this@ActivityPaymentCapture.cardNumber = number
                    binding.cardKind.setImageResource(R.drawable.ic_ico_pago_visa)
                    binding.cardNumber.error = null
                    binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                override fun onMasterCard(number: String) {
                    this@ActivityPaymentCapture.cardKind = CardKind.MasterCard
                    this@ActivityPaymentCapture.cardNumber = number
                    binding.cardKind.setImageResource(R.drawable.ic_ico_pago_mastercard)
                    binding.cardNumber.error = null
                    binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                // American Express is rejected: cardNumber is emptied and an error text and icon
                // are shown, and validateInput fails both card number and CVV for this kind.
                override fun onAmericanExpress(number: String) {
                    this@ActivityPaymentCapture.cardKind = CardKind.AmericanExpress
                    this@ActivityPaymentCapture.cardNumber = ""
                    binding.cardKind.setImageResource(R.drawable.ic_ico_pago_amex)
                    binding.cardNumber.error = this@ActivityPaymentCapture.getString(R.string.no_amex_allowed_txt)
                    binding.cardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, this@ActivityPaymentCapture.getDrawable(
                        R.drawable.ic_generic_error
                    ), null)
                }
            })
        )

        binding.cardholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.cardholder.error = null
                validateButtonActivation()
            }
        })

        binding.cvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.cvv.error = null
                val length = s.toString().length
                // A CVV of any length other than 3 disables the pay button at once; the generic
                // CVV error set by validateCVV is then replaced with the format message.
                if (!validateCVV(length, 3)) {
                    binding.payButton.isEnabled = false
                    binding.cvv.error = getString(R.string.cvv_format_invalid)
                    return
                }
                binding.cvv.error = null
                validateButtonActivation()
            }
        })

        // Validar date
        binding.expirationDate.addTextChangedListener(object : TextWatcher {
            // True when the last change added characters, so that a deleted slash stays deleted.
            var charactersAdded = false
            override fun afterTextChanged(s: Editable) {
                // Inserts the slash after the month while typing forward: "08" becomes "08/". The
                // edit re-enters this watcher, but the string now contains '/', so no second slash
                // is added.
                if (charactersAdded && s.isNotEmpty() && s.length in 2..5 && !s.contains('/')) {
                    s.replace(2, 2, "/")
                }
                // Checks only the shape: "13/27" and "ab/27" get the error, while "00/27" passes
                // here and is rejected later by validateInput with invalid_date.
                val parts = s.split("/".toRegex())
                if (parts.size == 2) {
                    if (parts[1].length >= 2 && parts[1].toIntOrNull() != null) {
                        if (parts[0].isNotEmpty() && parts[0].toIntOrNull() != null) {
                            if (parts[0].toInt() > 12) {
                                binding.expirationDate.error = "Valor inválido"
                            } else {
                                binding.expirationDate.error = null
                                validateButtonActivation()
                            }
                        } else {
                            binding.expirationDate.error = "Valor inválido"
                        }
                    } else {
                        binding.expirationDate.error = "Valor inválido"
                    }
                } else {
                    binding.expirationDate.error = "Valor inválido"
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so a deletion leaves this
                // false.
                charactersAdded = count > 0
            }
        })
        //Validar email

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                //Validar Mail
                if (!Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()) {
                    isEmailValid = false
                    binding.email.error = getText(R.string.invalid_email)
                } else {
                    validateButtonActivation()
                }
            }
        })

        binding.payButton.setOnClickListener {
            // The overlay goes up before validation and comes down again here when input is
            // invalid, otherwise when the token or purchase result is handled.
            binding.progressCircularLayout.visibility = View.VISIBLE
            if (validateInput()) {
                tokenizeAndMakePurchase()
            } else {
                binding.progressCircularLayout.visibility = View.GONE
            }
        }

        // registers intent filter to listen for Connectivity changes.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        conn = ConnectivityReceiver()
        registerReceiver(conn, intentFilter)

        dialogFragmentPresenter = DialogFragmentPresenter(this)
        lifecycle.addObserver(dialogFragmentPresenter)
    }

    override fun onDestroy() {
        unregisterReceiver(conn)
        super.onDestroy()
    }

    /**
     * Enables and tints the pay button from validateInput, which also sets error text on every
     * field, so a change in one field can show errors on the others.
     */
    private fun validateButtonActivation() {

        val isValid = validateInput()
        //Change button to active
        binding.payButton.isEnabled = isValid
        val bg = binding.payButton.background
        if (isValid) {
            // Context.getColor exists from API 23; older versions fall back to Resources.getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bg.setTint(getColor(R.color.orange1))
            } else {
                bg.setTint(resources.getColor(R.color.orange1))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bg.setTint(getColor(R.color.grey1))
            } else {
                bg.setTint(resources.getColor(R.color.grey1))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils().pingServer()
        //Escucha para conexion a internet
        conn.setConnectivityReceiverListener(
            NetworkChangedImp(supportFragmentManager, this)
        )
    }

    /** Hacer peticion a conekta **/
    private fun tokenizeAndMakePurchase() {
        // Relies on validateInput having passed, so the text is "MM/yy" and splits into exactly
        // two parts.
        val expDateParts =
            binding.expirationDate.text.toString().split("/".toRegex()).toTypedArray()
        val name = binding.cardholder.text.toString()
        // The digits alone, without the separator spaces that the formatting watcher inserts.
        val number = binding.cardNumber.text.toString().replace(" ", "")
        val cvv = binding.cvv.text.toString()
        val expirationMonth = expDateParts[0]
        // Expands the two-digit year: "08/27" gives month "08" and year "2027".
        val expirationYear = "20" + expDateParts[1]
        val card = Card(name, number, cvv, expirationMonth, expirationYear)
        // Tokenizing is asynchronous; the listener must be set before token.create at the end of
        // this method.
        val token = Token(this@ActivityPaymentCapture)
        //Peticion asyncrona y obtener el token
        token.onCreateTokenListener(object : Token.CreateToken {
            override fun onCreateTokenReady(data: JSONObject?) {
                Log.d("Conekta", data.toString())
                // The Conekta token id is sent as the charge. A response without an "id" starts no
                // purchase and shows its error.
                if (data!!.length() > 0 && data.has("id")) {
                    val charge = data.optString("id")
                    // Replaces zero adult or kid amounts with null in each package, removing and
                    // re-inserting it at the same index so the list order is kept; cart and its
                    // packages must be non-null.
                    val size = cart?.packages!!.size
                    var i = 0
                    while (i < size) {
                        val cartPackage = cart!!.packages!![i]
                        if (cartPackage.amount_adult == 0) cartPackage.amount_adult = null
                        if (cartPackage.amount_kid == 0) cartPackage.amount_kid = null
                        cart!!.packages!!.removeAt(i)
                        cart!!.packages!!.add(i, cartPackage)
                        i++
                    }
                    val customerName = binding.cardholder.text.toString()
                    val customerEmail = binding.email.text.toString()
                    val customer = Customer(customerName, customerEmail)
                    val cardNumber = binding.cardNumber.text.toString().replace(" ", "")
                    // Keeps the digits from index 12 on, the last four of a 16-digit number.
                    val cardEnd = cardNumber.substring(12)
                    val cartPurchase = cart?.packages
                    // Converts the total to cents, rounded to the nearest cent: 250.75 becomes
                    // 25075.
                    val totalAmount = Math.round(total!! * 100).toInt()
                    val purchaseTime = Date().time
                    val purchaseObject = PurchaseObject(
                        customer,
                        charge,
                        cardEnd,
                        cartPurchase,
                        totalAmount,
                        purchaseTime
                    )
                    Utils().makePurchase(purchaseObject, object : OnNetworkResponse {
                        override fun onSuccess(response: String?) {
                            try {
                                // Inside the try, so a body that is not JSON reaches onError.
                                val jsonObject = JSONObject(response)
                                // The server can answer a failure inside a success body: an
                                // http_code of 400 or more becomes a PaymentException carrying the
                                // first details message.
                                if (jsonObject.has("http_code") && jsonObject.getInt("http_code") >= 400) {
                                    throw PaymentException(
                                        (jsonObject.getJSONArray("details").get(0) as JSONObject).getString("message")
                                    )
                                }
                                val fragment = DialogSuccessfulPurchase.newInstance(
                                    "Exitoso",
                                    getString(R.string.dialog_text_success_purchase),
                                    object : DialogSuccessfulPurchase.Listener {
                                        override fun onOK() {
                                            this@ActivityPaymentCapture.runOnUiThread {
                                                binding.progressCircularLayout.visibility = View.GONE
                                            }
                                            // This result code tells the caller the purchase finished.
                                            setResult(Constants.PURCHASE_COMPLETED_ID)
                                            finish()
                                        }

                                    })

                                // The success dialog goes through the presenter under the tag
                                // "purchase".
                                dialogFragmentPresenter.showDialog(fragment,"purchase")

                            } catch (e: JSONException) {
                                e.printStackTrace()
                                onError(e)
                            } catch (e: PaymentException) {
                                e.printStackTrace()
                                onError(e)
                            } catch (e:IllegalStateException){
                                Log.e("Error dialog", e.toString())
                            } catch (e:Exception){
                                e.printStackTrace()
                                onError(e)
                            }
                        }

                        override fun onError(e: Exception) {
                            // Payment, JSON and IllegalStateException errors are expected
                            // outcomes; every other exception is recorded in Crashlytics.
                            if (e !is PaymentException &&
                                e !is JSONException &&
                                e !is IllegalStateException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            this@ActivityPaymentCapture.runOnUiThread {
                                binding.progressCircularLayout.visibility = View.GONE
                            }
                            // With no message the overlay is hidden but no dialog is shown.
                            val errorMessage = e.message ?: return
                            try {
                                with(getString(R.string.dialog_error_tag)) {
                                    val errorDialog = DialogGenericError.newInstance(this,
                                        errorMessage)
                                    dialogFragmentPresenter.showDialog(errorDialog, "error")
                                }
                            }catch (e: Exception){
                                Log.e("Error Purchase", e.toString())
                            }
                        }
                    })
                } else {
                    // A card that Conekta refuses gives an error object without "id": the overlay
                    // goes and the reason is shown.
                    binding.progressCircularLayout.visibility = View.GONE
                    dialogFragmentPresenter.showDialog(DialogGenericError.newInstance(getString(R.string.dialog_error_tag),
                        data.optString("message_to_purchaser", getString(R.string.generic_error_message))), "error")
                }
            }
        })
        token.create(card)
    }

    /** Inseta span link con texto customizado  **/
    private fun SpannableString.setLinkSpan(linkText: String, link: String) {
        // The span is built on the same text it searches for, so the link starts at index 0 and
        // spans the whole string.
        val startIndexOfLink = this.indexOf(linkText)
        this.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(link)
                startActivity(browserIntent)
            }
        }, startIndexOfLink, startIndexOfLink + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Validar si el numero de tarjeta sea valida **/
    private fun validateCardNumber(cardNumber: String, regex: Regex): Boolean {
        // Checks empty, then length, then the brand pattern, setting a matching error for each: a
        // 10-character number gets length_number and the regex is never tried.
        val input = binding.cardNumber
        if (cardNumber.isEmpty()) {
            input.error = getText(R.string.empty_number)
        } else if (cardNumber.length < 16) {
            input.error = getText(R.string.length_number)
        } else {
            if (regex.matches(cardNumber)) {
                input.error = null
                return true
            } else {
                input.error = getText(R.string.invalid_number)
            }
        }
        return false
    }

    /** Validar si el codigo de seguridad sea valido *
     * @param length longitu del codigo de seguridad ingresado
     * @param desiredLength longitud deseada del codigo de seguridad
     * @return (true) codigo de seguridad valido, (false) codigo de seguridad invalido
     */
    private fun validateCVV(length: Int, desiredLength: Int): Boolean {
        var isValid = false
        val input = binding.cvv
        // Exact-length match only: 3 of 3 clears the error, 0 gets the empty message, and any
        // other length, such as 4, gets the invalid message.
        if (length == desiredLength) {
            input.error = null
            isValid = true
        } else if (length == 0) {
            input.error = getText(R.string.empty_cvv)
        } else {
            input.error = getText(R.string.invalid_cvv)
        }
        return isValid
    }


    /** Validar todo los campos de entrada **/
    private fun validateInput(): Boolean {
        //CVV
        val cvv = binding.cvv.text.toString()
        // The trim drops spaces and control characters at either end before counting.
        val cvvLength = cvv.trim { it <= ' ' }.length
        //Numero de tarjeta
        var isCardNumberValid: Boolean
        var isCVVValid: Boolean
        // With no recognised kind the card number always fails, with a message based on
        // cardNumber; the CVV is still checked against a length of 3 so its error is shown too.
        if (cardKind == null) {
            if (cardNumber == null) {
                binding.cardNumber.error = getText(R.string.invalid_number)
            } else {
                if (cardNumber!!.isEmpty()) {
                    binding.cardNumber.error = getText(R.string.empty_number)
                } else {
                    binding.cardNumber.error = getText(R.string.invalid_number)
                }
            }

            if (cvvLength == 0) {
                binding.cvv.error = getText(R.string.empty_cvv)
                isCVVValid = false
            } else if (cvvLength == 3) {
                binding.cvv.error = null
                isCVVValid = true
            } else {
                binding.cvv.error = getText(R.string.invalid_cvv)
                isCVVValid = false
            }
            isCardNumberValid = false
        } else {
            // Visa and MasterCard are checked against their own patterns with a 3-digit CVV.
            when (cardKind) {
                CardKind.Visa -> {
                    isCardNumberValid = validateCardNumber(cardNumber!!, CardNumberPatterns.VISA_PATTERN)
                    isCVVValid = validateCVV(cvvLength, 3)
                }
                CardKind.MasterCard -> {
                    isCardNumberValid = validateCardNumber(cardNumber!!, CardNumberPatterns.MASTERCARD_PATTERN)
                    isCVVValid = validateCVV(cvvLength, 3)
                }
                CardKind.AmericanExpress -> {
                    isCardNumberValid = false
                    isCVVValid = false
                }
                else -> {
                    isCardNumberValid = true
                    isCVVValid = true
                }
            }
        }

        //Nombre
        var isNameValid = false
        val nameString = binding.cardholder.text.toString()
        // A name of only spaces counts as empty.
        if (nameString.trim { it <= ' ' }.isEmpty()) {
            binding.cardholder.error = getText(R.string.empty_name)
        } else {
            isNameValid = true
        }

        //Fecha Expiracion
        var isDateValid = false

        val text = binding.expirationDate.text.toString().trim { it <= ' ' }
        // Only "MM/yy" input of exactly five characters is checked. A card is valid through its
        // month, so "08/27" counts as valid until 1 Sep 2027.
        if (text.length == 5) {
            val now = Calendar.getInstance().time
            // Positions 0–1 and 3–4 are month and year; the middle character is not checked here.
            val expiryMonth = text.substring(0, 2).toIntOrNull()
            val expiryYear = text.substring(3, 5).toIntOrNull()
            if (expiryMonth != null && expiryYear != null) {
                if (expiryMonth in 1..12 && expiryYear in 0..99) {
                    val format = SimpleDateFormat("MM/yy", Locale.getDefault())
                    val expirationDate = Calendar.getInstance().apply { time = format.parse(text)!!; add(Calendar.MONTH, 1) }.time
                    if (expirationDate.after(now)) {
                        isDateValid = true
                    } else {
                        binding.expirationDate.error = getText(R.string.card_expired)
                    }
                } else {
                    binding.expirationDate.error = getText(R.string.invalid_date)
                }
            }
        } else {
            // Any other length, such as "8/27", gets the format error.
            binding.expirationDate.error = getText(R.string.incorrect_date_format)
        }


        //Validar Mail
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.text).matches()) {
            isEmailValid = false
            binding.email.error = getText(R.string.invalid_email)
        } else {
            isEmailValid = true
        }


        // All five checks must pass, and then the terms checkbox alone decides the result.
        return if (isCardNumberValid && isCVVValid && isNameValid && isDateValid && isEmailValid) {
            binding.acceptTc.isChecked
        } else false
    }

}
