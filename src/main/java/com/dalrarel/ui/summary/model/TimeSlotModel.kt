/*
 * One time-slot row: label, selection flag and 24-hour bounds.
 */
package com.dalrarel.ui.summary.model

data class TimeSlotModel(var title : String = "", var isSelect : Boolean = false,
                         var startTime24Hrs : String? = "", var endTime24Hrs : String? = "")
