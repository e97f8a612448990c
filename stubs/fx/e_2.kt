// RxJava 2's RunnableDisposable under its shrunken name: runs the Runnable once when disposed.
package fx

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class e_2(runnable: Runnable) : Disposable by Disposables.fromRunnable(runnable)
