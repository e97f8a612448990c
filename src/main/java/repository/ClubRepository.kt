package repository

import api.CatalogApi
import api.CydadorApi
import app.cards.draft.CardDraft
import app.drawer.mapDetail
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * AppComponent.clubRepository(): the catalog API that GetMembership takes as its second part, and the padoq
 * (club) by id, which the post details screen follows for the padoq's name and palette. Of hands each call on to
 * the component's own catalog API and padoq API.
 */
interface ClubRepository : CatalogApi {
    val clubs: CydadorApi

    class Of(catalog: CatalogApi, override val clubs: CydadorApi) : ClubRepository, CatalogApi by catalog

    /** The padoq, read from the padoq API. */
    fun fetch(clubId: String): Single<CardDraft> = clubs.getCydador(clubId).map { mapDetail(it) }

    /** The padoq as the screen follows it. */
    fun observe(clubId: String): Flowable<CardDraft> = fetch(clubId).toFlowable()
}
