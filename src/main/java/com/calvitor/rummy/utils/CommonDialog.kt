/*
 * A borderless full-screen Dialog that shows the given view at once on construction: no title, no
 * dim behind, a transparent background, and system UI hidden through hideSystemUi on its window.
 */
package com.calvitor.rummy.utils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.calvitor.rummy.base.hideSystemUi

class CommonDialog(context:Context,val view: View): Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(view)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.let { hideSystemUi(it) }
        show()
    }
}
