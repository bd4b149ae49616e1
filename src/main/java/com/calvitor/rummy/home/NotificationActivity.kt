/*
 * Shows the user's notifications. Each onResume asks the view model for them, and the observer
 * registered once in onCreate handles the result. On success it shows either an empty-state view
 * or a RecyclerView. On failure it shows a Snackbar, or Common's session popup when errorType is
 * 400. Loading results change nothing. Every successful result replaces notificationList and
 * builds a new adapter.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityNotificationBinding
import com.calvitor.rummy.model.NotificationDetails
import com.calvitor.rummy.utils.Common
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity() {
    lateinit var binding: ActivityNotificationBinding
    lateinit var adapterNotification: AdapterNotification
    private val viewModel: HomeViewModel by viewModels()
    var notificationList: ArrayList<NotificationDetails> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)

        // The observer is registered once here, tied to this activity's lifecycle, so it handles
        // every fetch later started from onResume.
        observers()

        binding.imgBack.setOnClickListener { finish() }
    }

    private fun observers() {

        viewModel.notificationLiveData.observe(this, { result ->
            when (result) {

                is Result.Success -> {

                    if (result.data.success) {
                        // clear() empties the previous list, which the old adapter still
                        // references, before the field is pointed at the response's list. The !!
                        // throws a NullPointerException when data or list is null.
                        notificationList.clear()
                        notificationList = result.data.data?.list!!
                        // With an empty list, only the empty-state view is visible; otherwise only
                        // the RecyclerView is.
                        if (notificationList.size == 0) {
                            binding.noNotificationConst.visibility = View.VISIBLE
                            binding.recNoti.visibility = View.GONE

                        } else {
                            binding.noNotificationConst.visibility = View.GONE
                            binding.recNoti.visibility = View.VISIBLE

                        }

                        // A new layout manager and adapter are attached on every successful result
                        // instead of updating the existing adapter.
                        binding.recNoti.layoutManager = LinearLayoutManager(this)
                        adapterNotification = AdapterNotification(this, notificationList)
                        binding.recNoti.adapter = adapterNotification
                    } else {
                        // errorType 400 goes to Common's openSessionExpiredPopup; any other value
                        // shows the server message, or the fallback string when the message is
                        // null.
                        if (result.data.errorType != 400) {
                            Snackbar.make(
                                binding.root,
                                result.data.message ?: getString(R.string.something),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        } else {
                            Common.get().openSessionExpiredPopup(this, this)
                        }
                    }
                }

                is Result.Loading -> {
                }

                is Result.Error -> {
                    Snackbar.make(
                        binding.root,
                        result.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so coming back to this screen reloads the list.
        viewModel.getNotifications(this)
    }
}
