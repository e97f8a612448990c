package app.mapper

import android.content.Context
import common.ApiMappers

/** The list divider of ApiMappers.createDivider, for this context. */
fun Context.createDivider() = ApiMappers.createDivider(this)
