/*
 * A filter option's type label with a mutable flag for whether it is selected.
 */
package com.calvitor.rummy.model

data class FilterData(var isSelected: Boolean, val type: String)
