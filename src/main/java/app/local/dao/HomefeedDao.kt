/*
 * Keeps the home feed as local_homefeed rows, each pointing at a post through post_id and a feed
 * type. Each feed is read back as complete posts joined with their payment status, newest first.
 * syncHomefeed is the write path: it adds new feed rows and removes dropped ones for one type
 * inside a single transaction. The four read methods run the same SQL and differ only in the type
 * they return.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cydador.android.data.local.data.model.LocalHomefeedType
import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.LocalHomefeed
import cx.g_2
import cx.v_2

@Dao
abstract class HomefeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHomefeed(items: List<LocalHomefeed>)


    /**
     * The LEFT JOINs keep every feed row. A row whose post is missing still comes back with null
     * post columns, and since SQLite sorts NULL lowest, such rows land at the end of the DESC
     * order. A post with several payment requests appears once per request. `IS :type` acts as
     * plain equality for a non-null type.
     */
    @Query("SELECT posts_local.*, local_payment_request.status_value AS status FROM local_homefeed LEFT JOIN posts_local ON posts_local.id = local_homefeed.post_id LEFT JOIN post_count ON local_homefeed.post_id = post_count.post_id LEFT JOIN local_payment_request ON posts_local.id = local_payment_request.post_id WHERE local_homefeed.type is :type ORDER BY posts_local.created_at DESC")
    abstract fun getHomefeedPosts(
        type: LocalHomefeedType,
    ): v_2<List<LocalCompletePost>>

    @Query("SELECT posts_local.*, local_payment_request.status_value AS status FROM local_homefeed LEFT JOIN posts_local ON posts_local.id = local_homefeed.post_id LEFT JOIN post_count ON local_homefeed.post_id = post_count.post_id LEFT JOIN local_payment_request ON posts_local.id = local_payment_request.post_id WHERE local_homefeed.type is :type ORDER BY posts_local.created_at DESC")
    abstract fun getHomefeedPostsOnce(
        type: LocalHomefeedType,
    ): v_2<List<LocalCompletePost>>

    @Query("SELECT posts_local.*, local_payment_request.status_value AS status FROM local_homefeed LEFT JOIN posts_local ON posts_local.id = local_homefeed.post_id LEFT JOIN post_count ON local_homefeed.post_id = post_count.post_id LEFT JOIN local_payment_request ON posts_local.id = local_payment_request.post_id WHERE local_homefeed.type is :type ORDER BY posts_local.created_at DESC")
    abstract fun observeHomefeedPosts(
        type: LocalHomefeedType,
    ): g_2<List<LocalCompletePost>>


    @Query("SELECT posts_local.*, local_payment_request.status_value AS status FROM local_homefeed LEFT JOIN posts_local ON posts_local.id = local_homefeed.post_id LEFT JOIN post_count ON local_homefeed.post_id = post_count.post_id LEFT JOIN local_payment_request ON posts_local.id = local_payment_request.post_id WHERE local_homefeed.type is :type ORDER BY posts_local.created_at DESC")
    abstract fun observeHomefeedPostsAsync(
        type: LocalHomefeedType,
    ): g_2<List<LocalCompletePost>>

    @Query("DELETE FROM local_homefeed WHERE type is :type AND post_id IN (:ids)")
    abstract fun deleteHomefeedPosts(ids: List<String>, type: LocalHomefeedType,)

    @Transaction
    open fun syncHomefeed(
        type: LocalHomefeedType,
        insertItems: List<LocalHomefeed>,
        deleteItems: List<String>,
    ) {
        // Each empty check skips its call outright, so an empty delete list never reaches the IN
        // clause.
        if (insertItems.isNotEmpty()) {
            insertHomefeed(insertItems)
        }

        // Deletes run after inserts, so an id present in both lists ends up removed. For example,
        // inserting A and B while deleting B leaves only A for that type.
        if (deleteItems.isNotEmpty()) {
            deleteHomefeedPosts(deleteItems, type)
        }
    }
}
