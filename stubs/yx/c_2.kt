// RxJava 2's AtomicThrowable under its shrunken name: collects errors; see yx.e_2.
package yx

import java.util.concurrent.atomic.AtomicReference

class c_2 : AtomicReference<Throwable>()
