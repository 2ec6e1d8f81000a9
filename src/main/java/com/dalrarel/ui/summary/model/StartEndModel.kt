/*
 * Start and end time strings, each defaulting to "" yet nullable.
 */
package com.dalrarel.ui.summary.model

data class StartEndModel(val startTime: String? = "", val endTime: String? = "")
