/*
 * Shows a paged list of wallet transactions with four type tabs and a bottom-sheet filter, and
 * asks WalletViewModel for each page through callApi using the current type, skip, fromDate and
 * toDate fields. Tabs, the filter sheet, onResume and the scroll listener each rewrite those
 * fields and then call callApi. The observer on transactionLiveData is the only code that fills
 * transactionResponseAll and refreshes the adapter: a skip of "0" replaces the rows and a higher
 * skip appends to them. Filter choices live in filterDataList, lastSelectedDatePosition and
 * selectedCategories rather than in the sheet, so they survive each freshly inflated sheet.
 */
package com.calvitor.rummy.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityTransactionHistBinding
import com.calvitor.rummy.databinding.BottomsheetTransactionFilterBinding
import com.calvitor.rummy.home.AdapterTransHist
import com.calvitor.rummy.model.FilterData
import com.calvitor.rummy.model.TransactionData
import com.calvitor.rummy.model.TransactionResponse
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.CommonBottomsheet
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class TransactionHistActivity : Hilt_TransactionHistActivity() {
    lateinit var binding: ActivityTransactionHistBinding
    val viewModel: WalletViewModel by viewModels()
    /**
     * Handed to AdapterTransHist once in onCreate; afterwards it is only cleared and appended in
     * place, never reassigned, so it stays the instance the adapter was built with.
     */
    var transactionResponseAll: ArrayList<TransactionData> = arrayListOf()
    /**
     * Index order is all, deposit, withdrawal, winning, which is what the setUpTab positions 0 to
     * 3 refer to.
     */
    val tabList: ArrayList<TextView> = arrayListOf()
    lateinit var adapterTransHist: AdapterTransHist
    /**
     * Empty means no type restriction; otherwise one code, or several codes joined with commas by
     * the filter sheet.
     */
    var type: String = ""
    /**
     * Page counter kept as a decimal string and raised by one per page, not by row count. The
     * scroll listener and the observer both call toInt on it, so it must hold a number by then;
     * onResume sets it to "0" before the first request.
     */
    var skip: String = ""
    var fromDate: String = ""
    var toDate: String = ""
    /**
     * True from a scroll-triggered request until a Success or Error arrives, so the listener
     * cannot start a second request for the same page.
     */
    var isLoading: Boolean = false
    /**
     * Set by the observer to true only when the last page had at least 10 rows; the scroll
     * listener asks for more only while it is true.
     */
    var callAgain: Boolean = true
    /**
     * Replaced on every opening of the sheet. clearSelection and setDateSelectionBackground write
     * the counter text through it, so they rely on the sheet having been opened at least once.
     */
    lateinit var filterBinding: BottomsheetTransactionFilterBinding
    /**
     * Index i here and index i in filterDataList describe the same chip, so the add order in
     * setFilterTextviewList must match the order in setFilterDataList.
     */
    val filterTextViewList: ArrayList<TextView> = arrayListOf()
    val filterDataList: ArrayList<FilterData> = arrayListOf()
    /**
     * Index 0 today, 1 yesterday, 2 last 7 days, 3 last 30 days, 4 custom range, matching the
     * branches of setDateToSendToServer.
     */
    val dateTextViewList: ArrayList<TextView> = arrayListOf()


    /**
     * -1 means no date chip is chosen; otherwise it is an index into dateTextViewList.
     */
    var lastSelectedDatePosition: Int = -1
    /**
     * Uses an English locale, like the custom picker, so digits do not depend on the device language.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_hist)

        // Runs after setContentView because setTabList reads views from binding.
        setTabList()
        setFilterDataList()


        binding.imgBack.setOnClickListener {
            finish()
        }

        // The observer is registered here, but the first request is sent from onResume.
        observers()
        binding.recTrans.layoutManager = LinearLayoutManager(this)
        adapterTransHist = AdapterTransHist(this, transactionResponseAll)
        binding.recTrans.adapter = adapterTransHist

        // Each tab drops dates and the filter type, restarts at page "0", then highlights its own
        // position.
        binding.allTv.setOnClickListener {
            setAllData()
            setUpTab(0)


        }
        binding.depositTv.setOnClickListener {
            setDepositFilterData()
            setUpTab(1)
        }
        binding.withdrawalTv.setOnClickListener {
            setWIthdrawalFilterData()
            setUpTab(2)
        }

        binding.winningTv.setOnClickListener {
            setWinningFilterData()
            setUpTab(3)

        }
        binding.filterImg.setOnClickListener {
            openFilterBottomSheet()
        }


        // Infinite scroll: when the last row is fully visible, the next page is requested.
        binding.recTrans.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: LinearLayoutManager? =
                    recyclerView.layoutManager as LinearLayoutManager?
                if (isLoading) {
                    return
                }
                // Example: after a first page of 10 rows the last position is 9, equal to size
                // minus 1, so skip goes from "0" to "1" and page 1 is requested. With an empty
                // list both sides are -1, so callAgain alone decides.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == transactionResponseAll.size - 1) {
                    if (callAgain) {
                        isLoading = true
                        skip = (skip.toInt() + 1).toString()
                        callApi()
                    }
                }
            }
        })
    }

    /**
     * Builds a new sheet every time and restores chip highlights from the stored filter state.
     */
    private fun openFilterBottomSheet() {
        val filterBinding: BottomsheetTransactionFilterBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.bottomsheet_transaction_filter,
            null,
            false
        )
        // Stored in the field so methods outside this one can update the counter text of the open
        // sheet.
        this.filterBinding = filterBinding
        val bottomsheet: CommonBottomsheet = CommonBottomsheet(
            filterBinding.root,
            this,
            R.style.AppBottomSheetDialogTheme
        )
        // Must run before the highlight loops, because it repoints both view lists at the views of
        // this new binding.
        setFilterTextviewList(filterBinding)

        for (i in 0 until dateTextViewList.size) {
            if (i == lastSelectedDatePosition) {
                dateTextViewList.get(i)
                    .setBackground(resources.getDrawable(R.drawable.bg_filter_trans_selected))
            } else {
                dateTextViewList.get(i)
                    .setBackground(resources.getDrawable(R.drawable.bg_filter_trans_non_selected))
            }
        }
        // All five date chips go through one toggle routine, which keeps only one date choice at a
        // time.
        filterBinding.todayTvFilter.setOnClickListener {
            setDateSelectionBackground(0)
        }
        filterBinding.yesterdayTvFilter.setOnClickListener {
            setDateSelectionBackground(1)
        }
        filterBinding.last7DaysTvFilter.setOnClickListener {
            setDateSelectionBackground(2)
        }
        filterBinding.last30DaysTvFilter.setOnClickListener {
            setDateSelectionBackground(3)

        }
        filterBinding.customDateTvFilter.setOnClickListener {
            setDateSelectionBackground(4)

        }
        for (i in 0 until filterDataList.size) {
            if (filterDataList[i].isSelected) {
                filterTextViewList[i].background =
                    resources.getDrawable(R.drawable.bg_filter_trans_selected)
            } else {
                filterTextViewList[i].background =
                    resources.getDrawable(R.drawable.bg_filter_trans_non_selected)
            }
        }

        // selectedCategories counts each chosen type chip plus one for a chosen date chip.
        filterBinding.selectedNumberTv.setText(selectedCategories.toString() + " selected")
        filterBinding.applyTv.setOnClickListener {
            // Position -1 matches no index, so no tab stays highlighted while a custom filter is
            // active.
            setUpTab(-1)

            type = ""
            skip = "0"
            // A count of zero means neither chips nor a date are chosen, so any dates left over
            // are dropped.
            if (selectedCategories==0){
                fromDate = ""
                toDate = ""
            }

            // Example: if the first and third chips are selected, type becomes "1,3".
            for (data in filterDataList) {
                if (data.isSelected) {
                    if (type.isNullOrEmpty()) {
                        type = data.type
                    } else {
                        type = type + "," + data.type
                    }
                }
            }
            callApi()
            bottomsheet.dismiss()


        }
        // Clearing also sends a request, from clearSelection, and the All tab is highlighted
        // again.
        filterBinding.clearTv.setOnClickListener {
            clearSelection()
            setUpTab(0)

            bottomsheet.dismiss()
        }
        filterBinding.imgClose.setOnClickListener {
            bottomsheet.dismiss()
        }

    }

    /**
     * Resets every filter field and chip highlight, then reloads page "0" without any filter.
     */
    private fun clearSelection() {
        selectedCategories = 0
        type = ""
        skip = "0"
        fromDate = ""
        toDate = ""
        filterBinding.selectedNumberTv.setText(0.toString() + " selected")
        for (i in 0 until filterDataList.size) {

            filterDataList[i].isSelected = false
            filterTextViewList[i].setBackground(resources.getDrawable(R.drawable.bg_filter_trans_non_selected))

        }
        lastSelectedDatePosition = -1
        for (view in dateTextViewList) {
            view.setBackground(resources.getDrawable(R.drawable.bg_filter_trans_non_selected))

        }


        callApi()
    }

    private fun setFilterTextviewList(filterBinding: BottomsheetTransactionFilterBinding) {
        filterTextViewList.clear()
        filterTextViewList.add(filterBinding.depositTvFilter)
        filterTextViewList.add(filterBinding.winingsTvFilterNew)
        filterTextViewList.add(filterBinding.withdrawalTvFilter)
        filterTextViewList.add(filterBinding.refundTvFilterNew)
        filterTextViewList.add(filterBinding.bonusTvFilter)
        filterTextViewList.add(filterBinding.cashbackTvFilter)
        filterTextViewList.add(filterBinding.tournamentFeeTvFilterNew)
        filterTextViewList.add(filterBinding.tdsTvFilterNew)
        filterTextViewList.add(filterBinding.gstTvFilter)
        // Each listener captures its own i, so a tap toggles the matching filterDataList entry and
        // moves the counter up or down by one.
        for (i in 0 until filterTextViewList.size) {
            val view = filterTextViewList[i]

            view.setOnClickListener {
                if (!filterDataList[i].isSelected) {
                    view.background = resources.getDrawable(R.drawable.bg_filter_trans_selected)
                    filterDataList[i].isSelected = true
                    selectedCategories = selectedCategories + 1
                } else {
                    view.background = resources.getDrawable(R.drawable.bg_filter_trans_non_selected)
                    filterDataList[i].isSelected = false
                    selectedCategories = selectedCategories - 1

                }

                filterBinding.selectedNumberTv.setText(selectedCategories.toString() + " selected")
            }


        }


        dateTextViewList.clear()
        dateTextViewList.add(filterBinding.todayTvFilter)
        dateTextViewList.add(filterBinding.yesterdayTvFilter)
        dateTextViewList.add(filterBinding.last7DaysTvFilter)
        dateTextViewList.add(filterBinding.last30DaysTvFilter)
        dateTextViewList.add(filterBinding.customDateTvFilter)

    }

    /**
     * Toggles date chip i. Trace: with nothing chosen, tapping 2 adds one to the count, selects
     * chip 2 and sets the seven-day range. Tapping 2 again clears it, empties both dates and takes
     * one away. Tapping 3 while 2 is chosen leaves the count as it is and switches the range.
     */
    private fun setDateSelectionBackground(i: Int) {
        // The count goes up only when moving from no date to some date, so switching between date
        // chips does not count twice.
        if (lastSelectedDatePosition == -1) {
            selectedCategories = selectedCategories + 1
            filterBinding.selectedNumberTv.setText(selectedCategories.toString() + " selected")

        }
        for (index in 0 until dateTextViewList.size) {
            if (index == i) {
                if (lastSelectedDatePosition != -1 && lastSelectedDatePosition == i) {
                    dateTextViewList.get(index)
                        .setBackground(resources.getDrawable(R.drawable.bg_filter_trans_non_selected))

                    lastSelectedDatePosition = -1
                    fromDate = ""
                    toDate = ""
                    selectedCategories = selectedCategories - 1
                    filterBinding.selectedNumberTv.setText(selectedCategories.toString() + " selected")

                } else {
                    dateTextViewList.get(index)
                        .setBackground(resources.getDrawable(R.drawable.bg_filter_trans_selected))
                    lastSelectedDatePosition = i

                    setDateToSendToServer(lastSelectedDatePosition)
                }

            } else {

                dateTextViewList.get(index)
                    .setBackground(resources.getDrawable(R.drawable.bg_filter_trans_non_selected))
            }
        }
    }

    /**
     * Opens a range picker limited to today and earlier, and writes fromDate and toDate only when
     * Ok is pressed.
     */
    private fun openCustomCalender() {
        val constraintsBuilder = CalendarConstraints.Builder()
        val calendar: Calendar = Calendar.getInstance()
        val today = calendar.timeInMillis
        constraintsBuilder.setEnd(today)
        // Days after the current moment cannot be picked.
        constraintsBuilder.setValidator(DateValidatorPointBackward.now())
        var build =
            MaterialDatePicker.Builder.dateRangePicker()
                .setTheme(
                    R.style.ThemeOverlay_App_MaterialCalendar
                ).apply {
                    // Shows the range chosen last time, kept in selectionDates across openings of
                    // the sheet.
                    if (selectionDates != null) {

                        setSelection(
                            selectionDates
                        )
                    }
                }
                .setTitleText("Select dates")
                .setPositiveButtonText("Ok")
                .setCalendarConstraints(constraintsBuilder.build()).build()
        build.addOnPositiveButtonClickListener { dateSelection ->
            selectionDates = dateSelection
            // The picker's selection is UTC midnight of each chosen day.
            val pickerFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
                // Formatting these UTC midnights in UTC gives the chosen calendar day whatever the
                // device time zone is.
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val stringStartDate = pickerFormat.format(Date(dateSelection.first!!))
            fromDate = stringStartDate
            val stringEndDate = pickerFormat.format(Date(dateSelection.second!!))
            toDate = stringEndDate

        }
        build.show(this.supportFragmentManager, "")

    }

    var selectedCategories: Int = 0
    var selectionDates: Pair<Long, Long>? = null
    /**
     * Turns a date chip index into fromDate and toDate in the device's local calendar. Today and
     * yesterday use the same day for both ends; for last 7 and last 30, fromDate is that many days
     * back and toDate is today.
     */
    private fun setDateToSendToServer(_i: Int) {
        when (_i) {
            0 -> {
                fromDate = dateFormat.format(Calendar.getInstance().time)
                toDate = dateFormat.format(Calendar.getInstance().time)
            }
            1 -> {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, -1)

                fromDate = dateFormat.format(cal.time)
                toDate = dateFormat.format(cal.time)
            }
            2 -> {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, -7)

                fromDate = dateFormat.format(cal.time)
                toDate = dateFormat.format(Calendar.getInstance().time)
            }
            3 -> {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, -30)

                fromDate = dateFormat.format(cal.time)
                toDate = dateFormat.format(Calendar.getInstance().time)
            }
            4 -> {
                // The custom case sets no dates here; they are filled later by the picker's Ok
                // listener.
                openCustomCalender()
            }

        }
    }

    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    /**
     * Codes are stored by position; chip i in filterTextViewList uses entry i.
     */
    private fun setFilterDataList() {
        filterDataList.add(FilterData(false, "1"))
        filterDataList.add(FilterData(false, "2"))
        filterDataList.add(FilterData(false, "3"))
        filterDataList.add(FilterData(false, "4"))
        filterDataList.add(FilterData(false, "5"))
        filterDataList.add(FilterData(false, "6"))
        filterDataList.add(FilterData(false, "7"))
        filterDataList.add(FilterData(false, "8"))
        filterDataList.add(FilterData(false, "9"))
    }

    private fun setTabList() {
        tabList.add(binding.allTv)
        tabList.add(binding.depositTv)
        tabList.add(binding.withdrawalTv)
        tabList.add(binding.winningTv)
    }

    /**
     * The withdrawal, winning and deposit tabs work like setAllData, but each sends its own single
     * type code.
     */
    private fun setWIthdrawalFilterData() {
        type = "3"
        skip = "0"
        fromDate = ""
        toDate = ""
        callAgain = false
        callApi()


    }

    private fun setWinningFilterData() {
        type = "2"
        skip = "0"
        fromDate = ""
        toDate = ""
        callAgain = false
        callApi()

    }

    private fun setDepositFilterData() {
        type = "1"
        skip = "0"
        fromDate = ""
        toDate = ""
        callAgain = false
        callApi()

    }


    /**
     * Resets the filters and asks for page "0" of every type.
     */
    private fun setAllData() {
        //Default is blank for all data
        type = ""
        skip = "0"
        fromDate = ""
        toDate = ""
        callAgain = false
        callApi()
    }

    /**
     * Highlights the tab at position and resets the others; a position outside 0 to 3 leaves all
     * of them plain.
     */
    private fun setUpTab(position: Int) {
        for (i in 0 until tabList.size) {

            if (i == position) {
                tabList[i].setBackground(resources.getDrawable(R.drawable.trans_hist_selected_tab))
            } else {
                tabList[i].setBackground(resources.getDrawable(R.drawable.trans_hist_non_selected_tab))

            }
        }

    }

    /**
     * Handles every page result. Success with the success flag fills the list, Success without it
     * shows the session popup or a message, Error shows a message, and Loading does nothing.
     */
    private fun observers() {

        viewModel.transactionLiveData.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    if (result.data.success) {
                        // An empty first page shows the no-data text; an empty later page keeps
                        // the rows already loaded.
                        if (result.data.data?.size == 0 && skip.toInt() == 0) {
                            binding.noDataFoundTv.visibility = View.VISIBLE
                        } else {
                            binding.noDataFoundTv.visibility = View.GONE
                        }
                        // Page "0" replaces the old rows, whether it came from a tab, the filter,
                        // clearing or onResume.
                        if (skip.toInt() == 0) {
                            transactionResponseAll.clear()
                        }
                        // A full page of 10 or more rows suggests another page may follow; a
                        // shorter one stops further scroll requests.
                        if (result.data?.data?.size!! >= 10) {
                            callAgain = true
                        } else {
                            callAgain = false
                        }
                        transactionResponseAll.addAll(result.data!!.data!!)
                        isLoading = false
                        adapterTransHist.notifyDataSetChanged()
                    } else {
                        isLoading = false
                        // errorType 400 is handled as an expired session, with the popup in place
                        // of a message.
                        if (result.data.errorType == 400) {
                            Common.get().openSessionExpiredPopup(this, this)
                        } else {
                            Snackbar.make(
                                binding.root,
                                result.data.message ?: getString(R.string.something),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                }

                is Result.Loading -> {

                }
                is Result.Error -> {
                    // Reset here too, so a failed page can be tried again by scrolling.
                    isLoading = false
                    Snackbar.make(
                        binding.root,
                        result.exception.message ?: getString(R.string.something),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        })

    }

    /**
     * Each time the screen comes back to the front the filters are cleared in code and the first
     * page is reloaded, with the All tab shown and chip selections reset.
     */
    override fun onResume() {
        // Resets the fields, the highlights and the stored chip state, then loads page "0" of
        // every type.
        super.onResume()
        type = ""
        skip = "0"
        fromDate = ""
        toDate = ""
        setUpTab(0)
        for (data in filterDataList) {
            data.isSelected = false
        }
        selectedCategories = 0
        lastSelectedDatePosition = -1
        callApi()
    }

    /**
     * Every request goes through here and reads the four fields at call time, so callers must set
     * them first.
     */
    private fun callApi() {
        viewModel.getTransactionDetails(this, type, skip, fromDate, toDate)
    }

}
