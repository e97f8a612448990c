/*
 * Draws one menu tile from a Record: card corner radius, background, optional icon, new-content
 * marker and a title styled from the record. bindView gives each optional field a visual fallback.
 * findGradient turns colour names into ColorPalette entries, which are used for both the
 * background and the title colour. createBinding fails with the id of the first missing child
 * view, and unbindView clears only the title text.
 */
package app.menu.ui

import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import com.vitastudent.my.R
import app.calendar.ModelConverters
import databinding.MenuItemBinding
import app.model6.GlideHolder
import app.question.mapping.applyImagePlaceholders
import app.category.ColorPalette
import app.model2.Record
import app.maintenance.model.Alignment
import app.maintenance.model.TextSize
import app.ui2.ViewUtils

/**
         * Adapter item for a menu tile
         */
        class MenuItemListItem(model: Record) : ModelAbstractBindingItem<Record, MenuItemBinding>(model) {
            init {
                // The owner and title hashes are added as Int, so the sum wraps on overflow before
                // toLong; records with equal owner and title hashes share an identifier.
                identifier = (model.owner.hashCode() + model.title.hashCode()).toLong()
            }

            override val type: Int
                get() = R.id.fast_adapter_menu_item

            override fun bindView(binding: MenuItemBinding, payloads: List<Any>) {
                with (binding) {
                    with (root) {
                        // level is taken as dp and converted to pixels for the card's corner
                        // radius.
                        radius = ModelConverters.dpToPxSystem(model.level).toFloat()
                    }
                    with(background) {
                        // subtitle resolves in order: a palette name gives its gradient, otherwise
                        // a parseable colour string such as "#3366CC" gives a solid colour, and an
                        // unparseable string or a null subtitle gives the default gradient.
                        model.subtitle?.let { name -> findGradient(name)?.let {
                            ViewUtils.setGradientBackground(this, it.gradient())
                        } ?: try { setBackgroundColor(Color.parseColor(name)) }
                        catch (e: IllegalArgumentException) { ViewUtils.setGradientBackground(
                            this, ColorPalette.DEFAULT.gradient()) }
                        } ?: ViewUtils.setGradientBackground(this,
                                ColorPalette.DEFAULT.gradient())

                        // A room value is loaded into the background with placeholders; without
                        // one the image is cleared, so a reused view does not keep an earlier
                        // tile's picture.
                        model.room?.let { src ->
                            this.layout(0, 0, 0, 0)
                            GlideHolder.with(this)
                            .load(src).applyImagePlaceholders().into(this)
                        } ?: run {
                            this.setImageURI(null)
                            this.setImageBitmap(null)
                        }
                    }

                    // With a teacher value the icon is loaded and shown, and the title is
                    // constrained below it. Without one the icon is cleared and set GONE, and the
                    // title is pinned to the parent's top. Each bind rewrites the constraints of
                    // the layout.
                    model.teacher?.let { src -> GlideHolder.with(icon).load(src).into(icon)
                        ViewUtils.show(icon)
                        ConstraintSet().apply {
                            clone(layout)
                            connect(title.id, ConstraintSet.TOP,
                                    icon.id, ConstraintSet.BOTTOM)
                            applyTo(layout)
                        }

                    } ?: run { icon.setImageBitmap(null)
                        icon.visibility = View.GONE
                        ConstraintSet().apply {
                            clone(layout)
                            connect(title.id, ConstraintSet.TOP,
                                    ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            applyTo(layout)
                        }
                    }

                    // Visibility again follows whether teacher is set, agreeing with the branch
                    // above.
                    ViewUtils.setVisible(icon, model.teacher!=null)
                    ViewUtils.setVisible(hasNewContent, model.flagged)

                    // The title is shown only for recurring records; otherwise it is GONE.
                    if (model.recurring)
                        with (title) {
                            text = model.title
                            // note gives the title colour: a palette name uses its colour
                            // resource, another string is parsed as a colour, and an unparseable
                            // or null note falls back to white.
                            setTextColor(root.context.let { context ->
                                model.note?.let { colorCode ->
                                    findGradient(colorCode)?.let {
                                     ContextCompat.getColor(context, it.colorRes())
                                    } ?: try { Color.parseColor(colorCode)
                                    } catch (e: IllegalArgumentException) { Color.WHITE }
                                } ?: Color.WHITE })
                            ViewUtils.show(this)

                            // As an expression, the when must cover every Alignment value; all
                            // justified variants map to plain centre.
                            gravity = when (model.kind) {
                                Alignment.TOP_LEFT -> Gravity.TOP or Gravity.START
                                Alignment.TOP,
                                Alignment.TOP_CENTERED -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                                Alignment.TOP_RIGHT -> Gravity.TOP or Gravity.END
                                Alignment.LEFT -> Gravity.CENTER_VERTICAL or Gravity.START
                                Alignment.CENTERED, Alignment.JUSTIFIED,
                                Alignment.TOP_JUSTIFIED,
                                Alignment.BOTTOM_JUSTIFIED -> Gravity.CENTER
                                Alignment.RIGHT -> Gravity.CENTER_VERTICAL or Gravity.END
                                Alignment.BOTTOM_LEFT -> Gravity.BOTTOM or Gravity.START
                                Alignment.BOTTOM,
                                Alignment.BOTTOM_CENTERED -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                Alignment.BOTTOM_RIGHT -> Gravity.BOTTOM or Gravity.END
                            }
                            // status sets an explicit size; autosizing is turned off first, so it
                            // does not override the fixed size.
                            val titleSize = model.status
                            if (titleSize!=null) with(title) {
                                // On API 27 and later the TextView method is used directly; older
                                // versions go through AutoSizeableTextView, and a view lacking it
                                // is left unchanged.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                                    setAutoSizeTextTypeWithDefaults(
                                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                                else if (this is AutoSizeableTextView)
                                    (this as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(
                                            TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                                val size = when (titleSize) {
                                    TextSize.TINY -> 0.6f
                                    TextSize.SMALL -> 0.8f
                                    TextSize.NORMAL -> 1.0f
                                    TextSize.LARGE -> 1.2f
                                    TextSize.HUGE -> 1.4f
                                }
                                // The factor scales a 16sp base: for example, LARGE gives 1.2 × 16
                                // = 19.2sp and TINY gives 9.6sp.
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, size*16f)
                            } else {
                                // Without a status the title autosizes uniformly from 8sp to 16sp
                                // in 1sp steps, so its largest size equals NORMAL.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                                    setAutoSizeTextTypeUniformWithConfiguration(
                                            8, 16,
                                            1, TypedValue.COMPLEX_UNIT_SP)
                                else if (this is AutoSizeableTextView)
                                    (this as AutoSizeableTextView).setAutoSizeTextTypeUniformWithConfiguration(
                                            8, 16,
                                            1, TypedValue.COMPLEX_UNIT_SP)
                            }
                        }
                    else title.visibility = View.GONE
                }
            }

            /**
             * Child views are checked in order and the first absent one is named in the exception;
             * the root must be a CardView.
             */
            override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MenuItemBinding {
                val view = inflater.inflate(R.layout.item_menu_item, parent, false)
                // id reported when a required child view is missing
                var missingId = R.id.center_horizontal_guideline
                val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.center_horizontal_guideline)
                if (guideline != null) {
                    missingId = R.id.cl_imi_container
                    val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_imi_container)
                    if (layout != null) {
                        missingId = R.id.has_new_content
                        val hasNewContent = ViewBindings.findChildViewById<ImageView>(view, R.id.has_new_content)
                        if (hasNewContent != null) {
                            missingId = R.id.iv_imi_background_image
                            val background = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_imi_background_image)
                            if (background != null) {
                                missingId = R.id.iv_imi_icon
                                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_imi_icon)
                                if (icon != null) {
                                    missingId = R.id.tv_imi_title
                                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_imi_title)
                                    if (title != null) {
                                        return MenuItemBinding(view as CardView, guideline, layout,
                                            hasNewContent, background, icon, title)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            /**
             * Images, colours and constraints are all overwritten on the next bind, so only the
             * title text is reset here.
             */
            override fun unbindView(binding: MenuItemBinding) {
                binding.title.text = null
            }

            /**
             * Only these exact lowercase names match; any other string gives null, which callers
             * treat as a cue to parse it as a colour.
             */
            fun findGradient(colorCode: String) = when (colorCode) {
                "red" -> ColorPalette.RED
                "orange" -> ColorPalette.ORANGE
                "yellow" -> ColorPalette.YELLOW
                "amber" -> ColorPalette.AMBER
                "dark_green" -> ColorPalette.DARK_GREEN
                "light_green" -> ColorPalette.LIGHT_GREEN
                "turquoise" -> ColorPalette.TURQUOISE
                "light_blue" -> ColorPalette.LIGHT_BLUE
                "mid_blue" -> ColorPalette.MID_BLUE
                "dark_blue" -> ColorPalette.DARK_BLUE
                "purple" -> ColorPalette.PURPLE
                "light_purple" -> ColorPalette.LIGHT_PURPLE
                "bright_pink" -> ColorPalette.BRIGHT_PINK
                "soft_pink" -> ColorPalette.SOFT_PINK
                "charcoal" -> ColorPalette.CHARCOAL
                "grey" -> ColorPalette.GREY
                else -> null
            }
        }
