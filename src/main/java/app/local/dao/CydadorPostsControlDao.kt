package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.cydador.android.data.local.data.model.LocalCydadorPostsControl
import com.cydador.android.data.local.data.model.post.LastPostRetrievalSuccess
import cx.k_2

/**
 * observedEntities lets Room re-emit the observed result whenever cydador_posts_control changes,
 * since raw SQL is not analysed.
 */
@Dao
interface CydadorPostsControlDao {
    // Retrieves the date of the last successful post retrieval from the database
    @RawQuery(observedEntities = [LocalCydadorPostsControl::class])
    fun getLastPostRetrievalSuccess(query: SupportSQLiteQuery): LastPostRetrievalSuccess?

    @RawQuery(observedEntities = [LocalCydadorPostsControl::class])
    fun observeLastPostRetrievalSuccess(query: SupportSQLiteQuery): k_2<LastPostRetrievalSuccess>

    /**
     * REPLACE overwrites a control row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPostsControl(postsControl: LocalCydadorPostsControl): Long

    /** Inserts a control without an id; for one with an id, stores only its last success date. */
    fun savePostsControl(control: LocalCydadorPostsControl)
}
