package app.lists

import androidx.recyclerview.widget.RecyclerView
import recycler.configure

/** recycler's list setup under the name the payment request's product list calls it by. */
fun RecyclerView.configureRecycler() = configure()
