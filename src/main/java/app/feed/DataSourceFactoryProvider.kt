/*
 * Hands out the single data source it was built with; every a() call returns that same instance.
 */
package app.feed

import com.google.android.exoplayer2.upstream.c_2

class DataSourceFactoryProvider(@JvmField val dataSource: c_2) : c_2.a_2 {

  override fun a(): c_2 = dataSource
}
