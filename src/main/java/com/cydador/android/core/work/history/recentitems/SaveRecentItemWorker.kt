/*
 * Reads a recent item's id, max amount and type from the work input and passes them to
 * updateInventory on the injected holder. Completion becomes a success result, and any error is
 * logged and then turned into a failure.
 */
package com.cydador.android.core.work.history.recentitems

import android.content.Context
import androidx.work.WorkerParameters
import com.cydador.android.core.work.BaseWorker
import app.component.AppComponent
import dagger.internal.Preconditions
import holders.ValueHolder
import io.reactivex.Single
import java.util.Objects

class SaveRecentItemWorker(context: Context, workerParams: WorkerParameters) : BaseWorker(context, workerParams) {
    lateinit var recentItems: ValueHolder

    override fun injectComponent(component: AppComponent) {
        Preconditions.checkBuilderRequirement(component, AppComponent::class.java)
        with(component) {
            errorReporter = Objects.requireNonNull(downloader, "Cannot return null from a non-@Nullable component method")
            recentItems = ValueHolder(Objects.requireNonNull(sessionStore, "Cannot return null from a non-@Nullable component method"))
        }
    }

    override fun createUploadWork(): Single<Result> {
        // getString returns null when the key is absent, and that null is passed on unchanged.
        val itemId = inputData.getString("recent_item_id")
        // Missing numbers are read as -1 and passed on as null; the max amount then defaults to 20
        val maxAmount = inputData.keyValueMap["recent_item_max_amount"] as? Int ?: -1
        // The as? cast maps both a missing key and a value stored under another type, such as
        // Long, to -1.
        val inventoryType = inputData.keyValueMap["recent_item_type"] as? Int ?: -1

        // Example: no amount and no type give updateInventory 20 and null, while an amount of 5 is
        // passed as 5.
        return recentItems.value.updateInventory(itemId, maxAmount.takeIf { it != -1 } ?: 20, inventoryType.takeIf { it != -1 })
                .toSingleDefault(Result.success())
                .doOnError(SaveRecentItemErrorLogger)
                .onErrorReturnItem(Result.failure())
    }
}
