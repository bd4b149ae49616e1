/*
 * Collects a payee's name, account number and IFSC code, validates them and submits them through
 * WalletViewModel for bank verification. A tap on the verify button runs checkValues, and only if
 * all three fields are filled does verifyBank send the request. The outcome comes back on
 * bankVerifyLiveData, which is observed from onCreate. A positive result shows a toast and closes
 * the screen, while a negative one or an error shows a snackbar and keeps the form open.
 */
package com.calvitor.rummy

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityBankVerifyBinding
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankVerifyActivity : Hilt_BankVerifyActivity() {
    lateinit var binding: ActivityBankVerifyBinding
    private val viewModel: WalletViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_verify)
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering results
        // once the activity is destroyed.
        observers()
        binding.verifyBtn.setOnClickListener { checkValues() }
        binding.imgBack.setOnClickListener { finish() }
    }

    private fun observers() {
        viewModel.bankVerifyLiveData.observe(this) {
            when (it) {
                is Result.Success -> {
                    val data = it.data
                    // A successful response whose success flag is false shows the server's
                    // message and leaves the form open.
                    if (data.success) {
                        Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        // When the server sends no message, the generic R.string.something text is
                        // shown instead.
                        Snackbar.make(binding.root, data.message ?: resources.getText(R.string.something), Snackbar.LENGTH_SHORT).show()
                    }
                }
                is Result.Loading -> {

                }
                is Result.Error -> {
                    // An exception without a message falls back to the same generic string.
                    Snackbar.make(binding.root, it.exception.message ?: resources.getText(R.string.something), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun checkValues() {
        // Fields are checked in order: name, account number, then IFSC, and only the first empty
        // one is reported. For example, with name and IFSC both empty, only "Please enter name"
        // appears. Whitespace counts as filled because isEmpty is used, not isBlank.
        if (binding.accountNameEt.text.isEmpty()) {
            Snackbar.make(binding.root, "Please enter name", Snackbar.LENGTH_SHORT).show()
        } else if (binding.accountNoEt.text.isEmpty()) {
            Snackbar.make(binding.root, "Please enter Account number", Snackbar.LENGTH_SHORT).show()
        } else if (binding.ifscEt.text.isEmpty()) {
            Snackbar.make(binding.root, "Please enter IFSC code", Snackbar.LENGTH_SHORT).show()
        } else {
            verifyBank()
        }
    }

    // API
    private fun verifyBank() {
        // Values are passed in the order IFSC, account number, name, which differs from the order
        // the fields are validated.
        viewModel.verifyBank(
            this,
            binding.ifscEt.text.toString(),
            binding.accountNoEt.text.toString(),
            binding.accountNameEt.text.toString()
        )
    }
}
