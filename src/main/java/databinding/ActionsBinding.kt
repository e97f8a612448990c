package databinding

/**
 * A post's action row (the post details screen's event and payment rows): MultiLayoutBinding's
 * LinearLayout forms with four palette buttons (ok 5 and 6), under the name the screen builds them by.
 */
typealias ActionsBinding = app.binding2.MultiLayoutBinding
