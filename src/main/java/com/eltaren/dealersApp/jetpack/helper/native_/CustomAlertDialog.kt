/*
 * Shows a two-button confirmation dialog whose message is rendered from HTML. Only the confirm
 * button runs the callback, and it does so after dismissing the dialog. Any exception raised while
 * building or showing the dialog is printed and swallowed.
 */
package com.eltaren.dealersApp.jetpack.helper.native_

import android.content.Context

import androidx.core.text.HtmlCompat

import com.eltaren.dealersApp.utils.AlertDialoge

class CustomAlertDialog {
    companion object {
        fun showDialog(
            context: Context,
            title: String?,
            confirmTitle: String,
            cancelTitle: String,
            callBack: () -> Unit
        ) {
            try {
                val dialoge = AlertDialoge(context)
                // A null title is shown as an empty message.
                dialoge.setMessage(HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                dialoge.setCancel(cancelTitle)
                dialoge.setOk(confirmTitle)
                dialoge.setListeners(object : AlertDialoge.IInteractiveListener{
                    override fun onOkClick() {
                        // Dismissing first means the dialog is already closed when the callback
                        // runs.
                        dialoge.dismiss()
                        callBack()
                    }

                    override fun onCancelClick() {
                        dialoge.dismiss()
                    }

                })
                dialoge.show()
            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }
}
