/*
 * Maps a file extension to a document category, each with a label string, an icon drawable and the
 * extensions it claims. fromExtension scans the constants in declaration order and returns the
 * first one whose list contains the extension, falling back to UNKNOWN. Callers can therefore go
 * from a file name's suffix straight to the label and icon to show.
 */
package app.file

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vitastudent.my.R

enum class DocumentType {
    DOC {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_doc
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_doc
        }

        override fun extensions(): Array<String> {
            return arrayOf("doc", "docx", "docm")
        }
    },
    PAGES {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_pages
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_pages
        }

        override fun extensions(): Array<String> {
            return arrayOf("pages")
        }
    },
    PDF {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_pdf
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_pdf
        }

        override fun extensions(): Array<String> {
            return arrayOf("pdf")
        }
    },
    MP4 {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_mp4
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_mp_4
        }

        override fun extensions(): Array<String> {
            return arrayOf("mp4")
        }
    },
    MOV {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_mov
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_mov
        }

        override fun extensions(): Array<String> {
            return arrayOf("mov")
        }
    },
    ZIP {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_zip
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_zip
        }

        override fun extensions(): Array<String> {
            // RAR archives share the ZIP label and icon.
            return arrayOf("zip", "rar")
        }
    },
    JPG {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_jpg
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_jpg
        }

        override fun extensions(): Array<String> {
            // Every image format listed here, not only JPEG, maps to JPG and its label and icon.
            return arrayOf("jpg", "jpeg", "png", "bmp", "gif", "raw")
        }
    },
    UNKNOWN {
        override fun typeLabelRes(): Int {
            return R.string.core_post_file_type_label_unknown
        }

        override fun iconRes(): Int {
            return R.drawable.ic_file_unknown
        }

        override fun extensions(): Array<String> {
            return arrayOf("")
        }
    };

    @StringRes
    abstract fun typeLabelRes(): Int

    @DrawableRes
    abstract fun iconRes(): Int

    /**
     * Lowercase extensions without the dot, compared exactly by fromExtension.
     */
    abstract fun extensions(): Array<String>

    companion object {
        // Matching is exact and case-sensitive against the lists above: "pdf" gives PDF, but "PDF"
        // or ".pdf" gives UNKNOWN. No extension appears in two lists, so the first match is the
        // only one.
        fun fromExtension(extension: String): DocumentType {
            val valid = DocumentType.values().filterTo(mutableListOf()) { type ->
                extension in type.extensions()
            }

            // firstOrNull is null when nothing matched, for example "txt", and that case yields
            // UNKNOWN.
            return valid.firstOrNull() ?: UNKNOWN
        }
    }
}
