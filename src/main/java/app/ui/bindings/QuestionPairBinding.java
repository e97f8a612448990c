package app.ui.bindings;

import android.view.View;

import com.cydador.android.core.ui.features.questionnaire.QuestionView;

import binding.BindingHolder;

/**
 * The root is itself a QuestionView, so getRoot returns the first question and secondQuestion
 * holds the other.
 */
public final class QuestionPairBinding implements BindingHolder {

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
}
