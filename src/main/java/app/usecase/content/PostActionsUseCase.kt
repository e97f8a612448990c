package app.usecase.content

import app.cydador.repository.CydadorLookup
import app.group.repository.GroupLookup
import app.sync2.ItemStateResolver
import posts.PostActionsConverter

/**
 * The padoq tile menu's name for the resolver of a tile's target padoq: the stored (first) and the
 * server's (second) lookup of the same content service, and the session's token store.
 */
fun PostActionsUseCase(local: CydadorLookup, remote: CydadorLookup, executor: PostActionsConverter): ItemStateResolver =
    ItemStateResolver(GroupLookup(local.service, 0), GroupLookup(remote.service, 1), executor)
