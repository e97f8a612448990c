/*
 * Hosts a QuestionnaireFragment built from a configuration passed as an intent extra, and sends
 * its answers back to the caller. When the fragment requests documents, each question is mapped to
 * a model item and wrapped in a QuestionnaireResult. That result is set with RESULT_OK, and the
 * activity finishes. QuestionnaireResult writes its items behind a count, and CREATOR reads them
 * back in the same order.
 */
package com.cydador.android.core.ui.features.questionnaire

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.item.ParcelableItem
import app.question.mapping.toModelQuestion
import app.questionnaire.question.Question
import app.ui.questionnaire.QuestionnaireFragment
import extensions.setStatusBarColorRes
import app.session.ParcelUtil
import base.FragmentHost
import com.vitastudent.my.R

class QuestionnaireActivity: FragmentHost() {
    data class QuestionnaireResult(val answers: List<ParcelableItem>): Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(p0: Parcel, p1: Int) {
            // createFromParcel reads an Int count before the items, so this layout must put the
            // list size ahead of them.
            val iterator = ParcelUtil.writeSizeAndIterate(answers, p0)
            while (iterator.hasNext()) {
                p0.writeParcelable(iterator.next(), p1)
            }
        }
        override fun equals(other: Any?) = when(other) {
            is QuestionnaireResult -> answers == other.answers
            else -> this === other
        }
        override fun hashCode(): Int = answers.hashCode()
        /**
         * Hides the answers by returning a fixed string instead of their contents.
         */
        override fun toString(): String = "\u2588\u2588"
        companion object {
            @JvmField val CREATOR = object: Parcelable.Creator<QuestionnaireResult> {
                override fun createFromParcel(p0: Parcel): QuestionnaireResult {
                    var count = p0.readInt()
                    val answers = ArrayList<ParcelableItem>(count)
                    // A count of 0 gives an empty list, and a negative count makes the ArrayList
                    // constructor above throw.
                    while (count != 0) {
                        answers.add(p0.readParcelable<ParcelableItem>(QuestionnaireResult::class.java.classLoader) as ParcelableItem)
                        count--
                    }
                    return QuestionnaireResult(answers)
                }

                override fun newArray(p0: Int): Array<QuestionnaireResult?> = arrayOfNulls(p0)
            }
        }
    }

    /**
     * Read on first use in onCreate; a missing extra makes the !! throw there.
     */
    private val configuration by lazy { intent.getParcelableExtra<QuestionnaireFragment.Configuration>("arg.questionnaire.configuration")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        setStatusBarColorRes(configuration.palette.colorRes())
        val transaction = supportFragmentManager.beginTransaction()
        val f = QuestionnaireFragment.newInstance(configuration, object : QuestionnaireFragment.QuestionnaireListener {
            // Finishing the questionnaire sets no result and leaves the activity open; only
            // onDocumentsRequested ends it.
            override fun onQuestionnaireFinished(r: List<Question>) {}

            override fun onDocumentsRequested(r: List<Question>) {
                setResult(RESULT_OK, Intent().putExtra("arg.questionnaire.result", QuestionnaireResult(r.map { it.toModelQuestion() })))
                finish()
            }
        })
        transaction.replace(R.id.fl_afc_container, f, null)
        transaction.commit()
    }
}
