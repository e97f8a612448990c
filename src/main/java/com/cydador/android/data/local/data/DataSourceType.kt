/*
 * Names two kinds of data source: LOCAL and SEARCH.
 */
package com.cydador.android.data.local.data

enum class DataSourceType {
	LOCAL,
	SEARCH,
}
