package cydador.members

import forms.Record
import ix.h_2

class FetchPersonasMapper<T, R>(
  private val viewModel: MembersViewModel,
  private val cydadorId: String
) : h_2<T, R> {
  /**
   * The input must be a Record; it is paired by PairMapper with the persona fetched for cydadorId.
   */
  override fun apply(persona: T): R {
    return (viewModel.useCase
      .service
      .getContentById(cydadorId)
      .n(
        PairMapper<Any, Any>((persona as Record))
      )) as R
  }

}
