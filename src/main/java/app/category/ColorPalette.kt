package app.category

import android.content.Context
import android.graphics.ColorFilter
import app.color.ColorResolver
import app.graphics.BlendMode
import app.graphics.ColorFilterFactory
import app.mapper.Mappers
import app.ui3.Swatch
import com.vitastudent.my.R

enum class ColorPalette {
    THEME {
        // Two color resource IDs, start then end. intArrayOf builds a fresh array on every call,
        // so a caller that changes the returned array does not affect later calls or other
        // callers.
        override fun gradient() = intArrayOf(
            R.color.theme_palette_gradient_start,
            R.color.theme_palette_gradient_end
        )

        // Seven color resource IDs, the count that every constant returns here. A new array is
        // allocated per call, as with gradient.
        override fun optionalColors() = intArrayOf(
            R.color.palette_theme_optional_1,
            R.color.palette_theme_optional_2,
            R.color.palette_theme_optional_3,
            R.color.palette_theme_optional_4,
            R.color.palette_theme_optional_5,
            R.color.palette_theme_optional_6,
            R.color.palette_theme_optional_7
        )

        // Resource ID of the palette's main color; color, colorFilter and hexValue all resolve
        // this one ID.
        override fun colorRes() = R.color.theme_palette_color
        override fun nameStringRes() = R.string.core_palette_title_theme
        override fun primaryTextHighlightRes() = R.color.palette_red_primary_text_highlight
        // A style resource ID, not a color, returned as a plain Int.
        override fun theme() = R.style.PaletteTheme_Theme
    },
    /**
     * From RED through CHARCOAL, each constant's getters point at resources whose names carry that
     * constant's own color word, and each theme() returns its own PaletteTheme style.
     */
    RED {
        override fun gradient() = intArrayOf(
            R.color.palette_red_gradient_start,
            R.color.palette_red_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_red_optional_1,
            R.color.palette_red_optional_2,
            R.color.palette_red_optional_3,
            R.color.palette_red_optional_4,
            R.color.palette_red_optional_5,
            R.color.palette_red_optional_6,
            R.color.palette_red_optional_7
        )

        override fun colorRes() = R.color.palette_red
        override fun nameStringRes() = R.string.core_palette_title_red
        override fun primaryTextHighlightRes() = R.color.palette_red_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Red
    },
    DARK_RED {
        override fun gradient() = intArrayOf(
            R.color.palette_dark_red_gradient_start,
            R.color.palette_dark_red_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_dark_red_optional_1,
            R.color.palette_dark_red_optional_2,
            R.color.palette_dark_red_optional_3,
            R.color.palette_dark_red_optional_4,
            R.color.palette_dark_red_optional_5,
            R.color.palette_dark_red_optional_6,
            R.color.palette_dark_red_optional_7
        )

        override fun colorRes() = R.color.palette_dark_red
        override fun nameStringRes() = R.string.core_palette_title_dark_red
        override fun primaryTextHighlightRes() = R.color.palette_dark_red_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_DarkRed
    },
    ORANGE {
        override fun gradient() = intArrayOf(
            R.color.palette_orange_gradient_start,
            R.color.palette_orange_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_orange_optional_1,
            R.color.palette_orange_optional_2,
            R.color.palette_orange_optional_3,
            R.color.palette_orange_optional_4,
            R.color.palette_orange_optional_5,
            R.color.palette_orange_optional_6,
            R.color.palette_orange_optional_7
        )

        override fun colorRes() = R.color.palette_orange
        override fun nameStringRes() = R.string.core_palette_title_orange
        override fun primaryTextHighlightRes() = R.color.palette_orange_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Orange
    },
    AMBER {
        override fun gradient() = intArrayOf(
            R.color.palette_amber_gradient_start,
            R.color.palette_amber_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_amber_optional_1,
            R.color.palette_amber_optional_2,
            R.color.palette_amber_optional_3,
            R.color.palette_amber_optional_4,
            R.color.palette_amber_optional_5,
            R.color.palette_amber_optional_6,
            R.color.palette_amber_optional_7
        )

        override fun colorRes() = R.color.palette_amber
        override fun nameStringRes() = R.string.core_palette_title_amber
        override fun primaryTextHighlightRes() = R.color.palette_amber_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Amber
    },
    YELLOW {
        override fun gradient() = intArrayOf(
            R.color.palette_yellow_gradient_start,
            R.color.palette_yellow_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_yellow_optional_1,
            R.color.palette_yellow_optional_2,
            R.color.palette_yellow_optional_3,
            R.color.palette_yellow_optional_4,
            R.color.palette_yellow_optional_5,
            R.color.palette_yellow_optional_6,
            R.color.palette_yellow_optional_7
        )

        override fun colorRes() = R.color.palette_yellow
        override fun nameStringRes() = R.string.core_palette_title_yellow
        override fun primaryTextHighlightRes() = R.color.palette_yellow_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Yellow
    },
    LIGHT_GREEN {
        override fun gradient() = intArrayOf(
            R.color.palette_light_green_gradient_start,
            R.color.palette_light_green_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_light_green_optional_1,
            R.color.palette_light_green_optional_2,
            R.color.palette_light_green_optional_3,
            R.color.palette_light_green_optional_4,
            R.color.palette_light_green_optional_5,
            R.color.palette_light_green_optional_6,
            R.color.palette_light_green_optional_7
        )

        override fun colorRes() = R.color.palette_light_green
        override fun nameStringRes() = R.string.core_palette_title_light_green
        override fun primaryTextHighlightRes() = R.color.palette_light_green_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_LightGreen
    },
    DARK_GREEN {
        override fun gradient() = intArrayOf(
            R.color.palette_dark_green_gradient_start,
            R.color.palette_dark_green_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_dark_green_optional_1,
            R.color.palette_dark_green_optional_2,
            R.color.palette_dark_green_optional_3,
            R.color.palette_dark_green_optional_4,
            R.color.palette_dark_green_optional_5,
            R.color.palette_dark_green_optional_6,
            R.color.palette_dark_green_optional_7
        )

        override fun colorRes() = R.color.palette_dark_green
        override fun nameStringRes() = R.string.core_palette_title_dark_green
        override fun primaryTextHighlightRes() = R.color.palette_dark_green_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_DarkGreen
    },
    TURQUOISE {
        override fun gradient() = intArrayOf(
            R.color.palette_turquoise_gradient_start,
            R.color.palette_turquoise_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_turquoise_optional_1,
            R.color.palette_turquoise_optional_2,
            R.color.palette_turquoise_optional_3,
            R.color.palette_turquoise_optional_4,
            R.color.palette_turquoise_optional_5,
            R.color.palette_turquoise_optional_6,
            R.color.palette_turquoise_optional_7
        )

        override fun colorRes() = R.color.palette_turquoise
        override fun nameStringRes() = R.string.core_palette_title_turquoise
        override fun primaryTextHighlightRes() = R.color.palette_turquoise_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Turquoise
    },
    AQUA {
        override fun gradient() = intArrayOf(
            R.color.palette_aqua_gradient_start,
            R.color.palette_aqua_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_aqua_optional_1,
            R.color.palette_aqua_optional_2,
            R.color.palette_aqua_optional_1,
            R.color.palette_aqua_optional_2,
            R.color.palette_aqua_optional_1,
            R.color.palette_aqua_optional_2,
            R.color.palette_aqua_optional_1
        )

        override fun colorRes() = R.color.palette_aqua
        override fun nameStringRes() = R.string.core_palette_title_aqua
        override fun primaryTextHighlightRes() = R.color.palette_aqua_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Aqua
    },
    LIGHT_BLUE {
        override fun gradient() = intArrayOf(
            R.color.palette_light_blue_gradient_start,
            R.color.palette_light_blue_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_light_blue_optional_1,
            R.color.palette_light_blue_optional_2,
            R.color.palette_light_blue_optional_3,
            R.color.palette_light_blue_optional_4,
            R.color.palette_light_blue_optional_5,
            R.color.palette_light_blue_optional_6,
            R.color.palette_light_blue_optional_7
        )

        override fun colorRes() = R.color.palette_light_blue
        override fun nameStringRes() = R.string.core_palette_title_light_blue
        override fun primaryTextHighlightRes() = R.color.palette_light_blue_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_LightBlue
    },
    MID_BLUE {
        override fun gradient() = intArrayOf(
            R.color.palette_mid_blue_gradient_start,
            R.color.palette_mid_blue_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_mid_blue_optional_1,
            R.color.palette_mid_blue_optional_2,
            R.color.palette_mid_blue_optional_3,
            R.color.palette_mid_blue_optional_4,
            R.color.palette_mid_blue_optional_5,
            R.color.palette_mid_blue_optional_6,
            R.color.palette_mid_blue_optional_7
        )

        override fun colorRes() = R.color.palette_mid_blue
        override fun nameStringRes() = R.string.core_palette_title_mid_blue
        override fun primaryTextHighlightRes() = R.color.palette_mid_blue_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_MidBlue
    },
    DARK_BLUE {
        override fun gradient() = intArrayOf(
            R.color.palette_dark_blue_gradient_start,
            R.color.palette_dark_blue_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_dark_blue_optional_1,
            R.color.palette_dark_blue_optional_2,
            R.color.palette_dark_blue_optional_3,
            R.color.palette_dark_blue_optional_4,
            R.color.palette_dark_blue_optional_5,
            R.color.palette_dark_blue_optional_6,
            R.color.palette_dark_blue_optional_7
        )

        override fun colorRes() = R.color.palette_dark_blue
        override fun nameStringRes() = R.string.core_palette_title_dark_blue
        override fun primaryTextHighlightRes() = R.color.palette_dark_blue_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_DarkBlue
    },
    PURPLE {
        override fun gradient() = intArrayOf(
            R.color.palette_purple_gradient_start,
            R.color.palette_purple_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_purple_optional_1,
            R.color.palette_purple_optional_2,
            R.color.palette_purple_optional_3,
            R.color.palette_purple_optional_4,
            R.color.palette_purple_optional_5,
            R.color.palette_purple_optional_6,
            R.color.palette_purple_optional_7
        )

        override fun colorRes() = R.color.palette_purple
        override fun nameStringRes() = R.string.core_palette_title_purple
        override fun primaryTextHighlightRes() = R.color.palette_purple_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Purple
    },
    LIGHT_PURPLE {
        override fun gradient() = intArrayOf(
            R.color.palette_light_purple_gradient_start,
            R.color.palette_light_purple_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_light_purple_optional_1,
            R.color.palette_light_purple_optional_2,
            R.color.palette_light_purple_optional_3,
            R.color.palette_light_purple_optional_4,
            R.color.palette_light_purple_optional_5,
            R.color.palette_light_purple_optional_6,
            R.color.palette_light_purple_optional_7
        )

        override fun colorRes() = R.color.palette_light_purple
        override fun nameStringRes() = R.string.core_palette_title_light_purple
        override fun primaryTextHighlightRes() = R.color.palette_light_purple_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_LightPurple
    },
    BRIGHT_PINK {
        override fun gradient() = intArrayOf(
            R.color.palette_bright_pink_gradient_start,
            R.color.palette_bright_pink_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_bright_pink_optional_1,
            R.color.palette_bright_pink_optional_2,
            R.color.palette_bright_pink_optional_3,
            R.color.palette_bright_pink_optional_4,
            R.color.palette_bright_pink_optional_5,
            R.color.palette_bright_pink_optional_6,
            R.color.palette_bright_pink_optional_7
        )

        override fun colorRes() = R.color.palette_bright_pink
        override fun nameStringRes() = R.string.core_palette_title_bright_pink
        override fun primaryTextHighlightRes() = R.color.palette_bright_pink_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_BrightPink
    },
    SOFT_PINK {
        override fun gradient() = intArrayOf(
            R.color.palette_soft_pink_gradient_start,
            R.color.palette_soft_pink_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_soft_pink_optional_1,
            R.color.palette_soft_pink_optional_2,
            R.color.palette_soft_pink_optional_3,
            R.color.palette_soft_pink_optional_4,
            R.color.palette_soft_pink_optional_5,
            R.color.palette_soft_pink_optional_6,
            R.color.palette_soft_pink_optional_7
        )

        override fun colorRes() = R.color.palette_soft_pink
        override fun nameStringRes() = R.string.core_palette_title_soft_pink
        override fun primaryTextHighlightRes() = R.color.palette_soft_pink_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_SoftPink
    },
    GREY {
        override fun gradient() = intArrayOf(
            R.color.palette_grey_gradient_start,
            R.color.palette_grey_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_grey_optional_1,
            R.color.palette_grey_optional_2,
            R.color.palette_grey_optional_3,
            R.color.palette_grey_optional_4,
            R.color.palette_grey_optional_5,
            R.color.palette_grey_optional_6,
            R.color.palette_grey_optional_7
        )

        override fun colorRes() = R.color.palette_grey
        override fun nameStringRes() = R.string.core_palette_title_grey
        override fun primaryTextHighlightRes() = R.color.palette_grey_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Grey
    },
    /**
     * The last constant, with ordinal 18; selectablePalettes also ends with it.
     */
    CHARCOAL {
        override fun gradient() = intArrayOf(
            R.color.palette_charcoal_gradient_start,
            R.color.palette_charcoal_gradient_end
        )

        override fun optionalColors() = intArrayOf(
            R.color.palette_charcoal_optional_1,
            R.color.palette_charcoal_optional_2,
            R.color.palette_charcoal_optional_3,
            R.color.palette_charcoal_optional_4,
            R.color.palette_charcoal_optional_5,
            R.color.palette_charcoal_optional_6,
            R.color.palette_charcoal_optional_7
        )

        override fun colorRes() = R.color.palette_charcoal
        override fun nameStringRes() = R.string.core_palette_title_charcoal
        override fun primaryTextHighlightRes() = R.color.palette_charcoal_primary_text_highlight
        override fun theme() = R.style.PaletteTheme_Charcoal
    };

    /**
     * Returns a color resource ID, not a color value. Use color(context) when an actual color int
     * is needed.
     */
    abstract fun colorRes(): Int

    /**
     * Passes colorRes() and the caller's Context to ColorResolver on every call. The enum caches
     * nothing, so repeated calls repeat the lookup.
     */
    fun color(context: Context): Int = ColorResolver.resolve(context, colorRes())
    /**
     * Builds the filter from the resolved main color. mode defaults to SRC_IN, so callers that
     * pass only a Context get that blend mode; pass a different BlendMode to change how the color
     * combines with what it is applied to.
     */
    fun colorFilter(context: Context, mode: BlendMode = BlendMode.SRC_IN): ColorFilter =
        ColorFilterFactory.create(color(context), mode)

    /**
     * Color resource IDs in start, end order; every constant supplies exactly two.
     */
    abstract fun gradient(): IntArray

    /**
     * String resource ID of the palette's display name; callers resolve it to text themselves.
     */
    abstract fun nameStringRes(): Int
    /**
     * Color resource IDs; every constant returns seven. Nothing in this enum reads them by index,
     * so their order matters only to callers.
     */
    abstract fun optionalColors(): IntArray
    /**
     * Color resource ID for highlighted primary text. It is separate from colorRes, so a palette's
     * highlight need not match its main color.
     */
    abstract fun primaryTextHighlightRes(): Int
    /**
     * Style resource ID; this enum only returns it and never applies it.
     */
    abstract fun theme(): Int

    /**
     * Masks the resolved color int with 0xFFFFFF, which drops the top byte, and formats the
     * remaining 24 bits as six upper-case hex digits, zero-padded, after a leading hash. For
     * example, 0xFF0033CC is negative as an Int, but after masking it is 0x0033CC and formats as
     * "#0033CC". Without the mask, %X would print all eight digits of the full value. This method
     * resolves the color again itself rather than calling color().
     */
    fun hexValue(context: Context): String =
        String.format("#%06X", (0xFFFFFF and ColorResolver.resolve(context, colorRes())))

    /**
     * Shared values that need no Context and are built once, when the enum class initializes.
     */
    companion object {
        // @JvmField exposes this to Java as a static field, with no getter. It is the same object
        // as THEME, so identity and equality checks against either one give the same result.
        @JvmField
        val DEFAULT: ColorPalette = THEME

        // Lists all 19 constants exactly once, in declaration order, with THEME appearing through
        // DEFAULT at the front. Mappers.listOfOrEmpty builds the value from these arguments. A new
        // constant is not picked up automatically; it must be added here by hand to be offered for
        // selection. @JvmField makes this a static field for Java callers.
        @JvmField
        val selectablePalettes = Mappers.listOfOrEmpty(
            DEFAULT,
            RED,
            DARK_RED,
            ORANGE,
            AMBER,
            YELLOW,
            LIGHT_GREEN,
            DARK_GREEN,
            TURQUOISE,
            AQUA,
            LIGHT_BLUE,
            MID_BLUE,
            DARK_BLUE,
            PURPLE,
            LIGHT_PURPLE,
            BRIGHT_PINK,
            SOFT_PINK,
            GREY,
            CHARCOAL
        )
    }

    /**
     * Maps each constant to the Swatch with the same name, except THEME, which becomes CUSTOM. RED
     * gives Swatch.RED, for example.
     */
    fun toDomainPalette(): Swatch {
        // This when is used as an expression over the enum, so it must cover every constant and
        // has no else branch. Adding a constant without a branch here fails to compile rather than
        // falling back to some default Swatch.
        return when (this) {
            RED -> Swatch.RED
            DARK_RED -> Swatch.DARK_RED
            ORANGE -> Swatch.ORANGE
            AMBER -> Swatch.AMBER
            YELLOW -> Swatch.YELLOW
            LIGHT_GREEN -> Swatch.LIGHT_GREEN
            DARK_GREEN -> Swatch.DARK_GREEN
            TURQUOISE -> Swatch.TURQUOISE
            AQUA -> Swatch.AQUA
            LIGHT_BLUE -> Swatch.LIGHT_BLUE
            MID_BLUE -> Swatch.MID_BLUE
            DARK_BLUE -> Swatch.DARK_BLUE
            PURPLE -> Swatch.PURPLE
            LIGHT_PURPLE -> Swatch.LIGHT_PURPLE
            BRIGHT_PINK -> Swatch.BRIGHT_PINK
            SOFT_PINK -> Swatch.SOFT_PINK
            GREY -> Swatch.GREY
            CHARCOAL -> Swatch.CHARCOAL
            // The one branch whose Swatch name differs from the constant's name.
            THEME -> Swatch.CUSTOM
        }
    }
}
