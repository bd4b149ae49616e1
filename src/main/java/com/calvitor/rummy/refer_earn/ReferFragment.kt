/*
 * Shows the user's referral code and lets them copy or share an invite message built from it, open
 * an info dialog, or go to invite history. The code and the message come only from the
 * activity-scoped profile result that observers() watches. Until a successful result arrives,
 * messageToSend stays empty, so copy and share act on an empty string. The binding must be
 * inflated before observers() runs, because the observer writes into it.
 */
package com.calvitor.rummy.refer_earn

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.FragmentReferBinding
import com.calvitor.rummy.databinding.ReferInfoDialogBinding
import com.calvitor.rummy.home.HomeViewModel
import com.calvitor.rummy.home.InviteHistoryNewActivity
import com.calvitor.rummy.utils.CommonDialog

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ReferFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    lateinit var binding: FragmentReferBinding
    lateinit var referInfoDialogBinding: ReferInfoDialogBinding
    private var messageToSend: String = ""
    /**
     * Scoped to the hosting activity, so this fragment shares the profile result with the activity
     * and may find it already loaded when it attaches.
     */
    val viewModel: HomeViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come before observers(), since a LiveData that already holds a value delivers it
        // once its observer becomes active, and that callback writes to binding.
        binding = FragmentReferBinding.inflate(inflater, container, false)
        observers()
        binding.info.setOnClickListener {
            openDialog()
        }
        binding.btnCopy.setOnClickListener {
            copyToClipboard(messageToSend)
        }
        // Sends plain text through the system chooser, and the chooser title reuses the message
        // itself.
        binding.share.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, messageToSend)
            startActivity(Intent.createChooser(intent, messageToSend))
        }
        binding.inviteHistLin.setOnClickListener {
            startActivity(Intent(context, InviteHistoryNewActivity::class.java))
        }

        return binding.root
    }

    /**
     * Returns true when the text was placed on the clipboard and false if any step threw; the copy
     * button ignores the result.
     */
    fun copyToClipboard(text: String?): Boolean {
        try {
            // Throws when the fragment is detached; reported as a failed copy
            val clipboard: ClipboardManager =
                activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is empty, so only the text carries meaning.
            val clip = ClipData.newPlainText("", text)
            clipboard.setPrimaryClip(clip)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    private fun observers() {
        // These observers are tied to the fragment's view lifecycle rather than the activity's
        // lifecycle.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> {

                    }

                    is Result.Success -> {
                        // A Success wrapper can still carry a failed response, so the success flag
                        // decides between filling in the code and showing a snackbar.
                        if (result.data.success) {
                            // If the nested data is null, the text view shows nothing and the
                            // interpolated message contains the literal "null" in place of the
                            // code.
                            binding.referralCodeText.text = result.data.data?.referral_code
                            messageToSend =
                                "Hey,\ncome play Rummy like never before on RummySarkar and win upto ₹10 Lakhs daily. \n\nUse my referral code ${result.data.data?.referral_code} and get upto ₹100 Bonus.\n\n"
                        } else {
                            // Uses the generic string resource when the response has no message.
                            Snackbar.make(binding.root, result.data.message ?: getString(R.string.something), Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }

                    is Result.Error -> {
                        // Uses the same generic string when the exception carries no message.
                        Snackbar.make(binding.root, result.exception.message ?: getString(R.string.something), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }

    }

    private fun openDialog() {
        // Each tap inflates a fresh binding with no parent and replaces the previous one in this
        // field.
        referInfoDialogBinding =

            DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.refer_info_dialog,
                null,
                false
            )

        val infoDialog =
            CommonDialog(requireActivity(), referInfoDialogBinding.root)

        // The close icon dismisses only the dialog created in this call.
        referInfoDialogBinding.imgCloss.setOnClickListener {
            infoDialog.dismiss()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ReferFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ReferFragment().apply {
                // The arguments bundle survives fragment recreation, and onCreate reads it back
                // into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
