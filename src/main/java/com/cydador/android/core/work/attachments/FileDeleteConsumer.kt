/*
 * An Rx consumer that ignores the emitted value and deletes the upload data's file.
 */
package com.cydador.android.core.work.attachments

import com.cydador.android.domain.attachments.FileAttachmentUploadData
import io.reactivex.functions.Consumer

class FileDeleteConsumer<T>(
    val data: FileAttachmentUploadData
) : Consumer<T> {

    override fun accept(t: T) {
        data.file.delete()
    }

}
