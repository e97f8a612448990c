/*
 * For each tag event, finds the row by its tag's stable id and sets delete mode only for TagAdded.
 * It then passes that position on and shows an error toast for TagDeleted; a null event throws.
 */
package hashtag

import android.widget.Toast
import androidx.lifecycle.Observer
import com.vitastudent.my.R
import app.mapper.Mappers

class ItemUpdateObserver(val fragment: HashtagListFragment) : Observer<PersonaTagsViewModel.TagEvent> {
    override fun onChanged(event: PersonaTagsViewModel.TagEvent?) {
        val pos = fragment.adapter.b(Mappers.stableLongId(event!!.tag.categoryId))
        fragment.adapter.item(pos).inDeleteMode = event is PersonaTagsViewModel.TagEvent.TagAdded
        fragment.wrapperAdapter.z(pos, 1, null)

        if (event is PersonaTagsViewModel.TagEvent.TagDeleted) {
            Toast.makeText(fragment.context, R.string.error_try_again, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
