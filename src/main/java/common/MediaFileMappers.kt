package common

import app.event.MediaFile
import com.cydador.android.data.api.responses.models.post.ApiMediaAttachment

/** A padoq's badge as the app shows it (ApiMediaAttachment.toDomain). */
fun ApiMediaAttachment.toMediaFile(): MediaFile = toDomain()
