/*
 * A poll vote view that inflates its layout, binds its child views and lets the owner drive it
 * through callbacks and a colour palette. bindState sets the label and then hands the view to a
 * ScanHelper through one of several dispatch calls, chosen from the state and the two flags. The
 * SettingsView overrides each put the options list and the submit and close buttons into one
 * display mode: results, multi-choice voting, single-choice voting, closed, or already voted.
 * Every user action is reported only through the nullable callback properties.
 */
package com.cydador.android.ui.posts.media.poll.vote

import app.poll.options.ItemAdapter
import app.poll.options.SimpleOptionAdapter
import app.poll.options.TextOptionAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.posts.media.poll.vote.PollVoteViewBinding
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R
import app.pay.view.SettingsView
import app.recycler.SpacingDecoration
import formatting.formatLabel
import app.ui2.ScanHelper
import helpers.setVisible
import helpers.show
import app.model8.Flag
import app.model8.Order
import app.model8.Selection
import app.category.ColorPalette

internal class PostDisplayVoteItemView(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs), SettingsView {
    private val binding: PollVoteViewBinding

    private var singleChoiceAdapter: TextOptionAdapter? = null
    private var multiChoiceAdapter: ItemAdapter? = null
    private var resultsAdapter: SimpleOptionAdapter? = null

    var onVoteSubmitted: ((List<String>) -> Unit)? = null
    var onCloseClicked: (() -> Unit)? = null
    var onShowResultsClicked: (() -> Unit)? = null
    var onVoterAvatarClicked: ((Order) -> Unit)? = null

    /**
     * Setting the palette restyles both buttons and any adapters created so far, then calls
     * notifyDataSetChanged so visible rows redraw with the new colours.
     */
    var palette: ColorPalette = ColorPalette.DEFAULT
        set(value) {
            field = value

            binding.submit.applyPalette(value)
            singleChoiceAdapter?.let {
                it.colorScheme = value
                it.notifyDataSetChanged()
            }
            multiChoiceAdapter?.let {
                it.colorScheme = value
                it.notifyDataSetChanged()
            }
            resultsAdapter?.let {
                it.palette = value
                it.notifyDataSetChanged()
            }
            binding.close.applyPalette(value)
        }

    /**
     * The layout must be inflated into this view before bindViews runs, because bindViews finds
     * the children with findViewById on this view.
     */
    init {
        View.inflate(context, R.layout.layout_post_item_vote, this)
        binding = bindViews()

        with(binding) {
            options.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            options.addItemDecoration(
                SpacingDecoration(
                    bottom = R.dimen.post_vote_options_bottom
                )
            )
        }
    }

    private val stateMachine = ScanHelper(14)

    /**
     * The label is set first in every case. The branch order matters: a poll that is not closed
     * and whose state is not enabled goes to dispatchOutcome whatever the enabled flag is. For
     * example, isClosed=false, state.isEnabled=false and enabled=true takes the first branch. Only
     * when the first two conditions fail are both dispatchItem and dispatchStatus called.
     */
    fun bindState(state: Selection.MultiSelection, enabled: Boolean, isClosed: Boolean, answer: String?) = with(binding) {
        multipleChoiceTitle.visibility = View.GONE
        showCardDetails(state.key, answer)
        if (!isClosed && !state.isEnabled) {
            stateMachine.dispatchOutcome(this@PostDisplayVoteItemView, state, enabled, isClosed)
        } else if (!enabled) {
            stateMachine.dispatchState(this@PostDisplayVoteItemView, state, enabled, isClosed)
        } else {
            stateMachine.dispatchItem(this@PostDisplayVoteItemView, state, enabled, isClosed)
            stateMachine.dispatchStatus(this@PostDisplayVoteItemView, state, isClosed)
        }
    }

    /**
     * Hides the options and turns submit into an enabled "see results" button. The button text
     * depends on whether the poll is a checklist, and clicking it fires onShowResultsClicked
     * instead of a vote.
     */
    override fun setLoading(forChecklist: Boolean) = with(binding) {
        options.visibility = View.GONE
        submit.isEnabled = true
        submit.setText(
            if (!forChecklist) {
                R.string.post_poll_vote_closed_see_results
            } else {
                R.string.post_poll_vote_closed_checklist_see_results
            }
        )
        submit.setOnClickListener { onShowResultsClicked?.invoke() }
        resetButtons()
    }

    /**
     * The close button is shown with a checklist or a plain poll label only when checked is true.
     * Otherwise it is removed from the layout with GONE.
     */
    override fun setButtonsEnabled(checked: Boolean, multiple: Boolean) {
        with(binding) {
            if (checked) {
                close.setText(
                    if (multiple) {
                        R.string.post_poll_checklist_action_close
                    } else {
                        R.string.post_poll_action_close
                    }
                )
                close.show()
                close.setOnClickListener { onCloseClicked?.invoke() }
            } else {
                close.visibility = View.GONE
            }
        }
    }

    /**
     * When state is non-null, the key is formatted with it through formatLabel. Otherwise the raw
     * key is shown as it is.
     */
    override fun showCardDetails(key: String, state: String?) = with(binding) {
        if (state != null) {
            label.text = key.formatLabel(context, state)
        } else {
            label.text = key
        }
    }

    /**
     * A MultiList passes its items straight to the results adapter. A MultiChoice turns each tag
     * into a Flag that is true only for the chosen value. For example, tags [a, b] with value b
     * give [Flag(a,false), Flag(b,true)].
     */
    override fun showWallet(group: Selection.MultiSelection) {
        resultsAdapter = when (group) {
            is Selection.MultiSelection.MultiList -> {
                SimpleOptionAdapter(group.items)
            }

            is Selection.MultiSelection.MultiChoice -> {
                SimpleOptionAdapter(group.tags.map { Flag(it, it == group.value) })
            }
        }
        binding.options.adapter = resultsAdapter
        binding.options.show()
    }

    override fun showBankAccount(
        group: Selection.MultiSelection.MultiList, enabled: Boolean, checked: Boolean, visible: Boolean
    ) {
        binding.multipleChoiceTitle.setVisible(visible)
        binding.options.show()

        // Keep a snapshot of the current state to compare
        val original = group.items.map { Flag(it.name, it.enabled) }
        multiChoiceAdapter = ItemAdapter(
            items = group,
            onSelectionChanged = {
                // Enable the submit button only when something is or was selected and the selection changed
                binding.submit.isEnabled = (group.items.any { it.enabled } || original.any { it.enabled })
                        && group.items != original
            },
            enabled = enabled,
            isClosed = checked,
            onAvatarClicked = onVoterAvatarClicked
        ).also { binding.options.adapter = it }

        // Only checked options are sent, and options with a null name are dropped.
        binding.submit.setOnClickListener {
            onVoteSubmitted?.invoke(group.items.filter { it.enabled }.mapNotNull { it.name })
        }
        binding.submit.setVisible(visible)
        binding.submit.setText(R.string.post_poll_vote_action_vote)
        // Submit starts disabled and waits for the first selection change.
        binding.submit.isEnabled = false
    }

    /**
     * The closed poll keeps its submit button visible but disabled, with closed text. The close
     * button is hidden.
     */
    override fun setEditable(forChecklist: Boolean) = with(binding) {
        submit.isEnabled = false
        submit.setText(
            if (!forChecklist) {
                R.string.post_poll_vote_closed
            } else {
                R.string.post_poll_vote_checklist_closed
            }
        )
        resetButtons()
    }

    /**
     * In single-choice mode, each selection is submitted at once as a one-element list. That is
     * why the submit button is removed from the layout here.
     */
    override fun showCard(value: Selection.MultiSelection.MultiChoice, enabled: Boolean, isClosed: Boolean) = with(binding) {
        options.show()

        singleChoiceAdapter = TextOptionAdapter(
            group = value,
            onSelectionChanged = { choice ->
                onVoteSubmitted?.invoke(listOf(choice))
            },
            enabled = enabled,
            onAvatarClicked = onVoterAvatarClicked
        ).also { options.adapter = it }

        binding.submit.visibility = View.GONE
    }

    /**
     * The text is chosen from both flags: ready picks the checklist "see results" string in either
     * case. Otherwise forChecklist decides between the plain "already voted" text and the "see
     * results" variant. The button is always enabled and opens the results.
     */
    override fun setVisibility2(forChecklist: Boolean, ready: Boolean) = with(binding) {
        options.visibility = View.GONE
        submit.text = context.getString(
            if (!forChecklist) {
                if (ready) {
                    R.string.post_poll_vote_checklist_already_voted_see_results
                } else {
                    R.string.post_poll_vote_already_voted
                }
            } else if (ready) {
                R.string.post_poll_vote_checklist_already_voted_see_results
            } else {
                R.string.post_poll_vote_already_voted_see_results
            }
        )
        submit.setOnClickListener { onShowResultsClicked?.invoke() }
        submit.isEnabled = true
        submit.show()
    }

    private fun resetButtons() {
        binding.submit.show()
        binding.close.visibility = View.GONE
    }

    /**
     * Children are looked up in a fixed order. id always holds the last id tried, so the exception
     * names the first missing view. For example, if the label is absent, the lookup stops with id
     * equal to R.id.label.
     */
    private fun bindViews(): PollVoteViewBinding {
        // Holds the id of the view being looked up, for the error message
        var id = R.id.close
        val close = findViewById<PaletteSolidGradientButton?>(id)
        if (close != null) {
            id = R.id.label
            val label = findViewById<TextView?>(id)
            if (label != null) {
                id = R.id.multiple_choice_title
                val multipleChoiceTitle = findViewById<TextView?>(id)
                if (multipleChoiceTitle != null) {
                    id = R.id.options
                    val options = findViewById<RecyclerView?>(id)
                    if (options != null) {
                        id = R.id.submit
                        val submit = findViewById<PaletteSolidGradientButton?>(id)
                        if (submit != null) {
                            return PollVoteViewBinding(
                                this,
                                close,
                                label,
                                multipleChoiceTitle,
                                options,
                                submit
                            )
                        }
                    }
                }
            }
        }
        val missingId = id
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(missingId)}")
    }
}
