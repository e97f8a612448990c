/*
 * Room access to posts_local and posts, with their tag and recipient-role rows. Writes are single
 * REPLACE or IGNORE batches or transactional helpers. savePost rewrites one post and its tags,
 * savePosts stores posts and drops given tag rows, and syncPosts applies a full insert, update and
 * delete diff. Reads return LocalCompletePost relation objects, from fixed SQL or from raw queries
 * built by callers, which must select columns that map to LocalCompletePost.
 */
package app.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.cydador.android.data.local.data.model.post.LocalCompletePost
import com.cydador.android.data.local.data.model.post.LocalPost
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole
import com.cydador.android.data.local.data.model.post.LocalPostTag
import com.cydador.android.data.local.data.model.post.toLocalPostTags
import cx.g_2
import cx.k_2
import cx.v_2

@Dao
abstract class PostDao {
    /**
     * REPLACE overwrites a stored post with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPosts(posts: List<LocalPost>)

    /**
     * IGNORE skips posts whose key already exists, so existing rows keep their stored values and
     * only new posts are added.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun upsertPosts(posts: List<LocalPost>)

    /**
     * The posts and their tag rows are written in one transaction.
     */
    @Transaction
    open fun insertPosts(posts: List<LocalPost>, tags: Set<LocalPostTag>) {
        insertPosts(posts)
        insertPostTags(tags)
    }

    @Update
    abstract fun updatePosts(posts: List<LocalPost>)

    @Update
    abstract fun updatePost(post: LocalPost)

    /**
     * Like updatePostStatus, this sets remote = 0 and pending_update = 1 on the row; an unknown
     * postId changes nothing.
     */
    @Query("UPDATE posts_local SET tag = :tag, remote = 0, pending_update = 1 WHERE id = :postId")
    abstract fun updatePostTag(postId: String, tag: String)

    @Query("UPDATE posts_local SET remote = 0, pending_update = 1,status = :status WHERE id = :postId")
    abstract fun updatePostStatus(postId: String, status: String,)

    /**
     * IGNORE keeps a role row that already exists instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun replacePostRecipientRoles(profileRoles: Set<LocalPostRecipientRole>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPostRecipientRoles(roles: Set<LocalPostRecipientRole>)

    @Delete
    abstract fun deletePostRecipientRoles(roles: Set<LocalPostRecipientRole>)

    @Delete
    abstract fun deleteTagsForPosts(
        posts: Set<LocalPostTag>
    )

    @Query("DELETE FROM post_tag WHERE post_id IN (:ids)")
    abstract fun deleteTagsForPostIds(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun replacePostTags(tags: Set<LocalPostTag>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPostTags(tags: Set<LocalPostTag>)

    @Query("DELETE FROM posts_local WHERE id =:id")
    abstract fun deletePostById(id: String)

    @Query("DELETE FROM posts_local WHERE id in (:ids)")
    abstract fun deletePostsByIds(ids: List<String>)

    @Query("DELETE FROM posts_local WHERE id in (:ids)")
    abstract fun deletePostsByIdSet(ids: Set<String>)

    @Query("DELETE FROM posts WHERE cydador_id IN (:cydadorIds)")
    abstract fun deletePostsByCydadorIds(cydadorIds: List<String>)

    /**
     * A null postId makes the condition `id = NULL`, which is never true, so nothing is deleted.
     */
    @Query(
        "DELETE FROM posts_local WHERE author_id = :userId AND id = :postId"
    )
    abstract fun deletePostByPair(
        userId: String,
        postId: String?
    )

    @Transaction
    @Query("SELECT * FROM posts_local WHERE id = :postId")
    abstract fun getPostById(postId: String): g_2<LocalCompletePost>

    @Transaction
    @Query(
        "SELECT * FROM posts_local WHERE posts_local.user_id = :userId ORDER BY created_at DESC"
    )
    abstract fun observePostsForUser(userId: String): g_2<List<LocalCompletePost>>

    /**
     * Raw SQL is not analysed, so observedEntities names what to watch for re-emission. The
     * caller's query must return columns that LocalCompletePost can map.
     */
    @Transaction
    @RawQuery(observedEntities = [LocalCompletePost::class])
    abstract fun observeCompletePostsByFilter(query: SupportSQLiteQuery): g_2<List<LocalCompletePost>>


    @Transaction
    @RawQuery(observedEntities = [LocalCompletePost::class])
    abstract fun observeCompletePostsByQuery(query: SupportSQLiteQuery): g_2<List<LocalCompletePost>>

    @Transaction
    @Query("SELECT * FROM posts_local WHERE posts_local.user_id = :userId ORDER BY created_at DESC")
    abstract fun observeCompletePosts(userId: String): g_2<List<LocalCompletePost>>

    @Transaction
    @Query("SELECT * FROM posts_local WHERE posts_local.user_id = :userId AND posts_local.id NOT IN (:savedPosts) ORDER BY created_at DESC")
    abstract fun observeCompletePostsFiltered(userId: String, savedPosts: String,): g_2<List<LocalCompletePost>>

    /** The group's posts whose text matches the LIKE pattern. */
    @Transaction
    @Query("SELECT * FROM posts WHERE cydador_id = :cydadorId AND text LIKE :pattern")
    abstract fun searchPosts(cydadorId: String, pattern: String): g_2<List<LocalCompletePost>>

    @Transaction
    @RawQuery(observedEntities = [LocalCompletePost::class])
    abstract fun getCompletePostsByQuery(query: SupportSQLiteQuery): v_2<List<LocalCompletePost>>

    @Transaction
    @Query("SELECT * FROM posts_local WHERE posts_local.id IN (:ids)")
    abstract fun getCompletePostsByIds(ids: List<String>): v_2<List<LocalCompletePost>>

    /**
     * An empty savedPosts set makes NOT IN always true, so all of the user's posts are returned.
     */
    @Transaction
    @Query("SELECT * FROM posts_local WHERE posts_local.user_id = :userId AND posts_local.id NOT IN (:savedPosts) ORDER BY created_at DESC")
    abstract fun getCompletePostsFiltered(userId: String, savedPosts: Set<String>): v_2<List<LocalCompletePost>>

    @Transaction
    @Query("SELECT * FROM posts_local WHERE id = :postId")
    abstract fun getCompletePost(postId: String): k_2<LocalCompletePost>

    @Transaction
    @Query("SELECT * FROM posts_local WHERE id = :postId")
    abstract fun observeCompletePost(postId: String): k_2<LocalCompletePost>

    /**
     * A NULL comment_count stays NULL, since NULL + 1 is NULL. No row changes when the post's
     * cydador_id differs from cydadorId.
     */
    @Query("UPDATE posts SET comment_count = comment_count+1 WHERE id = :postId AND cydador_id = :cydadorId")
    abstract fun onCommentAdded(cydadorId: String, postId: String)

    /**
     * The short link is kept as the post's share URIs; an empty link clears them.
     */
    @Query("UPDATE posts SET share_uris = :link WHERE id = :postId")
    abstract fun updateShortLink(postId: String, link: String)

    /**
     * The group's posts, DELETED ones left out, emitted again after each change.
     */
    open fun observeGroupPosts(cydadorId: String): g_2<List<LocalCompletePost>> =
        observeCompletePostsByQuery(
            SimpleSQLiteQuery("SELECT * FROM posts WHERE cydador_id = ? AND type != 'DELETED'", arrayOf(cydadorId))
        )

    /**
     * Deleting and then re-inserting inside one transaction means readers see either the old post
     * or the new one, never neither. The tag strings become LocalPostTag rows for post.id and are
     * written with REPLACE.
     */
    @Transaction
    open fun savePost(post: LocalPost, tags: Set<String>) {
        deletePostById(post.id)

        insertPosts(listOf(post))

        val toSave: Set<LocalPostTag> = tags.toLocalPostTags(post.id)

        replacePostTags(toSave)
    }

    /**
     * Posts are written with REPLACE before the listed tag rows are removed, and both steps commit
     * together.
     */
    @Transaction
    open fun savePosts(posts: List<LocalPost>, tagsToDelete: Set<LocalPostTag>) {
        insertPosts(posts)

        deleteTagsForPosts(tagsToDelete)
    }

    /**
     * Each step runs only for a non-empty input, and all steps commit together. New posts are
     * added with IGNORE, so a post that already exists stays as stored and changes only through
     * updatePosts, which runs next.
     */
    @Transaction
    open fun syncPosts(
        insertPosts: List<LocalPost>,
        updatePosts: List<LocalPost>,
        deletePosts: List<LocalPost>,
        insertPostTags: Set<LocalPostTag>,
        insertPostRecipientTags: Set<LocalPostTag>,
        insertPostRecipientRoles: Set<LocalPostRecipientRole>,
        insertPostRecipientRolesTags: Set<LocalPostRecipientRole>,
    ) {
        if (insertPosts.isNotEmpty()) {
            upsertPosts(insertPosts)
        }

        if (updatePosts.isNotEmpty()) {
            updatePosts(updatePosts)
        }

        if (deletePosts.isNotEmpty()) {
            val ids = deletePosts.map { it.id }

            deletePostsByIds(ids)

            deletePostsByIdSet(ids.toSet())
        }

        // Tag rows use REPLACE, so a tag with an existing key is overwritten.
        if (insertPostTags.isNotEmpty()) {
            replacePostTags(insertPostTags)
        }

        if (insertPostRecipientTags.isNotEmpty()) {
            deleteTagsForPosts(insertPostRecipientTags)
        }

        // Recipient roles use IGNORE, so an existing role row is kept as it is.
        if (insertPostRecipientRoles.isNotEmpty()) {
            replacePostRecipientRoles(insertPostRecipientRoles)
        }

        if (insertPostRecipientRolesTags.isNotEmpty()) {
            deletePostRecipientRoles(insertPostRecipientRolesTags)
        }
    }
}
