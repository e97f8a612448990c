/*
 * Wraps a CardDraft so that equality and hash code follow the wrapped draft, and equal drafts make
 * equal wrappers.
 */
package explore.search

import app.cards.draft.CardDraft

class SearchResultWrapper(val result: CardDraft) {
  override fun equals(other: Any?): Boolean {
    return this === other || other is SearchResultWrapper && result == other.result
  }

  override fun hashCode(): Int {
    return result.hashCode()
  }

  override fun toString(): String {
    return "██"
  }
}
