package app.location.model

import kotlinx.parcelize.Parcelize

/** What a prediction shows, as the layout item's kind (ok.Value) maps to it: one case each. */
sealed class PlaceValue : Place() {
    @Parcelize
    data class Details(
        val kind: String?,
        val cydadorName: String?,
        val uri: String?,
        val alias: String?,
        val tag: String?,
        val tagCategory: String?,
        val postType: String?,
        val postId: String?,
        val pathParam: String?,
        val referenceUri: String?,
    ) : PlaceValue()

    sealed class Text : PlaceValue() {
        @Parcelize data class Plain(val value: String?) : Text()
        @Parcelize data class Styled(val style: String?, val content: String?) : Text()
        @Parcelize data class Bold(val style: String?, val content: String?) : Text()
        @Parcelize data class Italic(val style: String?, val content: String?) : Text()
        @Parcelize data class Link(val target: String?, val content: String?) : Text()
    }

    @Parcelize object Idle : PlaceValue()
    @Parcelize object Loading : PlaceValue()
    @Parcelize object Empty : PlaceValue()
    @Parcelize object Pending : PlaceValue()
    @Parcelize data class Named(val name: String?) : PlaceValue()
    @Parcelize object Missing : PlaceValue()
    @Parcelize object Hidden : PlaceValue()
    @Parcelize object Ready : PlaceValue()
    @Parcelize object Closed : PlaceValue()
    @Parcelize object Done : PlaceValue()
    @Parcelize object Unknown : PlaceValue()
    @Parcelize object Open : PlaceValue()
    @Parcelize object Failed : PlaceValue()
    @Parcelize object Stopped : PlaceValue()
    @Parcelize object Cancelled : PlaceValue()
    @Parcelize data class Message2(val text: String?) : PlaceValue()
    @Parcelize data class Caption(val text: String?) : PlaceValue()

    sealed class Collection2 : PlaceValue() {
        @Parcelize data class Single(val value: String?) : Collection2()
        @Parcelize data class Multiple(val values: List<String>?) : Collection2()
    }

    @Parcelize data class Pair2(val left: String?, val right: String?) : PlaceValue()
}
