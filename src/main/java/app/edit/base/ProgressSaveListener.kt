package app.edit.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.quiz.Question

internal class ProgressSaveListener(
    private val activity: ProgressEditActivity
) : ix.f_2<Question> {
    /**
     * Each Question received closes the editor with RESULT_OK and carries the progress under
     * EXTRA_CYDADOR_PROGRESS.
     */
    override fun accept(result: Question) {
        val data = Intent().apply {
            putExtra(ProgressEditActivity.EXTRA_CYDADOR_PROGRESS, result)
        }
        activity.setResult(AppCompatActivity.RESULT_OK, data)
        activity.finish()
    }
}
