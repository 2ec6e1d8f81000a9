/*
 * Shows the time slots of one day as a list and exposes the chosen one. Once the view exists, it
 * creates a presenter that computes the slots and calls back onListingSuccess or onNoData before
 * getTiming returns. onListingSuccess then preselects a default row and binds the adapter.
 * getSelectedData reads that same list, so it returns an empty string until a listing has arrived.
 */
package com.dalrarel.ui.summary.scheduleOrder.timeSlot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrarel.R
import com.dalrarel.base.BaseFragment
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.databinding.FragmentTimeSlotBinding
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.summary.model.DaysModel
import com.dalrarel.ui.summary.model.TimeSlotModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.gone
import com.dalrarel.utility.visible

class TimeSlotFragment() : BaseFragment(), TimeSlotContract.TimeSlotView {

    /** Kept in the arguments, so a page rebuilt after rotation or a process restore has its day. */
    private val daysModel: DaysModel get() = arguments!!.getParcelable("daysModel")!!

    /**
     * Used to create the page; the no-arg constructor must remain so the system can recreate the
     * fragment from its arguments.
     */
    constructor(daysModel: DaysModel) : this() {
        arguments = Bundle().apply { putParcelable("daysModel", daysModel) }
    }


    private lateinit var mBinding: FragmentTimeSlotBinding
    private lateinit var presenter: TimeSlotContract.TimeSlotPresenter
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Read once when the fragment is constructed; instantiateDependencies asserts it non-null, so
     * a missing restaurant throws there.
     */
    private var restaurantModel: RestaurantMainModel.RestaurantModel? = OrderCalculation.restaurantModel
    private var listingTime: ArrayList<TimeSlotModel> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_slot, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        instantiateDependencies()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.getInstance()
        presenter = TimeSlotPresenter(this, dependenciesProvider)
        presenter.getTiming(activity!!, daysModel, restaurantModel!!)
    }

    override fun onListingSuccess(listing: ArrayList<TimeSlotModel>) {
        listingTime = listing
        // Default selection: today gets a selected ASAP row prepended unless a scheduled order is
        // set, in which case nothing is preselected, while other days select their first slot.
        // Example: today, no scheduled order, slots [12:00, 12:30] becomes [ASAP selected, 12:00,
        // 12:30].
        if (daysModel.dayTitle == activity!!.resources.getString(R.string.today)) {
            if (listingTime.size > 0) {
                // Offer "as soon as possible" first when no scheduled order is set
                if (!checkStringValue(AppUtils.SCHEDULE_ORDER))
                    listingTime.add(0, TimeSlotModel(context!!.resources.getString(R.string.asap), true))
            }
        } else {
            if (listingTime.isNotEmpty())
                listingTime[0].isSelect = true
        }
        if (listingTime.isNotEmpty()) {
            mBinding.recyclerViewTimeSlot.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = TimeSlotAdapter(context, listingTime)
            }

            mBinding.recyclerViewTimeSlot.visible()
            mBinding.tvTimeSlotNoData.gone()
        } else {
            // Also reached for today with no slots, since ASAP is added only to a non-empty list.
            onNoData()
        }
    }

    override fun onNoData() {
        mBinding.tvTimeSlotNoData.visible()
        mBinding.recyclerViewTimeSlot.gone()
    }

    /**
     * Returns the title of the first selected row, possibly the ASAP label, or an empty string
     * when none is selected.
     */
    fun getSelectedData(): String {
        listingTime.forEach {
            if (it.isSelect)
                return it.title
        }
        return ""
    }

    fun getSelectedDateTitle() = daysModel.dayTitle

    fun getDateWithFormat() = daysModel.date

}
