/*
 * Pairs the fixed Record with each incoming member, cast to Group2.
 */
package cydador.members

import app.membership2.Group2
import forms.Record
import ix.h_2

class PairMapper<T, R>(
  private val persona: Record
) : h_2<T, R> {
  override fun apply(member: T): R {
    return (persona to (member as Group2
      )) as R
  }

}
