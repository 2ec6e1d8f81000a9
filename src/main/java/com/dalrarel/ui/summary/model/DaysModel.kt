package com.dalrarel.ui.summary.model

data class DaysModel(val dayTitle: String = "", val dayName: String = "", val date: String = "", var select: Boolean = false)
