/*
 * Closed family of four boolean-carrying states (Selected, Visible, Loading and Expanded), each
 * with hand-written value equality. Equality never crosses subclasses: Selected(true) is not equal
 * to Visible(true) because each equals checks its own type, even though both hash to 1. Expanded
 * is the only state whose value must be passed; the other three default to false.
 */
package onboarding

sealed class ToggleState {

    class Selected(val value: Boolean = false): ToggleState() {

        override fun equals(other: Any?): Boolean {

            return when {

                this === other -> true
                // Two distinct Selected instances are equal when their flags match, so
                // Selected(true) equals another Selected(true).
                other is Selected -> value == other.value
                else -> false
            }
        }

        override fun hashCode(): Int {

            // Hashes true to 1 and false to 0, which stays consistent with equals because equal
            // instances carry the same value.
            return if (value) 1 else 0
        }

        override fun toString(): String {

            // Returns a fixed string that leaves out the value, so logged states of the same class
            // look identical.
            return "\u2588\u2588"
        }
    }

    class Visible(val value: Boolean = false): ToggleState() {

        override fun equals(other: Any?): Boolean {

            return when {

                this === other -> true
                // Equal to another Visible only when both hold the same flag.
                other is Visible -> value == other.value
                else -> false
            }
        }

        override fun hashCode(): Int {

            return if (value) 1 else 0
        }

        override fun toString(): String {

            return "\u2588\u2588"
        }
    }

    class Loading(val value: Boolean = false): ToggleState() {

        override fun equals(other: Any?): Boolean {

            return when {

                this === other -> true
                // Equal to another Loading only when both hold the same flag.
                other is Loading -> value == other.value
                else -> false
            }
        }

        override fun hashCode(): Int {

            return if (value) 1 else 0
        }

        override fun toString(): String {

            return "\u2588\u2588"
        }
    }

    /**
     * Same equals, hashCode and toString pattern as the other states; the value has no default.
     */
    class Expanded(val value: Boolean): ToggleState() {

        override fun equals(other: Any?): Boolean {

            return when {

                this === other -> true
                other is Expanded -> value == other.value
                else -> false
            }
        }

        override fun hashCode(): Int {

            return if (value) 1 else 0
        }

        override fun toString(): String {

            return "\u2588\u2588"
        }
    }
}
