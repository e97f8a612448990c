package app.rx

import app.persona.PersonaMapper

/** A request's reply as the completion its caller subscribes to (PersonaMapper.map, as BoostRequest calls it). */
object RxConversions {
    fun asCompletable(request: io.reactivex.SingleSource<*>, same: io.reactivex.SingleSource<*>): cx.a_2 = PersonaMapper.map(request, same)
}
