/*
 * Editor action that writes the given id under "KEY_PDF_ID" but does not commit; the caller
 * applies the edit.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class PdfIdEditor(
    private val pdfId: String?
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("KEY_PDF_ID", pdfId)
    }
}
