package com.calvitor.rummy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.databinding.DialogNoInternetBinding
import com.calvitor.rummy.utils.CommonDialog

class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Only the dialog this receiver instance opened can be closed by it. A second offline event
     * dismisses the earlier dialog before replacing the reference.
     */
    var dialog: CommonDialog? = null

    override fun onReceive(context: Context, intent: Intent?) {
        // Connectivity is re-checked on every broadcast rather than read from the intent.
        if (!checkInternet(context)) openNoInternetDialog(context)
        else closeNoInternetDialog()
    }

    private fun openNoInternetDialog(context: Context) {
        val binding = DataBindingUtil.inflate<DialogNoInternetBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_no_internet,
            null, false
        )
        dialog?.dismiss()
        dialog = CommonDialog(context, binding.root)
    }

    private fun closeNoInternetDialog() {
        dialog?.dismiss()
    }

    private fun checkInternet(context: Context): Boolean {
        return ServiceManager(context).isNetworkAvailable()
    }
}
