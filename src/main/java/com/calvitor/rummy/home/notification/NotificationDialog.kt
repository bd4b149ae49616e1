/*
 * A full-screen, transparent, untitled dialog that displays itself as soon as it is constructed.
 * The init block inflates the layout, sets the window up and calls show(). That first show() runs
 * onCreate, where the close button and the row list are wired.
 */
package com.calvitor.rummy.home.notification

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvitor.rummy.base.hideSystemUi
import com.calvitor.rummy.databinding.LayoutNotificationBinding

class NotificationDialog(context: Context) : Dialog(context) {
    var binding: LayoutNotificationBinding;
    init {
        // requestWindowFeature must come before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = LayoutNotificationBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.root);
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        this.window?.hideSystemUi();
        // Because show() is called here, constructing the dialog is enough to display it.
        this.show();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding.close.setOnClickListener {
            this.dismiss();
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter always reports ten rows.
        binding.recyclerView.adapter = NotificationItemAdapter()
    }

}
