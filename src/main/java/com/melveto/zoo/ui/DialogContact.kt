package com.melveto.zoo.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melveto.zoo.databinding.DialogContactBinding
import com.melveto.zoo.entities.Configuration
import java.util.Locale

/**
 * Clase para mostrar el dialogo de contacto
 */
class DialogContact(var conf : Configuration? = null) : DialogFragment() {

    private lateinit var binding : DialogContactBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // A dialog that the system re-creates (rotation, process restore) takes its configuration
        // back from the saved state.
        savedInstanceState?.let { conf = it.getSerializable("configuration") as Configuration? }
        binding = DialogContactBinding.inflate(inflater, container, false)

        // configura el botón para cerrar el dialogo
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // prepara para abrir la aplicación que correo
        binding.emailButton.setOnClickListener {
            // The text is read at click time, so it uses the configured address set further down
            // rather than the layout default.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${binding.emailButton.text}"))
            startActivity(intent)
        }

        // prepara para abrir google maps con las direcciones
        binding.directionButton.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=20.7288303,-103.3091603&mode=d"))
            intent.setPackage("com.google.android.apps.maps")

            // try to launch Google Maps directly
            if (intent.resolveActivity(activity!!.packageManager) != null) {
                startActivity(intent)
            }
        }

        // prepara para abrir el telefono
        binding.phoneButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${binding.phoneButton.text}"))
            startActivity(intent)
        }

        // carga los datos de contacto si hay configuración
        if (conf != null) {
            // Null or blank values keep the layout's default text.
            if (conf?.contact_phone != null && !conf?.contact_phone!!.isBlank()) {
                binding.phoneButton.text = conf?.contact_phone
            }
            if (conf?.contact_email != null && !conf?.contact_email!!.isBlank()) {
                binding.emailButton.text = conf?.contact_email
            }

            // carga las horas de trabajo si están definidas
            if (conf?.opening_hours != null && conf?.opening_hours!!.size >= 2 &&
                    conf?.opening_text != null && !conf?.opening_text!!.isBlank() &&
                    conf?.opening_text_en != null && !conf?.opening_text_en!!.isBlank()) {
                val openingText = generateOpeningText()
                // A remaining '%' means a placeholder was not replaced, so the layout's default
                // hours are kept.
                if (openingText.isNotBlank() && !openingText.contains('%')) {
                    binding.workingHours.text = openingText
                }
            }
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("configuration", conf)
    }

    /**
     * Genera el texto del horario de atención, dependiendo del lenguaje del dispositivo
     */
    private fun generateOpeningText():String {

        var openingTime: String
        var closingTime: String
        var openingText: String

        // Example: "Open %0 to %1" with opening_hours ["9:00", "17:00"] gives "Open 9:00 to
        // 17:00".
        if (Locale.getDefault().language == Locale.ENGLISH.language) {
            // obtiene los indices de apertura y cierre del texto
            val openingIndex: Int = conf?.opening_text_en?.indexOf('%')!! // open
            val closeIndex: Int = conf?.opening_text_en?.indexOfLast { it == '%' }!! // close

            // si ambos indices existen genera
            // generamos el texto final con las horas de apertura y cierre
            if (openingIndex >= 0 && closeIndex >= 0) {
                openingTime = getTimeIndexStr(openingIndex+1, conf?.opening_text_en!!)
                closingTime = getTimeIndexStr(closeIndex+1, conf?.opening_text_en!!)
                openingText = conf?.opening_text_en!!
            }
            else {
                openingTime = ""
                closingTime = ""
                openingText = ""
            }
        }
        else {
            // obtiene los indices de apertura y cierre del texto
            val openingIndex: Int = conf?.opening_text?.indexOf('%')!! // open
            val closeIndex: Int = conf?.opening_text?.indexOfLast { it == '%' }!! // close

            // si ambos indices existen genera
            // generamos el texto final con las horas de apertura y cierre
            if (openingIndex >= 0 && closeIndex >= 0) {
                openingTime = getTimeIndexStr(openingIndex+1, conf?.opening_text!!)
                closingTime = getTimeIndexStr(closeIndex+1, conf?.opening_text!!)
                openingText = conf?.opening_text!!
            }
            else {
                openingTime = ""
                closingTime = ""
                openingText = ""
            }
        }

        // verifica que los identificadores sean números y que esten dentro de la lista
        if(isNumber(openingTime) && isNumber(closingTime) &&
                isValidIndex(openingTime.toInt(),conf?.opening_hours!!.size) &&
            isValidIndex(closingTime.toInt(),conf!!.opening_hours!!.size)
        ) {
            val openingHour = conf?.opening_hours!![openingTime.toInt()]
            val closingHour = conf?.opening_hours!![closingTime.toInt()]
            openingText = openingText.replace("%$openingTime", openingHour)
            openingText = openingText.replace("%$closingTime", closingHour)
        }

        return openingText
    }

    /**
     * Obtiene el identificador numérico dentro de la secuencia de cancateres
     */
    private fun getTimeIndexStr(begin:Int, sequence:String):String {
        // Collects the digits directly after the '%' and returns an empty string when none follow,
        // for example "%a" or a '%' at the end.
        var result = ""
        var i = begin
        while (i < sequence.length && sequence[i].isDigit()) {
            result += sequence[i]
            i++
        }
        return result
    }

    /**
     * Itenta conversión a número y devuelve true si la conversión es correcta
     */
    private fun isNumber(value:String):Boolean {
        // Empty strings and runs too long for an Int both fail here.
        return try {
            value.toInt()
            true
        } catch (e:Exception) {
            false
        }
    }

    /**
     * Devuelve true si el indice esta entre el inicio y fin del array
     */
    private fun isValidIndex(index:Int, arraySize:Int):Boolean {
        return !(index < 0 || index >= arraySize)
    }
}
