/*
 * Builds the lobby screen: three game-type rows that swap selected and unselected backgrounds, an
 * entry-fee seek bar with step buttons, a carousel pager, a wallet link, and a profile header fed
 * by the activity-scoped HomeViewModel. onCreateView inflates the layout into the top-level
 * binding property, wires each listener, sets up the pager, and then calls observers() so profile
 * results fill the header. Play Now passes the seek bar's current progress to Rummy as the entry
 * fee. newInstance stores two strings in the arguments bundle, and onCreate reads them back.
 */
package com.calvitor.rummy.home

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.CarouselPagerAdapter
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.FragmentLobbyBinding
import com.calvitor.rummy.game.Rummy
import com.calvitor.rummy.utils.Common
import dagger.hilt.android.AndroidEntryPoint

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Declared at top level, so every listener and observer reads whichever binding was assigned last,
 * and each onCreateView call replaces it.
 */
lateinit var binding: FragmentLobbyBinding

@AndroidEntryPoint
class LobbyFragment : Hilt_LobbyFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var adapter: CarouselPagerAdapter
    /**
     * activityViewModels scopes the view model to the host activity, so profileLiveData is shared
     * with other fragments of that activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is created without newInstance, arguments is null and both params stay
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLobbyBinding.inflate(inflater, container, false)

        // Each of the three row listeners gives its own row the selected drawable and the other
        // two the unselected one, so after any tap exactly one row looks selected.
        binding.cashLin.setOnClickListener {
            binding.cashLin.background = resources.getDrawable(R.drawable.type_selected_bg)
            binding.practiceLin.background = resources.getDrawable(R.drawable.type_unselected_bg)
            binding.tournamentLin.background = resources.getDrawable(R.drawable.type_unselected_bg)
        }

        binding.practiceLin.setOnClickListener {
            binding.cashLin.background = resources.getDrawable(R.drawable.type_unselected_bg)
            binding.practiceLin.background = resources.getDrawable(R.drawable.type_selected_bg)
            binding.tournamentLin.background = resources.getDrawable(R.drawable.type_unselected_bg)
        }

        binding.tournamentLin.setOnClickListener {
            binding.cashLin.background = resources.getDrawable(R.drawable.type_unselected_bg)
            binding.practiceLin.background = resources.getDrawable(R.drawable.type_unselected_bg)
            binding.tournamentLin.background = resources.getDrawable(R.drawable.type_selected_bg)
        }

        binding.txtPlayNow.setOnClickListener {
            // The fee is the raw progress integer, so a progress of 25 sends 25 under
            // Rummy.ENTRY_FEE.
            startActivity(Intent(requireActivity(), Rummy::class.java).putExtra(Rummy.ENTRY_FEE, binding.progressBar.progress))
        }

        binding.progressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                p0: SeekBar?,
                progress: Int,
                p2: Boolean
            ) {
                // Below 0 the label shows "0.0" and above 100 it shows "100.0". Otherwise it shows
                // the plain integer, so 42 appears as "42" with no decimal.
                if (progress < 0) {
                    binding.progressTxt.text = "0.0"
                } else if (progress > 100) {
                    binding.progressTxt.text = "100.0"
                } else {
                    val text = progress.toString()
                    binding.progressTxt.text = text
                }
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {
            }
            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        // The minus and plus buttons step by one and stop at 0 and 100, so tapping plus at 100
        // does nothing.
        binding.subtractImg.setOnClickListener {
            if (binding.progressBar.progress != 0) {
                binding.progressBar.progress = binding.progressBar.progress - 1
            }
        }
        binding.addImg.setOnClickListener {
            if (binding.progressBar.progress != 100) {
                binding.progressBar.progress = binding.progressBar.progress + 1
            }
        }
        // Progress is reset to 0 each time the view is created, whatever it was before.
        binding.progressBar.progress = 0


        binding.walletLin.setOnClickListener {
            context?.startActivity(
                Intent(
                    activity,
                    AddMoneyActivity::class.java
                )
            )
        }

        val displaymetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displaymetrics)
        // Integer division halves the screen width, so 1080 px gives 1080/4*2 = 540. The margin of
        // -540 pulls the neighbouring pages in so they overlap the current one.
        val width = displaymetrics.widthPixels / 4 * 2
        binding.viewpager.setPageMargin(-width)
        adapter = CarouselPagerAdapter(
            context, childFragmentManager, this,
            binding.viewpager
        )
        binding.viewpager.setAdapter(adapter)
        // The adapter is registered as its own page-change listener, so it sees every page switch.
        binding.viewpager.addOnPageChangeListener(adapter)
        binding.viewpager.setCurrentItem(FIRST_PAGE)

        // This keeps up to three pages on each side of the current one alive, so the pages are not
        // rebuilt while the user moves between them.
        binding.viewpager.setOffscreenPageLimit(3)

        binding.nextBtn.setOnClickListener {
            // The next and previous buttons keep the page index between 0 and 2.
            if (binding.viewpager.getCurrentItem() != 2)
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1)
        }

        binding.previousBtn.setOnClickListener {
            if (binding.viewpager.getCurrentItem() != 0)
                binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() - 1)
        }

        observers()
        return binding.root
    }
    private fun observers() {
        // Observed with the fragment's view as lifecycle owner, so updates stop arriving once
        // this fragment's view is gone.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // When the success flag is false, the server message is shown, or the generic
                // string if that message is null.
                if (result.data.success){
                    binding.userName.text = result.data.data?.name
                    binding.walletAmt.text = "₹"+result.data.data?.wallet

                    // A single-character image value is an avatar index rather than a URL
                    if (result.data.data?.image?.length==1){
                        // The single character is parsed as an integer, so an image value of "3"
                        // passes 3 to getImageAvatar.
                        binding.userProfileImg.setImageResource(Common.get().getImageAvatar(result.data.data!!.image!!.toInt()))

                    }else{
                        // Any longer value goes to Glide, which falls back to user_profile if
                        // loading fails.
                        Glide.with(requireActivity())
                            .load(result.data.data?.image)
                            .error(R.drawable.user_profile)
                            .into(binding.userProfileImg)
                    }
                }
                else
                    Snackbar.make(binding.root, result.data.message?:getString(R.string.something), Snackbar.LENGTH_SHORT).show()

            } else if (result is Result.Loading) {
            } else if (result is Result.Error) {
                // A failed request shows the exception message, or the generic string if that
                // message is null.
                Snackbar.make(
                    binding.root,
                    result.exception.message?:getString(R.string.something),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LobbyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }


        /**
         * onCreateView reads FIRST_PAGE for the starting page, so changing it changes the first
         * page shown on each view creation.
         */
        @JvmField
        var FIRST_PAGE = 0
        @JvmField
        var LOOPS = 1
        @JvmField
        var count = 3
    }
}
