/*
 * Shows the signed-in user's profile and a menu of account rows, filling the views from an
 * activity-scoped HomeViewModel and opening other screens on taps. onCreateView inflates the
 * binding, then builds the row list, wires the click handlers and registers the LiveData
 * observers, and all three need the binding to exist. A successful profile result fills the
 * header, wallet text and avatar, and keeps the response and wallet amount for later clicks.
 * Logout goes through a confirmation dialog that asks the view model to log out, and the logout
 * observer then clears stored preferences and restarts at the login screen.
 */
package com.calvitor.rummy.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.ActivityEditProfile
import com.calvitor.rummy.R
import com.calvitor.rummy.WebViewActivity
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.DialogLogoutBinding
import com.calvitor.rummy.databinding.FragmentProfileBinding
import com.calvitor.rummy.home.AddMoneyActivity
import com.calvitor.rummy.home.HomeActivity
import com.calvitor.rummy.home.HomeViewModel
import com.calvitor.rummy.home.KycVerifyActivity
import com.calvitor.rummy.login_signup.LoginActivity
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.CommonDialog
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.calvitor.rummy.wallet.TransactionHistActivity
import com.calvitor.rummy.wallet.WalletActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects sharedPrefManager into this fragment, so it must be attached to a host Hilt can
 * inject. The refer-earn row also casts that host to HomeActivity.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), View.OnClickListener {
    private lateinit var binding: FragmentProfileBinding
    /**
     * Reassigned with a fresh inflated layout each time the logout dialog opens.
     */
    lateinit var logoutBinding: DialogLogoutBinding
    lateinit var profileResponse : ProfileResponse

    private var param1: String? = null
    private var param2: String? = null

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager
    /**
     * Index i must match the position onClick passes to changeBackground for the same row, so
     * setArray's add order fixes the mapping (0 is wallet balance, 7 is logout).
     */
    val linArrayList = ArrayList<LinearLayout>()
    /**
     * Scoped to the host activity, so it outlives this fragment's view. LiveData hands its latest
     * value to a newly registered observer, so a recreated view is refilled without a new request.
     */
    val viewModel: HomeViewModel by activityViewModels()
    /**
     * Request code passed with the edit-profile launch.
     */
    private val UPDATE_PROFILE=1
    /**
     * Passed to AddMoneyActivity. It stays empty until the first successful profile. If data or
     * wallet is null, the nullable toString() stores the text "null".
     */
    var totalAmount = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentProfileBinding.inflate(inflater,container,false)
        // setArray runs on every inflate and refills the list, so positions 0..7 always point at
        // the rows of the current view.
        setArray()
        // Must run after binding is inflated. The lambdas set later inside it replace the fragment
        // listener on some rows.
        setListener()
        // Registered after the binding exists, because both observers write to binding views.
        observers()
        return binding.root
    }

    private fun observers() {
        // Observes with the view lifecycle owner, so the observer is removed with this fragment's
        // view and a recreated view registers a fresh one.
        viewModel.profileLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> {
                }
                is Result.Error -> {
                    // Falls back to the generic string when the exception carries no message.
                    Snackbar.make(
                        binding.root,
                        result.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                is Result.Success -> {
                    // A transport success can still carry success=false. In that case no view is
                    // touched and only the server message is shown.
                    if (result.data.success) {
                        // Set only on a successful response; the edit-profile click reads it and
                        // does nothing before the first success.
                        profileResponse=result.data
                        binding.phoneNoTxt.text = result.data.data?.mobile
                        // A null email (or null data) shows " --" instead of an empty field.
                        binding.mailTxt.text = result.data.data?.email ?: " --"
                        binding.name.text = result.data.data?.name
                        binding.toolbarUserName.text=result.data.data?.name
                        // With a null wallet this concatenation shows "₹null".
                        binding.walletAmt.text = "₹" + result.data.data?.wallet
                        totalAmount=result.data.data?.wallet.toString()

                        // A single-character image value is an index of a built-in avatar
                        if (result.data.data?.image?.length == 1) {
                            // The character must be a digit, because String.toInt throws
                            // NumberFormatException otherwise. For example, "3" becomes
                            // getImageAvatar(3), which is used as a drawable resource id for both
                            // image views.
                            binding.userProfileImgBig.setImageResource(
                                Common.get().getImageAvatar(result.data.data!!.image!!.toInt()))
                            binding.userProfileImg.setImageResource(
                                Common.get().getImageAvatar(result.data.data!!.image!!.toInt()))
                        } else {
                            // Any longer or null value is treated as a remote image. Glide shows
                            // user_profile if the load fails, and the request follows the
                            // activity's lifecycle because it uses requireActivity().
                            Glide.with(requireActivity()).load(result.data.data?.image)
                                .error(R.drawable.user_profile).into(binding.userProfileImg)
                            Glide.with(requireActivity()).load(result.data.data?.image)
                                .error(R.drawable.user_profile).into(binding.userProfileImgBig)
                        }
                    } else {
                        Snackbar.make(
                            binding.root,
                            result.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

            }
        })

        // Reacts to the request started by logoutUser from the dialog's yes button.
        viewModel.logoutLiveData.observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is Result.Loading -> {
                }
                is Result.Error -> {
                    Snackbar.make(
                        binding.root,
                        result.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                is Result.Success -> {
                    if (result.data.success) {
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back
                        // from login cannot return to the profile.
                        var intent=Intent(context, LoginActivity::class.java)
                        intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // Preferences are cleared before login starts, so the login screen sees no
                        // stored session.
                        sharedPrefManager.clearSharedPref()
                        startActivity(intent)
                        activity?.finish()
                    }else if(result.data.errorType==400){
                        Common.get().openSessionExpiredPopup(requireActivity(),requireContext())
                    }else{
                        Snackbar.make(
                            binding.root,
                            result.data.message ?: getString(R.string.something),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

            }
        })
    }

    private fun setArray() {
        // Clearing first keeps the list at exactly eight entries, so it does not grow with each
        // view inflation.
        linArrayList.clear()
        linArrayList.add(binding.walletBalLin)
        linArrayList.add(binding.transactionHistoryLin)
        linArrayList.add(binding.kycLin)
        linArrayList.add(binding.howToPlayLin)
        linArrayList.add(binding.referEarnLin)
        linArrayList.add(binding.gameSettingLin)
        linArrayList.add(binding.responsibleLin)
        linArrayList.add(binding.logoutLin)
    }

    /**
     * The eight menu rows get this fragment as their listener first. Lambdas assigned afterwards
     * to the same view replace it.
     */
    private fun setListener() {
        binding.walletBalLin.setOnClickListener(this)
        binding.transactionHistoryLin.setOnClickListener(this)
        binding.kycLin.setOnClickListener(this)
        binding.howToPlayLin.setOnClickListener(this)
        binding.referEarnLin.setOnClickListener(this)
        binding.gameSettingLin.setOnClickListener(this)
        binding.responsibleLin.setOnClickListener(this)
        binding.logoutLin.setOnClickListener(this)
        binding.editProfileTv.setOnClickListener {
            if (!::profileResponse.isInitialized) return@setOnClickListener
            var intent=Intent(context, ActivityEditProfile::class.java)
            intent.putExtra(Constants.DATA,profileResponse)
            // Starts edit-profile with the last successful response attached as an extra, under
            // request code UPDATE_PROFILE.
            startActivityForResult(intent,UPDATE_PROFILE)
        }

        // Reads totalAmount at tap time, so it passes "" if tapped before any profile success.
        binding.walletLin.setOnClickListener{
            var intent=Intent(activity, AddMoneyActivity::class.java)
            intent.putExtra(Constants.KEY_TOTAL_AMOUT, totalAmount)
            context?.startActivity(intent)
        }
        // This lambda replaces the fragment listener set a few lines above. Tapping the row opens
        // the web page without calling changeBackground(3).
        binding.howToPlayLin.setOnClickListener{
            var intent=Intent(activity,WebViewActivity::class.java)
            intent.putExtra(Constants.URL_FOR_WEBVIEW,"https://game-portal.example/policies/terms-and-conditions")
            intent.putExtra(Constants.TITLE,"How to Play")
            context?.startActivity(intent)
        }
        // Replaces the fragment listener the same way, so the row is not highlighted.
        binding.responsibleLin.setOnClickListener{
            var intent=Intent(activity,WebViewActivity::class.java)
            intent.putExtra(Constants.URL_FOR_WEBVIEW,"https://game-portal.example/policies/responsible-gaming")
            intent.putExtra(Constants.TITLE,"Responsible Gaming")
            context?.startActivity(intent)
        }

        // Same launch as the wallet row, reached from the add-cash label.
        binding.addCashTv.setOnClickListener{
            var intent=Intent(activity, AddMoneyActivity::class.java)
            intent.putExtra(Constants.KEY_TOTAL_AMOUT, totalAmount)
            context?.startActivity(intent)
        }
    }

    companion object {
        /**
         * Creates a new instance of ProfileFragment with an empty arguments bundle.
         * The parameters are not used.
         *
         * @return A new instance of fragment ProfileFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProfileFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Dispatches on view id. Each branch highlights its row through changeBackground, using the
     * index that matches linArrayList, before any navigation.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wallet_bal_lin -> {
                changeBackground(0)
                startActivity(Intent(activity,WalletActivity::class.java))
            }
            R.id.transaction_history_lin -> {
                changeBackground(1)
                startActivity(Intent(activity,TransactionHistActivity::class.java))
            }
            R.id.kyc_lin -> {
                changeBackground(2)
                startActivity(Intent(activity,KycVerifyActivity::class.java))

            }
            R.id.how_to_play_lin -> {
                changeBackground(3)
            }
            // Requires the host to be HomeActivity, and the cast throws ClassCastException
            // otherwise. Navigation happens before the highlight here, unlike the other branches.
            R.id.refer_earn_lin -> {
                (activity as HomeActivity).goToReferFragment()
                changeBackground(4)
            }
            // Only highlights the row and opens no screen.
            R.id.game_setting_lin -> {
                changeBackground(5)
            }
            R.id.responsible_lin -> {
                changeBackground(6)
            }
            R.id.logout_lin -> {
                // Logout is highlighted immediately, even though logout only happens after
                // confirmation in the dialog.
                changeBackground(7)
                openLogoutDialog()
            }
        }
    }

    private fun openLogoutDialog() {
        logoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_logout, null, false
        )

        // The dialog is built around the freshly inflated layout.
        var dialog = CommonDialog(requireActivity(), logoutBinding?.root!!)
        logoutBinding.noTv.setOnClickListener({
            dialog.dismiss()
        })
        // Yes only starts the logout request. The outcome arrives through logoutLiveData and is
        // handled in observers.
        logoutBinding.yesTv.setOnClickListener({
            logoutUser()
        })
    }

    private fun logoutUser() {
        // Passes the context to the shared view model. The view model does the work, and its
        // result is published to logoutLiveData.
        viewModel?.logoutUser(requireContext())
    }

    /**
     * Walks all rows, giving selected_panel only to index pos and non_selected_panel to the rest.
     * For example, pos 2 highlights the KYC row and resets the other seven. A pos outside 0..7
     * resets every row.
     */
    private fun changeBackground(pos:Int){
        for (i in 0..linArrayList.size-1){
            if(pos==i){
                linArrayList[i].setBackground(requireContext().resources.getDrawable((R.drawable.selected_panel)))
            }else{
                linArrayList[i].setBackground(requireContext().resources.getDrawable((R.drawable.non_selected_panel)))
            }
        }
    }
}
