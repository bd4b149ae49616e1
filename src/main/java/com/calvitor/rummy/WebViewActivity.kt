/*
 * Shows one page in a WebView, with title and address taken from the starting intent. The back
 * arrow closes the screen.
 */
package com.calvitor.rummy

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityWebViewBinding
import com.calvitor.rummy.utils.Constants

class WebViewActivity : BaseActivity() {
    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        // A missing title extra sets the text to null.
        binding.titleTv.text = intent.getStringExtra(Constants.TITLE)
        binding.imgBack.setOnClickListener { finish() }
        // A missing URL extra is passed to loadUrl as an empty string rather than null.
        binding.webView1.loadUrl(intent.getStringExtra(Constants.URL_FOR_WEBVIEW) ?: "")
    }
}
