/*
 * Binds a layout whose root is a QuestionView; getRoot and the a() override both return that root.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.android.core.ui.features.questionnaire.QuestionView;

import binding.BindingHolder;

public final class QuestionPairBinding implements BindingHolder, x1.a_2 {

    public final QuestionView root;

    public final QuestionView secondQuestion;

    public QuestionPairBinding(QuestionView root, QuestionView secondQuestion) {
        this.root = root;
        this.secondQuestion = secondQuestion;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @Override
    public View a() {
        return root;
    }

    /** Inflates question_pair, whose root is the question view itself. */
    public static QuestionPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        QuestionView root = (QuestionView) inflater.inflate(com.vitastudent.my.R.layout.question_pair, parent, attachToParent);
        // The inflated root is passed twice, so root and secondQuestion are the same QuestionView;
        // the cast above needs attachToParent false or a QuestionView parent, since inflate
        // returns the parent when attaching.
        return new QuestionPairBinding(root, root);
    }
}
