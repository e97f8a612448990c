package repository

import api.ConfigApi

/**
 * The photo ID upload's source for AddPhotoIdStateViewModel: the payment account's API (whose
 * deleteConfig uploads the file behind a URI) and the container its running upload is held in.
 */
class PhotoIdRepository(val api: ConfigApi) {

    val disposables = fx.b_2(0)
}
