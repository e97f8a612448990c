/*
 * Bridges a keyed unit of background work to a reactive emitter. It reads the current WorkInfo
 * list for a key built from the arguments and asks taskRunner for new work only when none is still
 * active. It then watches the work rows for that name through LiveData. The emitter gets k.a on
 * SUCCEEDED and k.b with WorkFailedException on FAILED or CANCELLED, and the forever-observer is
 * kept in a WorkObservation so the Action passed to h can detach it.
 */
package app.work2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import api.CalendarApi2
import app.membership2.Role
import app.persona.PersonaRepository
import app.ui3.AttachmentUploader
import c2.n_2
import k1.h_2
import k2.o_2
import k2.u_2
import l2.f_2
import l2.l_2

class WorkObserver(
    private val context: Context,
    private val taskRunner: AttachmentUploader,
    val settings: CalendarApi2,
    private val logger: PersonaRepository
) {

    /** A padoq's post sync (of one role's posts where one is given), as the filtered post list starts it. */
    fun sync(cydadorId: String, id: String?, role: Role?, collapse: Boolean): cx.a_2 =
        enqueueAndObserve(cydadorId, id, role, collapse)

    fun enqueueAndObserve(
        type: String,
        id: String?,
        role: Role?,
        collapse: Boolean
    ): cx.a_2 {
        // This is set only inside call(), so it stays null if the body throws before observing,
        // which is why the Action below uses a safe call.
        var observation: WorkObservation? = null

        return nx.b_2(
            cx.d_2 { k ->

                val stateBlocked = WorkInfo.State.BLOCKED
                val stateQueued = WorkInfo.State.ENQUEUED
                val stateRunning = WorkInfo.State.RUNNING

                // This key is the unique work name that the SQL below matches; a null id or role
                // becomes the text null, so type p with id and role null gives p:null:null.
                val key = "$type:$id:${role?.key}"

                val workManager = n_2.c(context)
                val statusTask = l_2(workManager, key)
                workManager.d.a.execute(statusTask)
                // get() waits for the status lookup executed just above, so the decision below
                // uses a snapshot taken before any new work is requested.
                val workTagsQuery: List<WorkInfo> = statusTask.i.get()

                // Observes the unique work and completes or fails the emitter once it finishes
                val call = {
                    val workManagerInstance = n_2.c(context)
                    val workSpecDao = workManagerInstance.c.u() as u_2
                    val query = h_2.d(
                        "SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                        1
                    )
                    if (key == null) {
                        query.bindNull(1)
                    } else {
                        query.bindString(1, key)
                    }
                    val workSpecs = workSpecDao.a.e.b(
                        arrayOf("WorkTag", "WorkProgress", "workspec", "workname"),
                        true,
                        k2.t_2(workSpecDao, query)
                    )
                    val mapper = o_2.t
                    val taskExecutor = workManagerInstance.d
                    val lock = Any()
                    val liveData = MediatorLiveData<List<WorkInfo>>()
                    liveData.addSource(workSpecs, f_2(taskExecutor, lock, mapper, liveData))
                    val observerTracked = object : Observer<List<WorkInfo>> {
                        // Only the last WorkInfo in the list decides; empty lists and BLOCKED,
                        // ENQUEUED or RUNNING states wait for a later change.
                        override fun onChanged(info: List<WorkInfo>) {
                            if (info.isNotEmpty()) {
                                val workInfo = info.last()
                                when (workInfo.state) {
                                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                                        k.b(WorkFailedException())
                                        // observeForever ties the observer to no lifecycle, so it
                                        // is removed here once a terminal state is reported;
                                        // otherwise later changes would signal the emitter again.
                                        liveData.removeObserver(this)
                                    }

                                    WorkInfo.State.SUCCEEDED -> {
                                        k.a()
                                        liveData.removeObserver(this)
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                    observation = WorkObservation(liveData, observerTracked)
                    liveData.observeForever(observerTracked)
                }

                // If no work is queued or running, start new work. If work already exists,
                // assume it will complete unless its latest state shows otherwise.
                val workDone = workTagsQuery.isEmpty()
                        || workTagsQuery.all { it.state !== stateRunning && it.state !== stateQueued && it.state !== stateBlocked }

                // An empty or all-finished history, such as [SUCCEEDED, CANCELLED], counts as
                // done, so new work is requested before the observer is attached.
                if (workDone) {
                    taskRunner.addAttachment(type, id, role, collapse)
                    call()

                } else {
                    // This branch is reached when some entry is active, but only the last entry is
                    // checked: [SUCCEEDED, ENQUEUED] is observed, while [RUNNING, SUCCEEDED]
                    // throws.
                    if (
                        workTagsQuery.last().state == stateRunning
                        || workTagsQuery.last().state == stateQueued
                        || workTagsQuery.last().state == stateBlocked
                    ) {
                        call()
                    } else {
                        throw IllegalStateException(
                            "Handle syncpostsforpadoqexecutor state. id(${workTagsQuery.last().id}) state" +
                                    "${workTagsQuery.lastOrNull()?.state}"
                        )
                    }
                }
            }
        )
            .h(
                kx.a_2.d,
                kx.a_2.d,
                kx.a_2.c,
                kx.a_2.c,
                kx.a_2.c,
                io.reactivex.functions.Action {
                    // Removing an observer that a terminal state already removed has no effect.
                    observation?.let { i ->
                        i.workInfos.removeObserver(i.observer)
                    }
                }
            )
    }

    /**
     * Carries no message or cause; it only marks FAILED or CANCELLED work.
     */
    class WorkFailedException : Throwable()

    data class WorkObservation(
        val workInfos: LiveData<List<WorkInfo>>,
        val observer: Observer<List<WorkInfo>>
    ) {
        override fun toString(): String = "\u2588\u2588"
    }

}
