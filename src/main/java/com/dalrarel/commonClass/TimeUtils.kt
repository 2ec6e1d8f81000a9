/*
 * Turns timestamps and date strings into display labels and into formats for the API.
 * getFormattedDate does the labelling. It compares a moment against today, yesterday and tomorrow
 * through isSameDay, and otherwise picks a pattern by the saved user_language.
 * getHistoryOrderLabel and getDateWithFormatted feed it a parsed order time or a run of upcoming
 * days. The remaining helpers reparse one string pattern into another, always parsing in English.
 * Every formatter is created inside its call, so no SimpleDateFormat instance is shared between
 * calls.
 */
package com.dalrarel.commonClass

import android.content.Context
import com.dalrarel.R
import com.dalrarel.pref.SharedPref
import com.dalrarel.ui.summary.model.DaysModel
import com.dalrarel.utility.checkStringValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeUtils {

    companion object {

        /**
         * The checks run in the order today, yesterday, tomorrow, so a relative word wins over any
         * pattern. Yesterday and tomorrow are the current instant shifted by one calendar day. Any
         * other moment is printed in AppUtils.locale: with dateTimeFormatString when user_language
         * is "en", and with the weekday pattern otherwise. Example: for an English user with
         * pattern "dd-MM-yyyy", a time two days ago prints as its numeric date, not as a relative
         * word.
         */
        private fun getFormattedDate(
            mContext: Context,
            smsTimeInMilis: Long,
            dateTimeFormatString: String
        ): String {

            val smsTime = Calendar.getInstance()
            smsTime.timeInMillis = smsTimeInMilis

            val now = Calendar.getInstance()
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DATE, -1)
            val tomorrow = Calendar.getInstance()
            tomorrow.add(Calendar.DATE, 1)

            val weekFormatString = "EEEE, MMM dd"

            return when {
                isSameDay(now, smsTime) -> mContext.resources.getString(
                    R.string.today
                )
                isSameDay(yesterday, smsTime) -> mContext.resources.getString(
                    R.string.yesterday
                )
                isSameDay(tomorrow, smsTime) -> mContext.resources.getString(
                    R.string.tomorrow
                )
                now[Calendar.YEAR] == smsTime[Calendar.YEAR] -> if (SharedPref.get(
                        "user_language",
                        AppUtils.DEFAULT_LANGUAGE
                    ) == "en"
                ) SimpleDateFormat(dateTimeFormatString, AppUtils.locale).format(smsTime.time)
                    .toString() else SimpleDateFormat(
                    weekFormatString,
                    AppUtils.locale
                ).format(smsTime.time).toString()
                else -> {
                    if (SharedPref.get(
                            "user_language",
                            AppUtils.DEFAULT_LANGUAGE
                        ) == "en"
                    ) {
                        SimpleDateFormat(
                            dateTimeFormatString,
                            AppUtils.locale
                        ).format(smsTime.time)
                            .toString()

                    } else {
                        SimpleDateFormat(
                            weekFormatString,
                            AppUtils.locale
                        ).format(smsTime.time)
                            .toString()
                    }
                }
            }
        }

        // Compares the whole calendar day, not only the day of the month
        private fun isSameDay(first: Calendar, second: Calendar): Boolean =
            first[Calendar.YEAR] == second[Calendar.YEAR] &&
                    first[Calendar.DAY_OF_YEAR] == second[Calendar.DAY_OF_YEAR]

        /**
         * Parses orderDate as "yyyy-MM-dd HH:mm:ss" and labels it with the numeric fallback
         * pattern. If parsing fails, the stack trace is printed and an empty string is returned.
         */
        fun getHistoryOrderLabel(mContext: Context, orderDate: String): String {
            var sendDate = ""
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            try {
                val date = inputFormat.parse(orderDate)
                println(date)
                sendDate = getFormattedDate(mContext, date.time, "dd-MM-yyyy")
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return sendDate
        }

        /**
         * Builds one DaysModel for each of days consecutive days, starting today when isSameDay is
         * true and tomorrow otherwise; days of zero or less gives an empty list. Example: days = 3
         * and isSameDay = false gives offsets 1, 2 and 3, so the first label is the tomorrow
         * string and, for English users, the other two use "E, MMM dd". Only the display label is
         * localised; the weekday name and numeric date are always in English.
         */
        fun getDateWithFormatted(
            mContext: Context, days: Int,
            isSameDay: Boolean
        ): ArrayList<DaysModel> {
            var startDays = 0
            startDays = if (!isSameDay) {
                1
            } else {
                0
            }
            val mList =
                ArrayList<DaysModel>()
            for (i in 0 until days) {
                val cal = Calendar.getInstance()
                // Each pass takes a fresh Calendar at the current instant and shifts it by the
                // running offset, so the offset, not the loop index, decides the day.
                cal.add(Calendar.DATE, startDays)
                startDays++
                val overridePattern = "E, MMM dd"

                val orderDateTime = getFormattedDate(
                    mContext, cal.timeInMillis,
                    overridePattern
                )
                val dayInString = getStringFromDateWithFormat(cal.time, "EEEE")
                val dateInNumericFormat = getStringFromDateWithFormat(cal.time, "dd-MM-yyyy")
                mList.add(DaysModel(orderDateTime, dayInString, dateInNumericFormat))
            }
            return mList
        }

        private fun getStringFromDateWithFormat(date: Date, format: String): String {
            val formatter = SimpleDateFormat(format, Locale.ENGLISH)
            return formatter.format(date)
        }

        /**
         * Reorders "dd-MM-yyyy" into "yyyy-MM-dd". A blank value returns an empty string, and a
         * value in any other form makes parse throw ParseException to the caller.
         */
        fun getSendableDateInAPI(stTime: String): String {
            return if (checkStringValue(stTime)) {
                val outFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val inputDate = inputFormat.parse(stTime)
                outFormat.format(inputDate)
            } else {
                ""
            }
        }

        /**
         * Converts 12-hour text to 24-hour time with seconds; for example "02:30 PM" becomes
         * "14:30:00". Blank input returns an empty string.
         */
        fun getSendableTimeInAPI(stTime: String): String {
            return if (checkStringValue(stTime)) {
                val outFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                val inputFormat = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
                val inputDate = inputFormat.parse(stTime)
                outFormat.format(inputDate)
            } else {
                ""
            }
        }

        /**
         * Parses a server timestamp in English and reprints it in AppUtils.locale as day, short
         * month, year and 12-hour time with an AM/PM marker.
         */
        fun getWalletDate(stTime: String?): String {
            return if (checkStringValue(stTime)) {
                val outFormat =
                    SimpleDateFormat("dd MMM yyyy, hh:mm aa", AppUtils.locale)
                val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val date = inFormat.parse(stTime)
                outFormat.format(date)
            } else {
                ""
            }
        }

        /**
         * Keeps only the time of a "yyyy-MM-dd HH:mm:ss" value, so an input ending in "14:05:09"
         * returns "14:05:09".
         */
        fun getOnlyTimeFromDateAndTime(stTime: String?): String {
            return if (checkStringValue(stTime)) {
                val outFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                val inFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val date = inFormat.parse(stTime)
                outFormat.format(date)
            } else {
                ""
            }
        }
    }

}
