/*
 * Lets the user describe an issue under a category passed in the starting intent, optionally
 * attach an image, and send it through HomeViewModel.help. The reply arrives on helpLiveData. The
 * observer closes the screen on success, opens the session-expired popup for error type 400, and
 * otherwise shows the message in a snackbar. A picked image is kept as an encoded string in image
 * until submit.
 */
package com.calvitor.rummy

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityRaiseDisputeBinding
import com.calvitor.rummy.home.HomeViewModel
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileNotFoundException

/**
 * Sends the user's issue, under the category chosen in HelpActivity, to the help endpoint.
 */
@AndroidEntryPoint
class RaiseDisputeActivity : Hilt_RaiseDisputeActivity() {
    lateinit var binding: ActivityRaiseDisputeBinding
    private val viewModel: HomeViewModel by viewModels()
    /**
     * This request code ties the gallery pick to its handling in onActivityResult.
     */
    private val PICK_IMAGE = 100
    /**
     * Holds the encoded attached image. It stays empty until a pick succeeds and is sent with the
     * issue either way.
     */
    var image = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_raise_dispute)
        // Missing extras become empty strings, so the label and the help request still build.
        val category = intent.getStringExtra(Constants.DATA) ?: ""
        val email = intent.getStringExtra(Constants.EMAIL) ?: ""
        binding.issueCategoryTv.text = category
        binding.imgBack.setOnClickListener { finish() }
        binding.attachImg.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
        binding.submit.setOnClickListener {
            val text = binding.description.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, "Please describe your issue", Toast.LENGTH_SHORT).show()
            } else {
                // The category prefixes the text: category "Payments" and text "late refund" send
                // "Payments: late refund".
                viewModel.help(this, email, image, "$category: $text")
            }
        }
        viewModel.helpLiveData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.success) {
                        Toast.makeText(this, result.data.message ?: "Submitted", Toast.LENGTH_SHORT).show()
                        finish()
                    } else if (result.data.errorType == 400) {
                        // A failed reply with error type 400 is treated as an expired session.
                        Common.get().openSessionExpiredPopup(this, this)
                    } else {
                        Snackbar.make(binding.root, result.data.message ?: getString(R.string.something), Snackbar.LENGTH_SHORT).show()
                    }
                }
                is Result.Error -> Snackbar.make(binding.root, result.exception.message ?: getString(R.string.something), Snackbar.LENGTH_SHORT).show()
                is Result.Loading -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A different request, a cancelled pick or a reply without a URI leaves image and the
        // preview unchanged.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            try {
                // The image is encoded before the preview is set, so a FileNotFoundException keeps
                // both the earlier image and its preview.
                image = Common.get().convertImageUriToEncodedString(this, uri)
                binding.imageUploaded.setImageURI(uri)
            } catch (e: FileNotFoundException) {
                Snackbar.make(binding.root, "Unable to upload", Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
