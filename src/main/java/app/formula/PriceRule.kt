/*
 * Models a pricing rule as one of two closed variants, so a when over PriceRule needs no else
 * branch. BasicRule carries session entries and a source Event, and offers read-only aliases over
 * them. DetailedRule carries terms, a fallback Value and an enabled flag that is set after
 * construction. Both compare and hash every field, nulls included, so most fields are var and
 * changing one alters the hash of a rule already held in a hashed collection.
 */
package app.formula

import app.model12.Event
import app.model12.SessionInfo
import java.util.Currency

sealed class PriceRule {
   class BasicRule(
      var kind: Complexity?,
      var limit: Int?,
      var currency: Currency?,
      var children: List<ApiInfoDomain>?,
      val entries: List<SessionInfo>?,
      var priority: Int?,
      val source: Event?,
   ) : PriceRule() {
      override fun equals(other: Any?) = this === other ||
         other is BasicRule && kind == other.kind &&
         limit == other.limit && currency == other.currency &&
         children == other.children && entries == other.entries &&
         priority == other.priority && source == other.source

      /**
       * Folds the fields in declaration order with multiplier 31, and a null field adds 0. For
       * example, limit=5 with every other field null gives 5·31^5 = 143,145,755.
       */
      override fun hashCode() =
         ((((((kind?.hashCode() ?: 0) * 31 + (limit?.hashCode() ?: 0)) * 31 +
            (currency?.hashCode() ?: 0)) * 31 +
            (children?.hashCode() ?: 0)) * 31 +
            (entries?.hashCode() ?: 0)) * 31 +
            (priority?.hashCode() ?: 0)) * 31 +
            (source?.hashCode() ?: 0)

      /**
       * Returns the same constant for every rule, so logs never show field values.
       */
      override fun toString() = "\u2588\u2588"

      // A payment reply's parts under the names the previous orders read: its product lines, the
      // payment provider's reply and the amount paid (minor units).
      val sessions: List<SessionInfo>? get() = entries
      val encryptedEvent: Event? get() = source
      /**
       * Falls back to 0 when limit is null, so callers always get an Int.
       */
      val total: Int get() = limit ?: 0
   }

   class DetailedRule(
      var kind: Complexity?,
      var limit: Int?,
      var currency: Currency?,
      var children: List<ApiInfoDomain>? = null,
      var terms: List<Term>? = null,
      var priority: Int? = null,
      var fallback: Value? = null,
   ) : PriceRule() {
      /**
       * This is not a constructor parameter, so it must be assigned after construction, yet it
       * still takes part in equals and hashCode.
       */
      var enabled: Boolean? =
         null

      override fun equals(other: Any?) = this === other ||
         other is DetailedRule && kind == other.kind &&
         limit == other.limit && currency == other.currency &&
         children == other.children && terms == other.terms &&
         priority == other.priority && fallback == other.fallback &&
         enabled == other.enabled

      /**
       * Uses the same folding as BasicRule, with enabled as the last term.
       */
      override fun hashCode() =
         (((((((kind?.hashCode() ?: 0) * 31 + (limit?.hashCode() ?: 0)) * 31 +
            (currency?.hashCode() ?: 0)) * 31 +
            (children?.hashCode() ?: 0)) * 31 +
            (terms?.hashCode() ?: 0)) * 31 +
            (priority?.hashCode() ?: 0)) * 31 +
            (fallback?.hashCode() ?: 0)) * 31 +
            (enabled?.hashCode() ?: 0)

      override fun toString() = "\u2588\u2588"
   }
}
