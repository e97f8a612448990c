package common

import app.model12.Event
import app.payment2.Destination

/** A payment reply's provider reply as its destination ([ApiMappers.toDomainModel]), as an extension. */
fun Event.toDomainModel(): Destination = ApiMappers.toDomainModel(this)
