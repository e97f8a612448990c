/*
 * Function reference wrapper that calls formatMemberNames on the bound formatter, casting its two
 * untyped arguments to a String label and a list of names.
 */
package app.chat

import kotlin.jvm.internal.FunctionReferenceImpl
import messaging.MemberListFormatter

internal class MessageBuilderRef(receiver: MemberListFormatter) : FunctionReferenceImpl(
    2,
    receiver,
    MemberListFormatter::class.java,
    "formatMemberNames",
    "formatMemberNames(Ljava/lang/String;Ljava/util/List;)Ljava/lang/String;",
    0
), Function2<Any?, Any?, Any?> {
    override fun invoke(label: Any?, names: Any?): Any? {
        // Arguments of other types fail here with ClassCastException.
        return (receiver as MemberListFormatter).formatMemberNames(label as String, names as List<String>)
    }
}
