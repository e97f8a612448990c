package styling

import com.vitastudent.my.R

/** The attribute sets that the project's own views read from their layouts. */
object Styleables {
    @JvmStatic
    val customInputView: IntArray get() = R.styleable.CustomInputView

    @JvmStatic
    val checkBoxWithTitleAndSubtitle: IntArray get() = R.styleable.CheckBoxWithTitleAndSubtitle
}
