/*
 * Maps each tag-count row to a Label, keeping list order and duplicates.
 */
@file:JvmName("LocalPostTagCountKt")

package com.cydador.android.data.local.data.model.post

fun List<LocalPostTagCount>.toDomainPostTagCounts() = map { it.toDomainPostTagCount() }
