package com.calvitor.rummy.base

import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

open class BaseActivity : AppCompatActivity()

/**
 * Hides the status and navigation bars of a window; a swipe shows them for a moment.
 */
fun Window.hideSystemUi() {
    WindowCompat.getInsetsController(this, decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("hideSystemUiOf")
fun hideSystemUi(window: Window) = window.hideSystemUi()
