/*
 * Shows DialogGenericError in a plain AppCompatActivity under Robolectric and reads its title_text
 * and message_text views. One test passes explicit strings; the other passes an ErrorKind, whose
 * title and message come from string resources.
 */
package com.melveto.zoo.ui

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melveto.zoo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogGenericErrorTest {

    private fun show(dialog: DialogGenericError): DialogGenericError {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the dialog is shown, so its layout is inflated with the app's
        // theme attributes.
        activity.setTheme(R.style.AppTheme)
        dialog.show(activity.supportFragmentManager, "error")
        // show() only commits a fragment transaction; idling the main looper lets the transaction
        // run, so requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun text(dialog: DialogGenericError, id: Int) =
        dialog.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theBindingShowsTheGivenTitleAndMessage() {
        val dialog = show(DialogGenericError.newInstance("Sin boletos", "Agrega un paquete"))
        assertEquals("Sin boletos", text(dialog, R.id.title_text))
        assertEquals("Agrega un paquete", text(dialog, R.id.message_text))
    }

    @Test
    fun aKindReplacesTitleAndMessage() {
        val dialog = show(DialogGenericError.newInstance(DialogGenericError.ErrorKind.NoConnection))
        assertEquals(dialog.getString(R.string.no_connection_title), text(dialog, R.id.title_text))
        assertEquals(dialog.getString(R.string.no_connection_message), text(dialog, R.id.message_text))
    }
}
