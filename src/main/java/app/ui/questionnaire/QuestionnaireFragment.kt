/*
 * Runs a branching questionnaire one page at a time in a pager, driven by a mutable QuestionFlow
 * built from the parcelled Configuration. Each page is a QuestionItem whose answer callback,
 * onAnswer, writes the answered question back into the flow, picks the next question and appends a
 * page for it. On a pause it either shows a documents fragment or hands the collected questions to
 * the QuestionnaireListener. goBack undoes one step by removing the last page and rolling the flow
 * back. configuration is read lazily from the arguments set by newInstance, and flow must be built
 * in onCreate before any page is created.
 */
package app.ui.questionnaire

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.b_2
import androidx.fragment.app.FragmentActivity
import app.adapter.BriveVelAdapter
import app.category.ColorPalette
import app.component.AppComponent
import app.documents.CydadorDocumentsFragment
import app.feedback.BaseFragment
import app.item.ParcelableItem
import app.logging.Logger
import app.question.mapping.toDomainQuestion
import app.question.mapping.toDomainQuestions
import app.question.mapping.toModelQuestion
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.QuestionFlow
import ui.binding.BindingAdapter
import app.ui.bindings.PagerLayoutBinding
import app.ui.bindings.QuestionPairBinding
import ui.clicks.setDebouncedClickListener
import app.ui2.show
import app.ui2.visible
import app.util.requireSet
import com.vitastudent.my.R
import kotlinx.android.synthetic.main.fragment_questionnaire.viewPager

class QuestionnaireFragment : BaseFragment() {

    /**
     * Everything the questionnaire needs, passed through the arguments bundle. It is parcelled by
     * hand, so writeToParcel and createFromParcel must keep the same field order.
     */
    data class Configuration(
        val palette: ColorPalette,
        val required: Boolean,
        val questions: List<ParcelableItem>,
        val showFooter: Boolean = false,
        val title: String? = null,
    ) :
    Parcelable {

        override fun describeContents(): Int = 0

        override fun toString(): String = "\u2588\u2588"

        /**
         * Order: palette name, required flag, question count followed by each question, footer
         * flag, then title. Booleans travel as 1 or 0, so a required questionnaire with three
         * questions and a footer writes name, 1, 3, q1, q2, q3, 1, title.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(palette.name)
            dest.writeInt(if (required) 1 else 0)
            dest.writeInt(questions.size)
            questions.forEach { dest.writeParcelable(it, flags) }
            dest.writeInt(if (showFooter) 1 else 0)
            dest.writeString(title)
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
         * machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<Configuration> {
            /**
             * Reads fields back in write order. The palette is restored by enum name, so valueOf
             * throws for an unknown name, and the count read first sizes the question list.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(dest: Parcel) = Configuration(
                ColorPalette.valueOf(dest.readString()!!),
                dest.readInt() != 0,
                List(dest.readInt()) {
                    dest.readParcelable<ParcelableItem>(Configuration::class.java.classLoader)
                } as List<ParcelableItem>,
                dest.readInt() != 0,
                dest.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Configuration>(size)
        }
    }

    /**
     * Receives the outcome: finished when a question is skipped, documents requested when the flow
     * pauses. Both receive domain questions.
     */
    interface QuestionnaireListener {

        fun onQuestionnaireFinished(questions: List<Question>)

        fun onDocumentsRequested(questions: List<Question>)

    }

    /**
     * One pager page for a single question. onAnswer and onSkip are the fragment's callbacks,
     * reached through a QuestionAnswerListener.
     */
    inner class QuestionItem(
        val palette: ColorPalette,
        val question: ParcelableItem,
        val required: Boolean,
        val onAnswer: (ParcelableItem) -> Unit,
        val onSkip: () -> Unit,
    ) : BindingAdapter<QuestionPairBinding>() {

        override fun h(): Int = R.id.fastadapter_question_item

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
            QuestionPairBinding.inflate(inflater, parent, false)

        /**
         * Payloads are ignored; every bind rewires the view with a new QuestionAnswerListener
         * wrapping this item.
         */
        override fun bindWithPayloads(binding: QuestionPairBinding, payloads: List<*>) {
            binding.secondQuestion.bindQuestion(palette, question, required, QuestionAnswerListener(this))
        }

    }

    /**
     * Read once on first use. The key must match the one newInstance writes, and a missing value
     * fails the non-null assertion.
     */
    private val configuration: Configuration by lazy { requireArguments().getParcelable<Configuration>("arg.questionnaire.configuration")!! }
    /**
     * Declared before flow and binding, but it only reads them when invoked, which happens after
     * onCreate and onViewCreated.
     */
    private val onAnswer: (ParcelableItem) -> Unit = {
        val questionFlow = flow
        val question = it.toDomainQuestion()
        // Replaces the current question with the answered one and moves the flow on to the next step
        val step = questionFlow.currentBatch ?: run next@{
            // While a paused batch exists, it is reused as the step and the flow is left
            // untouched. Otherwise the answered question replaces the current one in the full
            // list, which requires current to be in that list.
            questionFlow.questions[questionFlow.questions.indexOf(questionFlow.current)] = question
            // Ordered questions are replaced in the position map. Unordered ones instead replace
            // their slot in a copy of the sequential queue, which is then reassigned as a new
            // Pair.
            question.order?.let { order -> questionFlow.questionsByPosition[order] = question }
            if (question.order == null) {
                val sequential = ArrayList(questionFlow.pendingQueue.second)
                sequential[sequential.indexOf(questionFlow.current)] = question
                questionFlow.pendingQueue = Pair(questionFlow.pendingQueue.first, sequential)
            }
            // The last history entry is the current question, so it is swapped for the answered
            // copy.
            questionFlow.history[questionFlow.history.lastIndex] = question

            // Choice branching: optionIds is parallel to options. With options A, B, C, optionIds
            // 4, -1, 7 and answer B, the next order is -1 and the flow stops. Answer C jumps to
            // position 7 if it exists; otherwise control falls through.
            if (question is ChoiceQuestion) {
                val nextOrders = question.optionIds
                if (nextOrders != null) {
                    val nextOrder = nextOrders[question.options.indexOf(question.answer)]
                    // -1 ends the questionnaire
                    if (nextOrder == -1) {
                        return@next questionFlow.getSnapshot()
                    }
                    val chosen = questionFlow.questionsByPosition[nextOrder]
                    if (chosen != null) {
                        questionFlow.current = chosen
                        questionFlow.history.add(chosen)
                        return@next QuestionFlow.Step.Ask(chosen)
                    }
                }
            }

            // maxLength is read here as the order of a linked follow-up question: -1 means stop,
            // and null means no link.
            val next = question.maxLength
            if (next == null || next != -1) {
                val linked = question.maxLength?.let { order -> questionFlow.questionsByPosition[order] }
                if (linked != null) {
                    questionFlow.current = linked
                    questionFlow.history.add(linked)
                    QuestionFlow.Step.Ask(linked)
                } else {
                    // Unordered questions advance through the sequential queue. With pendingQueue
                    // (0, [q1, q2]), answering q1 gives index 1, which is within lastIndex 1, so
                    // q2 is asked and the pair becomes (1, [q1, q2]).
                    val index = questionFlow.pendingQueue.first + 1
                    if (question.order == null && index <= questionFlow.pendingQueue.second.lastIndex) {
                        val sequential = questionFlow.pendingQueue.second
                        questionFlow.pendingQueue = Pair(index, sequential)
                        val following = sequential[index]
                        questionFlow.current = following
                        questionFlow.history.add(following)
                        QuestionFlow.Step.Ask(following)
                    } else {
                        // Otherwise the flow asks the first position at or above order + 1, or the
                        // lowest position when the question is unordered. With positions 1, 3, 5
                        // and order 3 it asks position 5. When none remains, the snapshot is
                        // stored as currentBatch so later answers reuse it.
                        val following = questionFlow.questionsByPosition.ceilingEntry(question.order?.plus(1) ?: 0)?.value
                        if (following != null) {
                            questionFlow.current = following
                            questionFlow.history.add(following)
                            QuestionFlow.Step.Ask(following)
                        } else {
                            questionFlow.getSnapshot().also { batch -> questionFlow.currentBatch = batch }
                        }
                    }
                }
            } else {
                // A link of -1 ends the flow without storing the snapshot as currentBatch.
                questionFlow.getSnapshot()
            }
        }

        if (step is QuestionFlow.Step.Pause) {
            // With a title, the pager is hidden and the documents fragment is placed in
            // pageContainer under documentsTag so goBack can find it; the pay button then forwards
            // the paused step's questions. Without a title, the questions go to the listener at
            // once.
            if (configuration.title != null) {
                binding!!.pager.visibility = View.GONE
                binding!!.tabsLayout.visible()

                binding!!.payButton.applyPalette(configuration.palette)

                b_2(childFragmentManager).apply {
                    l(
                        binding!!.pageContainer.id, CydadorDocumentsFragment().apply {
                            arguments = bundleOf("arg.padoqdocuments.configuration" to CydadorDocumentsFragment.CydadorDocumentsConfig(
                                configuration.title,
                                false,
                                configuration.showFooter,
                            ))
                        }, documentsTag)
                    f()
                }

                binding!!.payButton.setDebouncedClickListener {
                    listener?.onDocumentsRequested(step.questions)
                }
            } else {
                listener?.onDocumentsRequested(step.questions)
            }
        } else {
            with(step as QuestionFlow.Step.Ask) {
                // Appends a page for the next question and moves the pager one page forward. Pages
                // are added here and removed in goBack.
                adapter.listUpdater.add(createItem(this.question))
                binding!!.pager.currentItem = viewPager.currentItem + 1
            }
        }
    }
    private val adapter = BriveVelAdapter<QuestionItem>()
    private lateinit var flow: QuestionFlow
    private var binding: PagerLayoutBinding? = null
    private var listener: QuestionnaireListener? = null
    private var loading = false

    /**
     * Skipping any page finishes the questionnaire with only the questions whose isValid is true.
     */
    private fun createItem(question: Question) =
        QuestionItem(configuration.palette, question.toModelQuestion(), configuration.required, onAnswer) {
            listener?.onQuestionnaireFinished(flow.questions.filter { it.isValid })
        }

    override fun injectComponent(appComponent: FragmentActivity, component: AppComponent) {
        component.requireSet(AppComponent::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the flow from a mutable copy of the configured questions. It must exist before
        // onViewCreated seeds the first page from flow.current.
        flow = QuestionFlow(ArrayList(configuration.questions.toDomainQuestions()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PagerLayoutBinding.inflate(inflater, container, false)
        Logger.debug("Show questions: ${configuration.questions}")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view, so any binding!! access after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.pager.run {
            // Swiping is off, so the page changes only through onAnswer and goBack.
            isUserInputEnabled = false
            adapter = this@QuestionnaireFragment.adapter

            // Starts with a single page for the flow's current question.
            this@QuestionnaireFragment.adapter.listUpdater.run {
                set(intercept(listOf(createItem(flow.current))), true, null)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_questionnaire

    /**
     * Returns whether the back press was consumed. It returns false on the first page and true
     * while loading without changing anything. Otherwise it closes a visible documents fragment or
     * undoes the last question.
     */
    fun goBack(): Boolean {
        return when {
            binding!!.pager.currentItem == 0 -> false
            loading -> true
            else -> {
                // A visible documents fragment is closed first and the pager restored, leaving the
                // flow's paused batch in place.
                childFragmentManager.findFragmentByTag(documentsTag)?.let {
                    if (it.isVisible) {
                        Logger.debug("Removing documents fragment")

                        binding!!.run {
                            pager.visible()
                            tabsLayout.visibility = View.GONE
                        }

                        b_2(childFragmentManager).apply {
                            k(it)
                            f()
                        }

                        return true
                    }
                }

                Logger.debug("Reverting previous question")
                // Undo mirrors onAnswer: drop the last page, clear any paused batch, step the
                // sequential index back when the page being undone was unordered, then pop history
                // so current becomes the previous question.
                adapter.listUpdater.remove(adapter.items.lastIndex)

                val questionFlow = flow
                if (questionFlow.currentBatch != null) {
                    questionFlow.currentBatch = null
                }
                if (questionFlow.current.order == null) {
                    questionFlow.pendingQueue = Pair(questionFlow.pendingQueue.first - 1, questionFlow.pendingQueue.second)
                }
                questionFlow.history.removeAt(questionFlow.history.lastIndex)
                questionFlow.current = questionFlow.history.last()
                true
            }
        }
    }

    /**
     * While true, goBack consumes back presses without acting; the divider is toggled along with
     * the flag.
     */
    fun setLoading(el: Boolean) {
        binding!!.divider.show(el)
        loading = el
    }

    companion object {

        /**
         * Tag under which the documents fragment is added and later looked up by goBack.
         */
        val documentsTag: String = CydadorDocumentsFragment::class.java.simpleName

        /**
         * The listener is kept in a field, while the configuration goes into the arguments under
         * the key that configuration reads.
         */
        fun newInstance(configuration: Configuration, listener: QuestionnaireListener) = QuestionnaireFragment().apply {
            this.listener = listener
            arguments = bundleOf("arg.questionnaire.configuration" to configuration)
        }
    }
}
