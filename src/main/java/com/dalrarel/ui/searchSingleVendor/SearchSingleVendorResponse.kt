/*
 * Holds only the code and message of a single-vendor search reply.
 */
package com.dalrarel.ui.searchSingleVendor

data class SearchSingleVendorResponse(val code: Int = 0, val msg: String = "")
