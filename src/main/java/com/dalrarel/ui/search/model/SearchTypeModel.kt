/*
 * Holds one search-type option with its title, selection flag and type key.
 */
package com.dalrarel.ui.search.model

data class SearchTypeModel(var stTitle: String="",var isSelect: Boolean = false,val searchType : String)
