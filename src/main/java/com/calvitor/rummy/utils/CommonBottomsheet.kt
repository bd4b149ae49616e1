/*
 * A cancelable bottom sheet with the given theme that shows the given view as soon as it is
 * constructed.
 */
package com.calvitor.rummy.utils

import android.content.Context
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class CommonBottomsheet(view: View, context: Context, themeResId: Int): BottomSheetDialog(context,themeResId) {
    init {
        setContentView(view)
        show()
        setCancelable(true)
    }
}
