/*
 * One day in the schedule sheet; select is the mutable flag that DaysAdapter clears and the
 * listener sets.
 */
package com.dalrarel.ui.summary.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DaysModel(val dayTitle: String = "", val dayName: String = "", val date: String = "", var select: Boolean = false) : Parcelable
