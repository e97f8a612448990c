/*
 * Base RecyclerView adapter for poll vote rows: it inflates item_vote_option, gathers the child
 * views into an ItemHolderBinding and lets the subclass's createHolder wrap it.
 * OptionViewHolder.bindOption first resets the row. It then either matches the option to an entry
 * of poll.detail, shows the avatar and percentage bar and calls bindResults, or, when there is no
 * detail, hides those views and calls bindNoResults. Subclasses supply the option text, the label
 * mapping and the result colors.
 */
package app.poll.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.tintDrawableRes
import app.category.ColorPalette
import app.model6.GlideHolder
import app.model8.Order
import app.model8.Selection
import app.ui.bindings.ItemHolderBinding
import app.ui2.show
import com.vitastudent.my.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.roundToInt

/**
 * onCreateViewHolder returns the plain RecyclerView.ViewHolder, so subclasses cast to T in
 * onBindViewHolder; poll is only a constructor parameter and is not kept.
 */
abstract class BaseOptionAdapter<T : BaseOptionAdapter.OptionViewHolder<*, *>>(
    poll: Selection.MultiSelection,
    val showPercentage: Boolean,
    val onOptionClick: ((Order) -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var colorScheme = ColorPalette.DEFAULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A missing id throws with its resource name, so a layout change fails when the row is
        // created rather than at bind time.
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_vote_option, parent, false).run {
            // Every child view of the item layout is required
            fun <V : View> requireChild(id: Int): V = findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

            ItemHolderBinding(
                this as LinearLayout,
                requireChild<View>(R.id.background),
                requireChild<View>(R.id.percentage_indicator),
                requireChild<TextView>(R.id.percentage_value),
                requireChild<ImageView>(R.id.selected),
                requireChild<TextView>(R.id.time),
                requireChild<TextView>(R.id.title),
                requireChild<CircleImageView>(R.id.voter_image)
            )
        }

        return createHolder(binding)
    }

    abstract fun createHolder(binding: ItemHolderBinding): T

    /**
     * T is the option type and V the poll type; optionLabel turns an option into the title its
     * summary entry must carry.
     */
    abstract class OptionViewHolder<T, V : Selection.MultiSelection>(
        val binding: ItemHolderBinding,
        val poll: V,
        val showPercentage: Boolean,
        val onVoteClick: ((Order) -> Unit)?,
        val optionLabel: (T) -> String,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The view argument only supplies the context; the animation runs on binding.root.
         */
        fun bounce(view: View) {
            val bounceAnimation = AnimationUtils.loadAnimation(view.context, R.anim.vote_options_bounce)
            binding.root.startAnimation(bounceAnimation)
        }

        /**
         * The title, check mark and click listener are reset first, so a recycled row keeps
         * nothing from its previous option; subclass hooks may show the mark or set a listener
         * again.
         */
        fun bindOption(option: T, palette: ColorPalette) {
            binding.title.text = optionText(option)
            binding.selected.visibility = View.GONE
            // Make sure not to inherit older click listeners by the recycler anymore
            binding.background.setOnClickListener(null)

            // Takes the first entry whose title equals optionLabel(option); a null or empty
            // entries list, or no match, throws, so detail must list every bound option.
            poll.detail?.let { detail ->
                val summary = detail.entries.orEmpty().find { it.title == optionLabel(option) } ?: throw IllegalStateException(
                    "Could not find matching option: $option in poll summary: ${detail.entries}"
                )

                // The avatar shows only for locked polls with percentages; with no labels it is
                // INVISIBLE and keeps its space, otherwise it is GONE.
                if (showPercentage && poll.isLocked) {
                    if (summary.labels.isNullOrEmpty()) {
                        binding.voterImage.visibility = View.INVISIBLE
                        binding.voterImage.setOnClickListener(null)
                    } else {
                        binding.voterImage.show()
                        binding.voterImage.setOnClickListener(ItemClickListener(this, summary))

                        val coli = GlideHolder.with(binding.voterImage.context)
                        val firstLabel = qy.n_2.k0(summary.labels)
                        coli.load(firstLabel?.note)
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .centerCrop()
                            .dontAnimate()
                            .into(binding.voterImage)
                    }
                } else {
                    binding.voterImage.visibility = View.GONE
                }

                // bindResults runs before the percentage views are set, so the tints it gives the
                // indicator remain while the level is set below.
                bindResults(option, summary, palette)

                summary.price.let { percentage ->
                    if (showPercentage) {
                        binding.percentageValue.text = binding.root.context.getString(
                            R.string.core_post_poll_vote_option_percentage_format,
                            percentage.roundToInt(),
                        )
                        binding.percentageValue.show()
                        // Drawable levels run from 0 to 10000, so the percentage is scaled by 100:
                        // 42.6 rounds to 43, which gives level 4300, a bar 43% full.
                        binding.percentageIndicator.background.level = percentage.roundToInt() * 100
                        binding.percentageIndicator.show()
                    } else {
                        binding.percentageValue.visibility = View.GONE
                        // Without percentages the indicator is shown at its full level
                        binding.percentageIndicator.background.level = 10000
                        binding.percentageIndicator.show()
                    }
                }
            } ?: run {
                // The poll has no poll data yet
                binding.voterImage.visibility = View.GONE
                binding.percentageValue.visibility = View.GONE
                binding.percentageIndicator.visibility = View.GONE

                bindNoResults(option, palette)
            }
        }

        abstract fun optionText(option: T): String

        abstract fun bindNoResults(option: T, palette: ColorPalette)

        abstract fun bindResults(option: T, summary: Order, palette: ColorPalette)

        /**
         * Tints the bar and the percentage label with the losing color; the text subclass uses
         * this for options that are not the poll's value.
         */
        fun showLosingColors() {
            binding.percentageIndicator.background
                .tintDrawableRes(binding.root.context, R.color.post_vote_result_lose_percentage)
            binding.percentageValue.background
                .tintDrawableRes(binding.root.context, R.color.post_vote_result_lose_percentage)
        }

        /**
         * Returns a color resource id. When enabled, it takes the palette color at this row's
         * adapter position if the list is long enough: position 2 with five colors gives
         * colors[2], while position 7 goes to the fallback call. When disabled, it returns
         * disabled_grey.
         */
        fun resolveColor(palette: ColorPalette, enabled: Boolean = true): Int {
            return if (enabled) {
                palette.optionalColors().let { colors ->
                    if (colors.size > adapterPosition) colors[adapterPosition] else qy.h_2.q(colors)
                }
            } else {
                R.color.disabled_grey
            }
        }
    }
}
