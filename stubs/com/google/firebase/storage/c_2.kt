// Stand-in for the Firebase Storage task listener manager under its shrunken name: the listeners
// (a), each one's handler (b), and the task (c) whose lock object (a) guards them.
package com.google.firebase.storage

import java.util.concurrent.ConcurrentLinkedQueue

class c_2 {
    @JvmField val a = ConcurrentLinkedQueue<Any>()
    @JvmField val b = HashMap<Any, Any>()
    @JvmField val c = Owner()

    class Owner {
        @JvmField val a = Any()
    }
}
