/*
 * Turns opening windows into bookable time slots, and formats related time text.
 * convertFullTimeSlot clamps each start/end pair to the business hours through
 * checkResturantTimeAfterBusinessHours. settingSetTime then expands each pair into slots of a
 * fixed gap and trims them to the current time on today's date. getScheduleDeliverTimeSlots and
 * getSchedulePickupTimeSlots pick the overlap of store hours and a system window. Clock times are
 * parsed with "HH:mm:ss" onto one shared base day, so comparisons are by time of day, and a window
 * that ends past midnight gets its end moved forward one day.
 */
package com.dalrarel.commonClass

import android.content.Context
import com.dalrarel.R
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.summary.model.StartEndModel
import com.dalrarel.ui.summary.model.TimeSlotModel
import com.dalrarel.utility.checkStringValue
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CalTimeUtil {

    /**
     * Every helper builds its own SimpleDateFormat and Calendar objects on each call, so no
     * formatter state carries over from one call to the next.
     */
    companion object {
        /**
         * Builds the time slots of every start/end pair ("HH:mm:ss"), limited to the business hours.
         */
        fun convertFullTimeSlot(
            mContext: Context,
            list: ArrayList<StartEndModel>,
            selectedDate: String?,
            addTimeSlotGap: Int,
            businessStartTime: String,
            businessEndTime: String,
            isSameDayDelivery: Boolean
        ): ArrayList<TimeSlotModel> {
            // Slots of all pairs are appended in list order, and a pair that yields no slots adds
            // nothing to the result.
            val timeSlotModels = ArrayList<TimeSlotModel>()
            for (i in list.indices) {
                var resultArrayList: ArrayList<TimeSlotModel>? = null
                // A pair whose start or end fails checkStringValue contributes no slots and never
                // reaches the parser.
                if (!(list[i].startTime.checkStringValue() && list[i].endTime.checkStringValue())) {
                    resultArrayList = ArrayList()
                } else {
                    // The pair's start is kept only when it is at or after the business start time
                    // of day; otherwise the business start replaces it. The end is kept only when
                    // it is at or before the business end. Example: pair 08:00:00–23:00:00 with
                    // business 10:00–22:00 becomes 10:00:00–22:00:00.
                    resultArrayList = settingSetTime(
                        mContext,
                        if (checkResturantTimeAfterBusinessHours(
                                list[i].startTime,
                                businessStartTime,
                                false
                            )
                        ) list[i].startTime else TimeUtils.getOnlyTimeFromDateAndTime(
                            businessStartTime
                        ),
                        if (checkResturantTimeAfterBusinessHours(
                                list[i].endTime,
                                businessEndTime,
                                true
                            )
                        ) list[i].endTime else TimeUtils.getOnlyTimeFromDateAndTime(
                            businessEndTime
                        ), selectedDate, addTimeSlotGap, isSameDayDelivery
                    )
                }
                if (resultArrayList!!.size > 0) {
                    timeSlotModels.addAll(resultArrayList)
                }
            }
            return timeSlotModels
        }

        /**
         * Compares times of day only. The business value is first reduced to its time by
         * TimeUtils.getOnlyTimeFromDateAndTime, and both strings are parsed as "HH:mm:ss" onto the
         * same base day. For a start the result is true when restaurant >= business; for an end it
         * is true when restaurant <= business. A string that does not parse throws ParseException.
         */
        private fun checkResturantTimeAfterBusinessHours(
            restaurantTime: String?,
            businessTime: String,
            isCheckingEndTime: Boolean
        ): Boolean {
            val calendar = Calendar.getInstance()
            val calendar1 = Calendar.getInstance()
            val sdf = SimpleDateFormat("HH:mm:ss")
            calendar.time = sdf.parse(TimeUtils.getOnlyTimeFromDateAndTime(businessTime))
            calendar1.time = sdf.parse(restaurantTime)
            if (!isCheckingEndTime) {
                // Both calendars come from getInstance with the same settings, so equality here
                // means the same instant, which makes the bound inclusive.
                return if (calendar1 == calendar) {
                    true
                } else {
                    calendar1.after(calendar)
                }
            } else {
                // A business end time of midnight counts as the end of the day
                if (TimeUtils.getOnlyTimeFromDateAndTime(businessTime) == "00:00:00") {
                    // Example: business end 00:00:00 with restaurant end 23:30:00 is accepted,
                    // because 23:30:00 is before 23:59:59. Without this step, every end would fail
                    // when compared against 00:00:00.
                    calendar.time = sdf.parse("23:59:59")
                }
                return if (calendar1 == calendar) {
                    true
                } else {
                    calendar1.before(calendar)
                }
            }
        }

        /**
         * Expands one pair into slots of getTimeSlot minutes, labelled like "10:00 AM - 11:00 AM"
         * with matching HHmm strings. It fixes the start first (the rounded current hour on
         * today), then the end (the next day when the window crosses midnight). It then steps by
         * the gap, lets the last slot be shorter, and for same-day delivery drops or retitles
         * slots that have passed.
         */
        private fun settingSetTime(
            mContext: Context,
            startTimeA: String?,
            endTime: String?,
            date: String?,
            getTimeSlot: Int,
            isSameDayDelivery: Boolean
        ): ArrayList<TimeSlotModel> {
            var getStartTime: String?
            var startDate: Date?
            var endDate: Date?
            val resultArrayList = ArrayList<TimeSlotModel>()

            // If date is null or empty, return an empty list
            if (date.isNullOrEmpty()) return resultArrayList

            // The current time is reduced to its time of day and parsed onto the same base day as
            // the restaurant times, so the two can be compared.
            val currentTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Date())
            val currentDate = getRestaurantTimeInDate(currentTime)
            val restaurantTime = getRestaurantTimeInDate(startTimeA)
            val calendar = Calendar.getInstance()
            calendar.time = SimpleDateFormat("HH:mm:ss").parse(startTimeA)

            // Restaurant time is not after the current time: start from the current time rounded down to the full hour
            if (!currentDate!!.before(restaurantTime)) {
                calendar.time = currentDate
                calendar[Calendar.HOUR] = calendar[Calendar.HOUR]
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
            }
            getStartTime = getDateTimeInFormat(calendar.time)
            val ctd = getRestaurantTimeInDate(getStartTime)

            // Same start and end time covers a whole day; an end time before the start time ends on the next day
            val startTxtDate1 = getRestaurantTimeInDate(startTimeA)
            val endTxtDate1 = getRestaurantTimeInDate(endTime)
            // Example: 22:00:00 to 02:00:00 puts the end at 02:00 on the following day, giving a
            // 4-hour window; 09:00:00 to 09:00:00 gives a 24-hour window.
            if (startTxtDate1!!.compareTo(endTxtDate1) == 0) {
                startDate = getRestaurantTimeInDate(startTimeA)
                val calendar1 = Calendar.getInstance()
                calendar1.time = endTxtDate1!!
                calendar1.add(Calendar.DATE, 1)
                endDate = calendar1.time
            } else {
                startDate = getRestaurantTimeInDate(startTimeA)
                endDate = getRestaurantTimeInDate(endTime)
                if (endDate!!.before(startDate)) {
                    val calendar2 = Calendar.getInstance()
                    calendar2.time = endDate
                    calendar2.add(Calendar.DATE, 1)
                    endDate = calendar2.time
                }
            }

            // If date is today's date, adjust the start time
            if (date.contains(mContext.resources.getString(R.string.today))) {
                // If the rounded start time is within the open and close time
                if (isDateInBetween(startDate, endDate, ctd)) {
                    // The current time falls inside the window, so slots begin at the rounded
                    // current hour instead of the opening time. For example, window 10:00–22:00 at
                    // 14:35 starts its slots at 14:00.
                    val calendarNew = Calendar.getInstance()
                    calendarNew.time = getRestaurantTimeInDate(getStartTime)!!
                    calendarNew[Calendar.HOUR] = calendarNew[Calendar.HOUR]
                    calendarNew[Calendar.SECOND] = 0
                    startDate = getRestaurantTimeInDate(getDateTimeInFormat(calendarNew.time))
                } else {
                    // On today, a rounded current hour past the end leaves nothing to book, so the
                    // list comes back empty. Otherwise the current hour lies before the window,
                    // and slots start at the opening time.
                    if (ctd!!.after(endDate)) {
                        return resultArrayList
                    } else {
                        getStartTime = startTimeA
                    }
                }
            } else {
                // Any other date keeps the opening time as the start, so the whole window is
                // offered.
                getStartTime = startTimeA
            }

            // Window length in minutes. Equal start and end text counts as a full day (1440),
            // because printDifference drops whole days and would return 0 for the 24-hour window.
            // Example: 10:00:00–22:30:00 gives 750.
            val different = if (getStartTime.equals(endTime, ignoreCase = true)) 1440
            else printDifference(startDate, endDate)
            // Example: a 90-minute gap splits into gapHour 1 and gapMin 30, which getNextDate adds
            // separately.
            val gapHour = getTimeSlot / 60 //for finding gap hours
            val gapMin = getTimeSlot % 60 //for finding gap minutes
            if (different < getTimeSlot) {
                // Range shorter than one slot: a single slot from start to end
                val sd = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                // Example: window 10:00–10:45 with a 60-minute gap gives the single slot "10:00 AM
                // - 10:45 AM", with HHmm strings 1000 and 1045.
                val currentDateTime = sd.format(startDate!!.time).toString()
                val ed = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                val endDateTime = ed.format(endDate!!.time).toString()
                val totalTimeSlot = "$currentDateTime - $endDateTime"
                resultArrayList.add(
                    TimeSlotModel(
                        totalTimeSlot,
                        false,
                        getFormattedDate(currentDateTime,"hh:mm aa","HHmm"),
                        getFormattedDate(endDateTime,"hh:mm aa","HHmm")
                    )
                )
            } else {
                // Set once the full slot just before the end has been added, so the next pass
                // emits the shorter closing slot instead of another full one.
                var isTimeAfterEndTimeAdded = false
                // The loop stops only when startDate equals endDate exactly, which happens when
                // one of the two near-end branches assigns endDate. Example: 10:00–12:30 with a
                // 60-minute gap yields 10:00–11:00, 11:00–12:00 and 12:00–12:30.
                do {
                    val sd = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                    val startDateTime = sd.format(startDate!!.time).toString()
                    val nextDate = getNextDate(startDate, gapHour, gapMin)
                    // nd is two gaps ahead. If it lies past the end, the slot after the current
                    // one would not fit, so the current slot is one of the last.
                    val nd = getNextDate(nextDate, gapHour, gapMin)
                    val endDateTime: String

                    if (nd.after(endDate)) {
                        val ed2 = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                        endDateTime =
                            getEndDate(startDate, gapHour, gapMin)
                        val endDateTime1 =
                            ed2.format(endDate!!.time).toString()
                        // The labels compare at minute precision and ignore the day. When the full
                        // slot ends exactly at the window end, it is emitted as start–end and the
                        // loop stops: for 10:00–12:00 with 60 minutes, at 11:00 both labels read
                        // 12:00 PM. Otherwise the full slot goes in first.
                        if (endDateTime1 != endDateTime && !isTimeAfterEndTimeAdded) {
                            val totalTimeSlot = "$startDateTime - $endDateTime"
                            resultArrayList.add(
                                TimeSlotModel(
                                    totalTimeSlot,
                                    false,
                                    getFormattedDate(startDateTime,"hh:mm aa","HHmm"),
                                    getFormattedDate(endDateTime,"hh:mm aa","HHmm")
                                )
                            )
                            // The end of this slot, on its own day (past midnight the next
                            // one), becomes the start of the closing slot.
                            startDate = nextDate
                            isTimeAfterEndTimeAdded = true
                        } else {
                            // Closing slot, running from the current start to the window end,
                            // possibly shorter than the gap; assigning endDate below ends the
                            // loop.
                            val totalTimeSlot =
                                "$startDateTime - $endDateTime1"
                            resultArrayList.add(
                                TimeSlotModel(
                                    totalTimeSlot,
                                    false,
                                    getFormattedDate(startDateTime,"hh:mm aa","HHmm"),
                                    getFormattedDate(endDateTime1,"hh:mm aa","HHmm")
                                )
                            )
                            startDate = endDate
                        }
                    } else {
                        endDateTime =
                            getEndDate(startDate, gapHour, gapMin)
                        val totalTimeSlot = "$startDateTime - $endDateTime"
                        resultArrayList.add(
                            TimeSlotModel(
                                totalTimeSlot,
                                false,
                                getFormattedDate(startDateTime,"hh:mm aa","HHmm"),
                                getFormattedDate(endDateTime,"hh:mm aa","HHmm")
                            )
                        )
                        // A normal full slot that leaves room for more, so the start advances by
                        // one gap.
                        startDate =
                            getNextDate(startDate, gapHour, gapMin)
                    }
                } while (startDate!!.time != endDate!!.time)
            }

            // For same-day delivery, drop the slots that already ended and start the first
            // remaining slot at the current time when it has already begun.
            if (resultArrayList.isNotEmpty() && isSameDayDelivery) {
                // The current time as an HHmm string, e.g. 14:35 becomes "1435", compared
                // numerically with the slot strings.
                val c = Calendar.getInstance()
                val format = SimpleDateFormat("HHmm")
                val currentDate2 = format.format(c.time)
                val iterator = resultArrayList.iterator()

                while (iterator.hasNext()) {
                    val timeSlot = iterator.next()
                    if (!timeSlot.startTime24Hrs.isNullOrEmpty()) {
                        // Both HHmm strings are read as integers, e.g. "0930" becomes 930, so a
                        // time compares as hour*100+minute.
                        val lastDateTime = timeSlot.endTime24Hrs!!.toInt()
                        val firstDateTime = timeSlot.startTime24Hrs!!.toInt()

                        // Remove the slots that already ended; a slot that ends at or past
                        // midnight (its end not after its start) ends on the next day
                        if (lastDateTime <= currentDate2.toInt() && lastDateTime > firstDateTime) {
                            iterator.remove()
                            continue
                        }

                        // The first remaining slot starts at the current time, if it has begun
                        val titleLastpart = timeSlot.title.substring(8, timeSlot.title.length)
                        val timeOfDay = SimpleDateFormat("HH:mm:ss").format(c.time)

                        // Example at 14:35:20: the slot "02:00 PM - 03:00 PM" is retitled "02:35
                        // PM - 03:00 PM", while its HHmm strings stay as they were.
                        if (firstDateTime < currentDate2.toInt())
                            timeSlot.title = getFormattedDate(timeOfDay,"HH:mm:ss","hh:mm a") + titleLastpart
                        // Only the first slot that survives the filter is checked and possibly
                        // retitled. The method returns at once, leaving later slots unchanged.
                        return resultArrayList
                    }
                }
                return resultArrayList
            }
            return resultArrayList
        }

        /**
         * Formats the time reached by adding the gap to the start date.
         *
         * @param timeHour is the gap in hours.
         * @param time_minute   is the gap in minutes.
         */
        private fun getEndDate(startDate: Date?, timeHour: Int, time_minute: Int): String {
            // Example: start 11:30 with a gap of 1 hour 30 minutes formats as "01:00 PM". The
            // label carries no date, so an end past midnight reads like an early-morning time.
            val endDate = getNextDate(startDate, timeHour, time_minute)
            val ed = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            return ed.format(endDate.time).toString()
        }

        /**
         * Adds the gap to the start date.
         *
         * @param startDate    is start date.
         * @param get_hour_gap is the gap in hours.
         * @param get_min_gap  is the gap in minutes.
         */
        private fun getNextDate(startDate: Date?, get_hour_gap: Int, get_min_gap: Int): Date {
            // Hours and minutes are added in two steps, and a gap part of zero or below is
            // skipped, so a 45-minute gap adds only MINUTE. The date moves forward too when the
            // sum passes midnight.
            val cal = Calendar.getInstance()
            cal.timeInMillis = startDate!!.time
            if (get_hour_gap > 0) {
                cal.add(Calendar.HOUR, get_hour_gap)
            }
            if (get_min_gap > 0) {
                cal.add(Calendar.MINUTE, get_min_gap)
            }
            val newTime = cal.timeInMillis
            return Date(newTime)
        }

        /**
         * Calculate the gap between two dates in minutes, ignoring whole days.
         *
         * @param startDate is start date.
         * @param endDate   is end date.
         */
        private fun printDifference(startDate: Date?, endDate: Date?): Int {
            // Only the remainder after whole days is kept, so a 24-hour span gives 0 and a 26-hour
            // span gives 120. Example: 10:00 to 22:30 is 12 h 30 min, giving 12*60+30 = 750.
            val diff = endDate!!.time - startDate!!.time
            val singleMin: Long = 60
            val minuteInMillis = 1000L * singleMin
            val singleHour = minuteInMillis * singleMin
            val remainderAfterDays = diff % (24 * singleHour)
            val elapsedHours = remainderAfterDays / singleHour
            val remainderAfterHours = remainderAfterDays % singleHour
            val elapsedMinutes = remainderAfterHours / minuteInMillis
            val elapsedSeconds = remainderAfterHours % minuteInMillis
            return (elapsedHours * singleMin + elapsedMinutes).toInt()
        }

        /**
         * Keeps only the time of day of a Date; a moment at 18:05:09 gives "18:05:09". Paired with
         * getRestaurantTimeInDate, it moves any moment onto the shared base day.
         */
        fun getDateTimeInFormat(date: Date): String {
            val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            return sdf2.format(date).toString()
        }

        /**
         * SimpleDateFormat fills the fields it does not parse from 1 January 1970, so every time
         * of day lands on that same day in the default time zone. A string that does not match
         * "HH:mm:ss" gives null.
         */
        private fun getRestaurantTimeInDate(time: String?): Date? {
            var date: Date? = null
            val curFormater = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            try {
                date = curFormater.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }

        private fun isDateInBetween(min: Date?, max: Date?, date: Date?): Boolean {
            // Both bounds are inclusive, so a date equal to min or max counts as in between.
            return !date!!.before(min) && !date.after(max)
        }

        /**
         * Turns a "yyyy-MM-dd HH:mm:ss" moment into elapsed-time text built from resource strings:
         * the count, a unit and the ago suffix. Each count is truncated to whole units, using the
         * first matching range in order: seconds below 60, minutes below 60, hours below 24, then
         * weeks, months or years from 7 days on, else days. A blank input returns ""; an
         * unparsable date leaves convTime null before checkStringValue("").
         */
        fun covertTimeToText(mContext: Context, dataDate: String): String {
            if (dataDate.checkStringValue()) {
                var convTime: String? = null
                var suffix=mContext.resources.getString(R.string.time_ago)
                try {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH)
                    val pasTime = dateFormat.parse(dataDate)!!

                    val nowTime = Date()

                    val dateDiff = nowTime.time - pasTime.time

                    val second = TimeUnit.MILLISECONDS.toSeconds(dateDiff)
                    val minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff)
                    val hour = TimeUnit.MILLISECONDS.toHours(dateDiff)
                    val day = TimeUnit.MILLISECONDS.toDays(dateDiff)

                    if (second < 60) {
                        if (second == 1L)
                            convTime =second.toString() + " "+mContext.resources.getString(R.string.time_second)+" "+suffix
                        else
                            convTime = second.toString() + " "+mContext.resources.getString(R.string.time_second)+" "+suffix
                    } else if (minute < 60) {
                        if (minute == 1L)
                            convTime = minute.toString() + " "+mContext.resources.getString(R.string.time_minute)+" "+suffix
                        else
                            convTime = minute.toString() + " "+mContext.resources.getString(R.string.time_minute)+" "+suffix
                    } else if (hour < 24) {
                        if (hour == 1L)
                            convTime = hour.toString() + " "+mContext.resources.getString(R.string.time_hour)+" "+suffix
                        else
                            convTime = hour.toString() + " "+mContext.resources.getString(R.string.time_hour)+" "+suffix
                    } else if (day >= 7) {
                        // Years count as 360 days and months as 30. Examples: 10 days gives 1
                        // week, 45 days gives 1 month, and 400 days gives 1 year.
                        if (day > 360) {
                            convTime = (day / 360).toString()+ " "+mContext.resources.getString(R.string.time_year)+" "+suffix
                        } else if (day > 30) {
                            convTime = (day / 30).toString()+ " "+mContext.resources.getString(R.string.time_month)+" "+suffix
                        } else {
                            convTime = (day / 7).toString()+ " "+mContext.resources.getString(R.string.time_week)+" "+suffix
                        }
                    } else if (day < 7) {
                        if (day == 1L)
                            convTime = day.toString() + " "+mContext.resources.getString(R.string.time_days)+" "+suffix
                        else
                            convTime = day.toString() + " "+mContext.resources.getString(R.string.time_days)+" "+suffix
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return convTime.checkStringValue("")
            } else {
                return ""
            }
        }

        /**
         * Converts a 24-hour "HH:mm:ss" time into English "hh:mm aa" text, e.g. "14:05:00" becomes
         * "02:05 PM"; an unparsable value returns an empty string.
         */
        fun getRestaurantTime(time: String): String {
            var finalTime = ""
            val curFormater = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            try {
                val dateObj = curFormater.parse(time)
                println(dateObj)
                val postFormater = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                finalTime = postFormater.format(dateObj!!).toString()
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return finalTime
        }

        /**
         * True when the current time of day lies outside the window between the two full
         * datetimes, bounds inclusive. Equal start and end times mean a whole day, so the result
         * is then false; an end before the start falls on the next day. Unparsable input throws
         * ParseException.
         */
        @Throws(ParseException::class)
        fun checkTimeNotBetweenCurrent(
            stStartTime: String,
            stEndTime: String
        ): Boolean {
            // Both full datetimes are reduced to their time of day and reparsed onto the shared
            // base day, so the calendar dates in the inputs play no part.
            val curFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val dateObj = curFormater.parse(stStartTime)!!
            var startTxtDate: Date? =
                getRestaurantTimeInDate(getDateTimeInFormat(dateObj))
            val curFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val dateObje = curFormat.parse(stEndTime)!!
            var endTxtDate: Date? =
                getRestaurantTimeInDate(getDateTimeInFormat(dateObje))
            if (startTxtDate != null && endTxtDate != null) {

                if (!endTxtDate.after(startTxtDate)) {
                    val calendar = Calendar.getInstance()
                    calendar.time = endTxtDate
                    calendar.add(Calendar.DATE, 1)
                    endTxtDate = calendar.time
                }

                val calendar = Calendar.getInstance()
                val time = calendar.time
                var currentDate: Date? = getRestaurantTimeInDate(getDateTimeInFormat(time))
                // A time before the start is measured on the next day, where a window that
                // crosses midnight ends.
                if (currentDate!!.before(startTxtDate)) currentDate = Date(currentDate.time + TimeUnit.DAYS.toMillis(1))
                // Example with window 22:00–02:00: at 01:00 the time moves to the next day and
                // lies inside, giving false. At 15:00 it also moves to the next day, but lands
                // past 02:00, giving true.
                return !isDateInBetween(startTxtDate, endTxtDate, currentDate)
            }
            return false
        }

        /**
         * Chooses the scheduled-delivery start and end by combining the store's delivery hours
         * with the system window from settingData, by time of day. When one window contains the
         * other, the inner window is returned; otherwise start and end are picked separately, and
         * a bound that no rule picks stays empty. Null settings or an unparsable store time return
         * ("", ""), while unparsable system times throw ParseException from the parse calls.
         */
        fun getScheduleDeliverTimeSlots(
            storeTiming: RestaurantMainModel.RestaurantModel.DeliveredTimming,
            settingData: SettingModel.Settings?
        ): StartEndModel {


            var finalTimeSlot: StartEndModel = StartEndModel("", "")
            var startDt: String = ""
            var endDt: String = ""
            if (settingData != null) {
                val currentFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val dateObj = currentFormater.parse(settingData.system_start_time.checkStringValue(""))!!
                val cStartDate: Date? = getRestaurantTimeInDate(getDateTimeInFormat(dateObj))
                val cFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val dateObje = cFormat.parse(settingData.system_end_time.checkStringValue(""))!!
                var cEndDate: Date? = getRestaurantTimeInDate(getDateTimeInFormat(dateObje))

                val storeStartDate: Date? = getRestaurantTimeInDate(storeTiming.open_time.checkStringValue(""))
                var storeEndDate: Date? =  getRestaurantTimeInDate(storeTiming.close_time.checkStringValue(""))
                if (cStartDate != null && cEndDate != null && storeStartDate != null && storeEndDate != null) {
                    // Equal open and close times mean a whole day, so the end moves to the next
                    // day. An end that is before its start is not moved here.
                    if (storeStartDate == storeEndDate) {
                        val calendar = Calendar.getInstance()
                        calendar.time = storeEndDate
                        calendar.add(Calendar.DATE, 1)
                        storeEndDate = calendar.time
                    }
                    if (cStartDate == cEndDate) {
                        val calendar = Calendar.getInstance()
                        calendar.time = cEndDate
                        calendar.add(Calendar.DATE, 1)
                        cEndDate = calendar.time
                    }
                    // The system window lies inside the store hours, so the system times are
                    // returned, reformatted to "HH:mm:ss".
                    if (isDateInBetween(storeStartDate, storeEndDate, cStartDate) && isDateInBetween(storeStartDate, storeEndDate, cEndDate)) {
                        val currentFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val dateObj =
                            currentFormater.parse(settingData.system_start_time.checkStringValue(""))!!
                        startDt = getDateTimeInFormat(dateObj)
                        val currentFormater1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val dateObj2 =
                            currentFormater1.parse(settingData.system_end_time.checkStringValue(""))!!
                        endDt=   getDateTimeInFormat(dateObj2)
                        finalTimeSlot = StartEndModel(startDt, endDt)
                    } else if (isDateInBetween(cStartDate, cEndDate, storeStartDate) && isDateInBetween(cStartDate, cEndDate, storeEndDate)) {
                        // The store hours lie inside the system window, so the store strings are
                        // returned as given.
                        startDt = storeTiming.open_time.checkStringValue("")
                        endDt = storeTiming.close_time.checkStringValue("")
                        finalTimeSlot = StartEndModel(startDt, endDt)
                    } else {
                        // Partial overlap. Example: store 09:00–21:00 and system 08:00–18:00. The
                        // system starts earlier, so the start is the store open 09:00:00. The
                        // system ends earlier, so the end is 18:00:00.
                        if (cStartDate.after(storeStartDate)) {
                            val currentFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            val dateObj = currentFormater.parse(settingData.system_start_time.checkStringValue(""))!!
                            startDt = getDateTimeInFormat(dateObj)
                        }
                        else {
                            if (isDateInBetween(cStartDate, cEndDate, storeStartDate) && storeStartDate.after(cStartDate)) {
                                startDt = storeTiming.open_time.checkStringValue("")
                            }
                        }
                        // The end follows the same rule: the system end when it is earlier than
                        // the store close, else the store close when it falls inside the system
                        // window and before its end.
                        if (cEndDate!!.before(storeEndDate)) {
                            val currentFormater1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            val dateObj2 = currentFormater1.parse(settingData.system_end_time.checkStringValue(""))!!
                            endDt = getDateTimeInFormat(dateObj2)
                        }
                        else {
                            if (isDateInBetween(cStartDate, cEndDate, storeEndDate)) {
                                if(storeEndDate!!.before(cEndDate)){
                                    endDt = storeTiming.close_time.checkStringValue("")
                                }
                            }
                        }

                        finalTimeSlot = StartEndModel(startDt, endDt)
                    }

                }
            }
            return finalTimeSlot
        }

        /**
         * Uses the same selection as getScheduleDeliverTimeSlots, applied to the store's pickup
         * hours. Example: pickup 11:00–15:00 with system 10:00–20:00 returns the store strings
         * 11:00:00 and 15:00:00 unchanged.
         */
        fun getSchedulePickupTimeSlots(
            storeTiming: RestaurantMainModel.RestaurantModel.PickupTimming,
            settingData: SettingModel.Settings?
        ): StartEndModel {


            var finalTimeSlot: StartEndModel = StartEndModel("", "")
            var startDt: String = ""
            var endDt: String = ""
            if (settingData != null) {
                val currentFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val dateObj = currentFormater.parse(settingData.system_start_time.checkStringValue(""))!!
                val cStartDate: Date? = getRestaurantTimeInDate(getDateTimeInFormat(dateObj))
                val cFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val dateObje = cFormat.parse(settingData.system_end_time.checkStringValue(""))!!
                var cEndDate: Date? = getRestaurantTimeInDate(getDateTimeInFormat(dateObje))

                val storeStartDate: Date? = getRestaurantTimeInDate(storeTiming.open_time.checkStringValue(""))
                var storeEndDate: Date? =  getRestaurantTimeInDate(storeTiming.close_time.checkStringValue(""))
                if (cStartDate != null && cEndDate != null && storeStartDate != null && storeEndDate != null) {
                    if (storeStartDate == storeEndDate) {
                        val calendar = Calendar.getInstance()
                        calendar.time = storeEndDate
                        calendar.add(Calendar.DATE, 1)
                        storeEndDate = calendar.time
                    }
                    if (cStartDate == cEndDate) {
                        val calendar = Calendar.getInstance()
                        calendar.time = cEndDate
                        calendar.add(Calendar.DATE, 1)
                        cEndDate = calendar.time
                    }
                    if (isDateInBetween(storeStartDate, storeEndDate, cStartDate) && isDateInBetween(storeStartDate, storeEndDate, cEndDate)) {
                        val currentFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val dateObj =
                            currentFormater.parse(settingData.system_start_time.checkStringValue(""))!!
                        startDt = getDateTimeInFormat(dateObj)
                        val currentFormater1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val dateObj2 =
                            currentFormater1.parse(settingData.system_end_time.checkStringValue(""))!!
                        endDt=   getDateTimeInFormat(dateObj2)
                        finalTimeSlot = StartEndModel(startDt, endDt)
                    } else if (isDateInBetween(cStartDate, cEndDate, storeStartDate) && isDateInBetween(cStartDate, cEndDate, storeEndDate)) {
                        startDt = storeTiming.open_time.checkStringValue("")
                        endDt = storeTiming.close_time.checkStringValue("")
                        finalTimeSlot = StartEndModel(startDt, endDt)
                    } else {
                        // Example: pickup 09:00–13:00 with system 12:00–20:00 gives the system
                        // start 12:00:00 and the store close 13:00:00 as the end.
                        if (cStartDate.after(storeStartDate)) {
                            val currentFormater = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            val dateObj = currentFormater.parse(settingData.system_start_time.checkStringValue(""))!!
                            startDt = getDateTimeInFormat(dateObj)
                        }
                        else {
                            if (isDateInBetween(cStartDate, cEndDate, storeStartDate) && storeStartDate.after(cStartDate)) {
                                startDt = storeTiming.open_time.checkStringValue("")
                            }
                        }
                        if (cEndDate!!.before(storeEndDate)) {
                            val currentFormater1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                            val dateObj2 = currentFormater1.parse(settingData.system_end_time.checkStringValue(""))!!
                            endDt = getDateTimeInFormat(dateObj2)
                        }
                        else {
                            if (isDateInBetween(cStartDate, cEndDate, storeEndDate)) {
                                if(storeEndDate!!.before(cEndDate)){
                                    endDt = storeTiming.close_time.checkStringValue("")
                                }
                            }
                        }

                        finalTimeSlot = StartEndModel(startDt, endDt)
                    }

                }
            }
            return finalTimeSlot
        }

        /**
         * Parses with the original pattern in English and formats with the target pattern in the
         * default locale; e.g. "11:00 AM" read as "hh:mm aa" and written as "HHmm" gives "1100".
         * Input that does not match the original pattern throws ParseException.
         */
        @Throws(ParseException::class)
        fun getFormattedDate(toFormat: String, orignalFormat: String, targetFormat: String): String {
            val originalFormat: DateFormat = SimpleDateFormat(orignalFormat,Locale.ENGLISH)
            val targetDateFormat: DateFormat = SimpleDateFormat(targetFormat)
            val date = originalFormat.parse(toFormat)
            return targetDateFormat.format(date!!)
        }
    }
}
