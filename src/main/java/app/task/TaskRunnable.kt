package app.task

import app.downloads.files.TransferParcelable
import rv.Task2
import rv.TaskInfo
import app.data.store.Item

/** Интерфейс выполняемой задачи */
interface TaskRunnable : Runnable {
    /** Управление паузой задачи */
    fun setPaused(paused: Boolean)

    /** Проверка паузы у задачи */
    fun isPaused(): Boolean

    /** Управление остановкой задачи */
    fun setStopped(stopped: Boolean)

    /** Получение задачи */
    fun getTask(): Task2

    /** Установка слушателя событий задачи */
    fun setListener(listener: TaskListener)

    /** Слушатель событий задачи */
    interface TaskListener {
        /** Уведомление об ошибке задачи */
        fun onError(task: Task2, info: TaskInfo, error: Throwable)

        /** Уведомление о прогрессе задачи */
        fun onProgress(task: Task2, done: Long, total: Long)

        // Reports a single changed file together with an index.
        fun onFileUpdated(task: Task2, file: TransferParcelable, index: Int)

        // Batch form of onFileUpdated, with one index for the whole list.
        fun onFilesUpdated(task: Task2, files: List<TransferParcelable>, index: Int)

        fun onStarted(task: Task2)

        fun onCompleted(task: Task2)

        /** Получение хранилища */
        fun getStorage(): Item
    }
}
