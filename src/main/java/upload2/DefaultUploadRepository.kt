/*
 * Upload repository that adds nothing to the shared MediaUploadRepository logic.
 */
package upload2

import app.api.CydadorPostService

class DefaultUploadRepository(api: CydadorPostService) : MediaUploadRepository(api)
