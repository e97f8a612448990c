/*
 * Bundles what one post edit needs: the remote APIs, the draft, the optional media and attachment
 * files, and the DAO. CATALOG_API and handler go to DataSource, and the upload steps read them
 * back as source and handler and then cast them.
 */
package app.cydador.upload

import app.api.ImageUploadApi
import app.api.CydadorAvatarApi
import app.api.CydadorCatalogApi
import app.api.CydadorDetailsApi
import app.local.dao.CydadorDao
import app.model14.UserDetails
import explore.sync.DataSource
import forms.Record
import java.io.File

class PostEditSession(
        CATALOG_API: CydadorCatalogApi,
        val localStore: CydadorAvatarApi,
        handler: CydadorDao,
        val draft     : UserDetails,
        val mediaFile: File?,
        val attachmentFile: File?,
        val uploader  : ImageUploadApi,
        val remote    : CydadorDetailsApi

) : DataSource<Record>(CATALOG_API, handler)
