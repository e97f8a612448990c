package com.cydador.android.core.ui.features.location

import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Observable

/** The source until the owner reaches the event that ends the state it was bound in. */
fun <T> LifecycleOwner.bindToLifecycle(source: Observable<T>): Observable<T> =
    source.compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle<T>())
