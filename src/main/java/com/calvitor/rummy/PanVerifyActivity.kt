/*
 * Collects a PAN number, date of birth and name, validates them and submits them through
 * WalletViewModel for PAN verification. The date field is filled only by a date picker, which
 * writes the chosen date as text. A tap on verify runs checkValues, and only when all three fields
 * are filled does verifyPan send the request. The result arrives on panVerifyLiveData. A positive
 * result shows a toast and closes the screen, and a negative result or an error shows a snackbar.
 */
package com.calvitor.rummy

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityPanVerifyBinding
import com.calvitor.rummy.utils.DatePickerFragment
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class PanVerifyActivity : Hilt_PanVerifyActivity() {

    lateinit var binding: ActivityPanVerifyBinding
    private val viewModel: WalletViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pan_verify)
        binding.verifyBtn.setOnClickListener { checkValues() }
        binding.imgBack.setOnClickListener { finish() }
        binding.panDobEt.setOnClickListener {
            // The picked date is formatted as yyyy-MM-dd with Locale.US, so the digits stay ASCII
            // whatever the device locale. For example, 5 March 1990 becomes "1990-03-05". A new
            // picker is shown on every tap of the field.
            DatePickerFragment { binding.panDobEt.setText(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.time)) }
                .show(supportFragmentManager, "dob")
        }
        observers()
    }

    private fun observers() {
        viewModel.panVerifyLiveData.observe(this) {
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    // If the success flag is false, the server's message is shown and the form
                    // stays open for correction.
                    if (data.success) {
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Snackbar.make(binding.root, data.message ?: resources.getText(R.string.something), Snackbar.LENGTH_SHORT).show()
                    }
                }
                is Result.Loading -> {
                }
                is Result.Error -> {
                    // An exception without a message falls back to the generic R.string.something
                    // text.
                    Snackbar.make(binding.root, it.exception.message ?: resources.getText(R.string.something), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fields are checked in order: PAN, date of birth, then name, and only the first empty one is
     * reported. For example, with DOB and name both empty, only "Please enter Date of Birth"
     * appears.
     */
    private fun checkValues() {
        if (binding.panNoEt.text.toString().isEmpty()) {
            Snackbar.make(binding.root, "Please enter PAN number", Snackbar.LENGTH_SHORT).show()
        } else if (binding.panDobEt.text.toString().isEmpty()) {
            Snackbar.make(binding.root, "Please enter Date of Birth", Snackbar.LENGTH_SHORT).show()
        } else if (binding.panNameEt.text.toString().isEmpty()) {
            Snackbar.make(binding.root, "Please enter name", Snackbar.LENGTH_SHORT).show()
        } else {
            verifyPan()
        }
    }

    // API
    private fun verifyPan() {
        // Values are passed in the order PAN number, name, date of birth, with the date in the
        // picker's yyyy-MM-dd format.
        viewModel.verifyPan(
            this,
            binding.panNoEt.text.toString(),
            binding.panNameEt.text.toString(),
            binding.panDobEt.text.toString()
        )
    }
}
