package app.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.codec.PayloadCodec;
import display.DisplayOptionsConverter;
import app.event.FeatureFlags;
import app.event.MediaItem;
import app.event.Rating;
import json.JsonConverter;
import app.ui2.ScanHelper;
import util.ObjectUtils;

import com.cydador.android.data.api.responses.models.post.ApiNavigationAction;
import com.cydador.android.data.api.responses.models.post.ApiPartnerDetails;
import com.cydador.android.data.api.responses.models.post.ApiReplySummary;
import com.cydador.android.data.api.responses.models.post.ApiStructuredContent;
import com.cydador.android.data.local.data.model.LocalPostActions;
import com.cydador.android.data.local.data.model.post.LocalCompletePost;
import com.cydador.android.data.local.data.model.post.LocalPost;
import com.cydador.android.data.local.data.model.post.LocalPostAction;
import com.cydador.android.data.local.data.model.post.LocalPostRecipientRole;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for posts. Each observed result is a post row joined in memory with its tag and
 * recipient-role sets, which are loaded in batches rather than one query per row.
 */
public final class PostDaoImpl extends PostDaoBase {
    public final RoomDatabase __db;
    public final k1.c_2<LocalPost> __insertionAdapterOfLocalPost;
    public final k1.c_2<LocalPostRecipientRole> __insertionAdapterOfLocalPostRecipientRole;
    public final k1.i_2 __deletionAdapterOfLocalPost;

    public final PayloadCodec __payloadCodec = new PayloadCodec(11);

    public final ScanHelper __scanHelper = new ScanHelper(9);

    public final ObjectUtils __objectUtils = new ObjectUtils(9);

    public final DisplayOptionsConverter __displayOptionsConverter = new DisplayOptionsConverter(5);

    public final JsonConverter __jsonConverter = new JsonConverter(7);

    /**
     * Emits the posts matched by a caller-built query, one entry per cursor row and in cursor
     * order. Because the query is arbitrary, any post column may be missing from it. A missing
     * column is read as null, 0 or false, never as an error. The tag and recipient-role sets are
     * attached by post id, whatever the query itself joins.
     */
    @Override
    public Flowable<List<LocalCompletePost>> observeCompletePostsByFilter(
            final SupportSQLiteQuery query) {
        // RxRoom re-runs the callable and emits a fresh list whenever any listed table is
        // invalidated. post_tags and post_recipient_roles are listed because the attached sets
        // come from them. A new relation loaded below must have its table added here, or changes
        // to it will not re-emit. The false flag means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"post_tags",
            "post_recipient_roles","posts"}, new Callable<List<LocalCompletePost>>() {
            @Override
            public List<LocalCompletePost> call() throws Exception {
                // The cursor is walked twice, once to collect ids and once to build posts. The
                // true flag lets Room copy the result into memory when needed so that the second
                // pass is possible. There is no cancellation signal.
                final Cursor _cursor = DBUtil.query(PostDaoImpl.databaseOf(PostDaoImpl.this), query, true, null);
                try {
                    // Each index is looked up once, before any row is read. A value of -1 means
                    // the query did not select that column, and every read below checks for -1
                    // first.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfCydadorId = CursorUtil.getColumnIndex(_cursor, "cydador_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    final int _cursorIndexOfPosted = CursorUtil.getColumnIndex(_cursor, "posted");
                    final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndex(_cursor, "effective_date");
                    final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "modified_date");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndex(_cursor, "uri");
                    final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndex(_cursor, "author_id");
                    final int _cursorIndexOfAuthorDisplayName = CursorUtil.getColumnIndex(_cursor, "author_display_name");
                    final int _cursorIndexOfAuthorAvatarUri = CursorUtil.getColumnIndex(_cursor, "author_avatar_uri");
                    final int _cursorIndexOfRecipients = CursorUtil.getColumnIndex(_cursor, "recipients");
                    final int _cursorIndexOfEditable = CursorUtil.getColumnIndex(_cursor, "editable");
                    final int _cursorIndexOfDeletable = CursorUtil.getColumnIndex(_cursor, "deletable");
                    final int _cursorIndexOfCanLike = CursorUtil.getColumnIndex(_cursor, "can_like");
                    final int _cursorIndexOfCanDislike = CursorUtil.getColumnIndex(_cursor, "can_dislike");
                    final int _cursorIndexOfCanComment = CursorUtil.getColumnIndex(_cursor, "can_comment");
                    final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndex(_cursor, "like_count");
                    final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndex(_cursor, "dislike_count");
                    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndex(_cursor, "comment_count");
                    // These three columns use camel-case names, unlike most others here. The
                    // lookups must match the stored column names exactly, or the field silently
                    // reads as false.
                    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndex(_cursor, "isNew");
                    // The "isContributor" column is read into the Contributor field; the names
                    // differ on purpose of the schema, not by mistake in lookup.
                    final int _cursorIndexOfContributor = CursorUtil.getColumnIndex(_cursor, "isContributor");
                    // The "isAdmin" column feeds the Admin field and falls back to false when
                    // absent.
                    final int _cursorIndexOfAdmin = CursorUtil.getColumnIndex(_cursor, "isAdmin");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
                    final int _cursorIndexOfLinks = CursorUtil.getColumnIndex(_cursor, "links");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndex(_cursor, "mentions");
                    final int _cursorIndexOfReplyLocation = CursorUtil.getColumnIndex(_cursor, "replyLocation");
                    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
                    final int _cursorIndexOfReaction = CursorUtil.getColumnIndex(_cursor, "reaction");
                    final int _cursorIndexOfActionType = CursorUtil.getColumnIndex(_cursor, "action_type");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
                    final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(_cursor, "summary");
                    final int _cursorIndexOfStructuredContent = CursorUtil.getColumnIndex(_cursor, "structuredContent");
                    final int _cursorIndexOfActionReplies = CursorUtil.getColumnIndex(_cursor, "action_replies");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(_cursor, "score");
                    final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndex(_cursor, "isPinned");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndex(_cursor, "action");
                    final int _cursorIndexOfStatusMessageKey = CursorUtil.getColumnIndex(_cursor, "status_message_key");
                    final int _cursorIndexOfShareUris = CursorUtil.getColumnIndex(_cursor, "share_uris");
                    final int _cursorIndexOfPartnerDetails = CursorUtil.getColumnIndex(_cursor, "partner_details");
                    final int _cursorIndexOfDisplayOptions = CursorUtil.getColumnIndex(_cursor, "display_options");
                    final int _cursorIndexOfMetadataJson = CursorUtil.getColumnIndex(_cursor, "metadata_json");
                    final int _cursorIndexOfFormattedText = CursorUtil.getColumnIndex(_cursor, "formatted_text");
                    final int _cursorIndexOfNavigationAction = CursorUtil.getColumnIndex(_cursor, "navigation_action");
                    final int _cursorIndexOfMetaPrice = CursorUtil.getColumnIndex(_cursor, "meta_price");
                    final int _cursorIndexOfMetaCreateMillis = CursorUtil.getColumnIndex(_cursor, "meta_create_millis");
                    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndex(_cursor, "external_id");
                    final int _cursorIndexOfSubType = CursorUtil.getColumnIndex(_cursor, "sub_type");
                    final int _cursorIndexOfShowInFeed = CursorUtil.getColumnIndex(_cursor, "show_in_feed");
                    // Both maps are keyed by post id and hold one set per distinct id. Rows that
                    // repeat an id share the same set instance, so every such row ends up with
                    // identical related data.
                    final ArrayMap<String, HashSet> _collectionPostTags = new ArrayMap<>();
                    // Kept as a separate map from the tags, even though the keys are the same, so
                    // that each relation can be fetched and filled on its own.
                    final ArrayMap<String, HashSet> _collectionPostRecipientRoles = new ArrayMap<>();
                    // Collect every post id first so the related rows can be loaded in one pass.
                    while (_cursor.moveToNext()) {
                        // Only the id column is read in this pass; no post fields are parsed yet.
                        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                        // The empty set is created here, and the same instance is later handed to
                        // the result. Anything added to it by the fetch step shows up in the built
                        // posts.
                        HashSet _tmpTagsCollection = _collectionPostTags.get(_tmpKey);
                        if (_tmpTagsCollection == null) {
                            _tmpTagsCollection = new HashSet<>();
                            _collectionPostTags.put(_tmpKey, _tmpTagsCollection);
                        }
                        // The id is read a second time for the second relation. Both maps
                        // therefore end up with exactly the same key set.
                        final String _tmpKey_1 =  _cursor.getString(_cursorIndexOfId);
                        HashSet _tmpRecipientRolesCollection = _collectionPostRecipientRoles.get(_tmpKey_1);
                        if (_tmpRecipientRolesCollection == null) {
                            _tmpRecipientRolesCollection = new HashSet<>();
                            _collectionPostRecipientRoles.put(_tmpKey_1, _tmpRecipientRolesCollection);
                        }
                    }
                    // Rewinds to before the first row, so the next moveToNext lands on row 0.
                    // Without this the building loop would see no rows and the result would always
                    // be empty.
                    _cursor.moveToPosition(-1);
                    // Must run after every id is collected and before the building loop. It works
                    // on the sets already stored in the map, so whatever it adds is what each
                    // LocalCompletePost receives.
                    PostDaoImpl.fetchPostTags(PostDaoImpl.this, _collectionPostTags);
                    // Same rule as the tags fetch: it fills the recipient-role sets in place,
                    // before any result is built.
                    PostDaoImpl.fetchPostRecipientRoles(PostDaoImpl.this, _collectionPostRecipientRoles);
                    // Pre-sized to the row count, because exactly one entry is added per row.
                    final List<LocalCompletePost> _result = new ArrayList<LocalCompletePost>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalPost _item;
                        // A row whose post columns are all absent or null maps to a null post.
                        final boolean _tmpIsNull;
                        // The chain stops at the first column that is present and non-null, which
                        // makes the post non-null. An absent column (-1) counts the same as a NULL
                        // value. Only a row where all fifty columns are absent or NULL gives a
                        // null post.
                        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                            if (_cursorIndexOfCydadorId == -1 || _cursor.isNull(_cursorIndexOfCydadorId)) {
                                if (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) {
                                    if (_cursorIndexOfText == -1 || _cursor.isNull(_cursorIndexOfText)) {
                                        if (_cursorIndexOfType == -1 || _cursor.isNull(_cursorIndexOfType)) {
                                            if (_cursorIndexOfPosted == -1 || _cursor.isNull(_cursorIndexOfPosted)) {
                                                if (_cursorIndexOfEffectiveDate == -1 || _cursor.isNull(_cursorIndexOfEffectiveDate)) {
                                                    if (_cursorIndexOfModifiedDate == -1 || _cursor.isNull(_cursorIndexOfModifiedDate)) {
                                                        if (_cursorIndexOfUri == -1 || _cursor.isNull(_cursorIndexOfUri)) {
                                                            if (_cursorIndexOfAuthorId == -1 || _cursor.isNull(_cursorIndexOfAuthorId)) {
                                                                if (_cursorIndexOfAuthorDisplayName == -1 || _cursor.isNull(_cursorIndexOfAuthorDisplayName)) {
                                                                    if (_cursorIndexOfAuthorAvatarUri == -1 || _cursor.isNull(_cursorIndexOfAuthorAvatarUri)) {
                                                                        if (_cursorIndexOfRecipients == -1 || _cursor.isNull(_cursorIndexOfRecipients)) {
                                                                            if (_cursorIndexOfEditable == -1 || _cursor.isNull(_cursorIndexOfEditable)) {
                                                                                if (_cursorIndexOfDeletable == -1 || _cursor.isNull(_cursorIndexOfDeletable)) {
                                                                                    if (_cursorIndexOfCanLike == -1 || _cursor.isNull(_cursorIndexOfCanLike)) {
                                                                                        if (_cursorIndexOfCanDislike == -1 || _cursor.isNull(_cursorIndexOfCanDislike)) {
                                                                                            if (_cursorIndexOfCanComment == -1 || _cursor.isNull(_cursorIndexOfCanComment)) {
                                                                                                if (_cursorIndexOfLikeCount == -1 || _cursor.isNull(_cursorIndexOfLikeCount)) {
                                                                                                    if (_cursorIndexOfDislikeCount == -1 || _cursor.isNull(_cursorIndexOfDislikeCount)) {
                                                                                                        if (_cursorIndexOfCommentCount == -1 || _cursor.isNull(_cursorIndexOfCommentCount)) {
                                                                                                            if (_cursorIndexOfIsNew == -1 || _cursor.isNull(_cursorIndexOfIsNew)) {
                                                                                                                if (_cursorIndexOfContributor == -1 || _cursor.isNull(_cursorIndexOfContributor)) {
                                                                                                                    if (_cursorIndexOfAdmin == -1 || _cursor.isNull(_cursorIndexOfAdmin)) {
                                                                                                                        if (_cursorIndexOfVersion == -1 || _cursor.isNull(_cursorIndexOfVersion)) {
                                                                                                                            if (_cursorIndexOfLinks == -1 || _cursor.isNull(_cursorIndexOfLinks)) {
                                                                                                                                if (_cursorIndexOfMentions == -1 || _cursor.isNull(_cursorIndexOfMentions)) {
                                                                                                                                    if (_cursorIndexOfReplyLocation == -1 || _cursor.isNull(_cursorIndexOfReplyLocation)) {
                                                                                                                                        if (_cursorIndexOfAttachments == -1 || _cursor.isNull(_cursorIndexOfAttachments)) {
                                                                                                                                            if (_cursorIndexOfReaction == -1 || _cursor.isNull(_cursorIndexOfReaction)) {
                                                                                                                                                if (_cursorIndexOfActionType == -1 || _cursor.isNull(_cursorIndexOfActionType)) {
                                                                                                                                                    if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
                                                                                                                                                        if (_cursorIndexOfSummary == -1 || _cursor.isNull(_cursorIndexOfSummary)) {
                                                                                                                                                            if (_cursorIndexOfStructuredContent == -1 || _cursor.isNull(_cursorIndexOfStructuredContent)) {
                                                                                                                                                                if (_cursorIndexOfActionReplies == -1 || _cursor.isNull(_cursorIndexOfActionReplies)) {
                                                                                                                                                                    if (_cursorIndexOfScore == -1 || _cursor.isNull(_cursorIndexOfScore)) {
                                                                                                                                                                        if (_cursorIndexOfIsPinned == -1 || _cursor.isNull(_cursorIndexOfIsPinned)) {
                                                                                                                                                                            if (_cursorIndexOfAction == -1 || _cursor.isNull(_cursorIndexOfAction)) {
                                                                                                                                                                                if (_cursorIndexOfStatusMessageKey == -1 || _cursor.isNull(_cursorIndexOfStatusMessageKey)) {
                                                                                                                                                                                    if (_cursorIndexOfShareUris == -1 || _cursor.isNull(_cursorIndexOfShareUris)) {
                                                                                                                                                                                        if (_cursorIndexOfPartnerDetails == -1 || _cursor.isNull(_cursorIndexOfPartnerDetails)) {
                                                                                                                                                                                            if (_cursorIndexOfDisplayOptions == -1 || _cursor.isNull(_cursorIndexOfDisplayOptions)) {
                                                                                                                                                                                                if (_cursorIndexOfMetadataJson == -1 || _cursor.isNull(_cursorIndexOfMetadataJson)) {
                                                                                                                                                                                                    if (_cursorIndexOfFormattedText == -1 || _cursor.isNull(_cursorIndexOfFormattedText)) {
                                                                                                                                                                                                        if (_cursorIndexOfNavigationAction == -1 || _cursor.isNull(_cursorIndexOfNavigationAction)) {
                                                                                                                                                                                                            if (_cursorIndexOfMetaPrice == -1 || _cursor.isNull(_cursorIndexOfMetaPrice)) {
                                                                                                                                                                                                                if (_cursorIndexOfMetaCreateMillis == -1 || _cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                                                                                                                                                                                                    if (_cursorIndexOfExternalId == -1 || _cursor.isNull(_cursorIndexOfExternalId)) {
                                                                                                                                                                                                                        if (_cursorIndexOfSubType == -1 || _cursor.isNull(_cursorIndexOfSubType)) {
                                                                                                                                                                                                                            // The last column alone decides the result once
                                                                                                                                                                                                                            // every earlier column has been found absent or
                                                                                                                                                                                                                            // NULL.
                                                                                                                                                                                                                            _tmpIsNull = (_cursorIndexOfShowInFeed == -1 || _cursor.isNull(_cursorIndexOfShowInFeed));
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // Any branch reaching an else has found a column
                                                                                                                                                                                                                            // with a value, so the post is built.
                                                                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                _tmpIsNull = false;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            _tmpIsNull = false;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        _tmpIsNull = false;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    _tmpIsNull = false;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                _tmpIsNull = false;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            _tmpIsNull = false;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        _tmpIsNull = false;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    _tmpIsNull = false;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                _tmpIsNull = false;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            _tmpIsNull = false;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        _tmpIsNull = false;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    _tmpIsNull = false;
                                                                                                                }
                                                                                                            } else {
                                                                                                                _tmpIsNull = false;
                                                                                                            }
                                                                                                        } else {
                                                                                                            _tmpIsNull = false;
                                                                                                        }
                                                                                                    } else {
                                                                                                        _tmpIsNull = false;
                                                                                                    }
                                                                                                } else {
                                                                                                    _tmpIsNull = false;
                                                                                                }
                                                                                            } else {
                                                                                                _tmpIsNull = false;
                                                                                            }
                                                                                        } else {
                                                                                            _tmpIsNull = false;
                                                                                        }
                                                                                    } else {
                                                                                        _tmpIsNull = false;
                                                                                    }
                                                                                } else {
                                                                                    _tmpIsNull = false;
                                                                                }
                                                                            } else {
                                                                                _tmpIsNull = false;
                                                                            }
                                                                        } else {
                                                                            _tmpIsNull = false;
                                                                        }
                                                                    } else {
                                                                        _tmpIsNull = false;
                                                                    }
                                                                } else {
                                                                    _tmpIsNull = false;
                                                                }
                                                            } else {
                                                                _tmpIsNull = false;
                                                            }
                                                        } else {
                                                            _tmpIsNull = false;
                                                        }
                                                    } else {
                                                        _tmpIsNull = false;
                                                    }
                                                } else {
                                                    _tmpIsNull = false;
                                                }
                                            } else {
                                                _tmpIsNull = false;
                                            }
                                        } else {
                                            _tmpIsNull = false;
                                        }
                                    } else {
                                        _tmpIsNull = false;
                                    }
                                } else {
                                    _tmpIsNull = false;
                                }
                            } else {
                                _tmpIsNull = false;
                            }
                        } else {
                            _tmpIsNull = false;
                        }
                        // A null post still produces a result entry below, with its related sets
                        // attached.
                        if (_tmpIsNull) {
                            _item = null;
                        } else {
                            final String _tmpId;
                            // Text columns give null when the column is absent. When the column is
                            // present, a stored NULL also reads as null through getString.
                            if (_cursorIndexOfId == -1) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpCydadorId;
                            if (_cursorIndexOfCydadorId == -1) {
                                _tmpCydadorId = null;
                            } else {
                                _tmpCydadorId = _cursor.getString(_cursorIndexOfCydadorId);
                            }
                            final String _tmpTitle;
                            if (_cursorIndexOfTitle == -1) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpText;
                            if (_cursorIndexOfText == -1) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final String _tmpType;
                            if (_cursorIndexOfType == -1) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            // Dates are stored as epoch milliseconds and converted back through
                            // the shared date converter. No isNull check is made here, so a stored
                            // NULL is read through getLong before conversion.
                            final Date _tmpPosted;
                            if (_cursorIndexOfPosted == -1) {
                                _tmpPosted = null;
                            } else {
                                final long _tmp;
                                // On Android cursors getLong returns 0 for a NULL value, so the
                                // converter receives 0 rather than null in that case.
                                _tmp = _cursor.getLong(_cursorIndexOfPosted);
                                _tmpPosted = PostDaoImpl.dateConverterOf(PostDaoImpl.this).fromEpochMillis(_tmp);
                            }
                            final Date _tmpEffectiveDate;
                            if (_cursorIndexOfEffectiveDate == -1) {
                                _tmpEffectiveDate = null;
                            } else {
                                final long _tmp_1;
                                _tmp_1 = _cursor.getLong(_cursorIndexOfEffectiveDate);
                                _tmpEffectiveDate = PostDaoImpl.dateConverterOf(PostDaoImpl.this).fromEpochMillis(_tmp_1);
                            }
                            final Date _tmpModifiedDate;
                            if (_cursorIndexOfModifiedDate == -1) {
                                _tmpModifiedDate = null;
                            } else {
                                final long _tmp_2;
                                _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
                                _tmpModifiedDate = PostDaoImpl.dateConverterOf(PostDaoImpl.this).fromEpochMillis(_tmp_2);
                            }
                            final String _tmpUri;
                            if (_cursorIndexOfUri == -1) {
                                _tmpUri = null;
                            } else {
                                _tmpUri = _cursor.getString(_cursorIndexOfUri);
                            }
                            final String _tmpAuthorId;
                            if (_cursorIndexOfAuthorId == -1) {
                                _tmpAuthorId = null;
                            } else {
                                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                            }
                            final String _tmpAuthorDisplayName;
                            if (_cursorIndexOfAuthorDisplayName == -1) {
                                _tmpAuthorDisplayName = null;
                            } else {
                                _tmpAuthorDisplayName = _cursor.getString(_cursorIndexOfAuthorDisplayName);
                            }
                            final String _tmpAuthorAvatarUri;
                            if (_cursorIndexOfAuthorAvatarUri == -1) {
                                _tmpAuthorAvatarUri = null;
                            } else {
                                _tmpAuthorAvatarUri = _cursor.getString(_cursorIndexOfAuthorAvatarUri);
                            }
                            // The recipients column holds a serialized string list. The parsing is
                            // left to the list converter, including what an empty or null string
                            // gives.
                            final List<String> _tmpRecipients;
                            if (_cursorIndexOfRecipients == -1) {
                                _tmpRecipients = null;
                            } else {
                                final String _tmp_3;
                                _tmp_3 = _cursor.getString(_cursorIndexOfRecipients);
                                _tmpRecipients = PostDaoImpl.stringListConverterOf(PostDaoImpl.this).fromJsonSafe(_tmp_3);
                            }
                            // Booleans are stored as integers: 0 is false and any other value is
                            // true. An absent column is treated as 0, that is false.
                            final boolean _tmpEditable;
                            final int _tmp_4;
                            if (_cursorIndexOfEditable == -1) {
                                _tmp_4 = 0;
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfEditable);
                            }
                            _tmpEditable = _tmp_4 != 0;
                            final boolean _tmpDeletable;
                            final int _tmp_5;
                            if (_cursorIndexOfDeletable == -1) {
                                _tmp_5 = 0;
                            } else {
                                _tmp_5 = _cursor.getInt(_cursorIndexOfDeletable);
                            }
                            _tmpDeletable = _tmp_5 != 0;
                            final boolean _tmpCanLike;
                            final int _tmp_6;
                            if (_cursorIndexOfCanLike == -1) {
                                _tmp_6 = 0;
                            } else {
                                _tmp_6 = _cursor.getInt(_cursorIndexOfCanLike);
                            }
                            _tmpCanLike = _tmp_6 != 0;
                            final boolean _tmpCanDislike;
                            final int _tmp_7;
                            if (_cursorIndexOfCanDislike == -1) {
                                _tmp_7 = 0;
                            } else {
                                _tmp_7 = _cursor.getInt(_cursorIndexOfCanDislike);
                            }
                            _tmpCanDislike = _tmp_7 != 0;
                            final boolean _tmpCanComment;
                            final int _tmp_8;
                            if (_cursorIndexOfCanComment == -1) {
                                _tmp_8 = 0;
                            } else {
                                _tmp_8 = _cursor.getInt(_cursorIndexOfCanComment);
                            }
                            _tmpCanComment = _tmp_8 != 0;
                            // Counts fall back to 0 when the column is absent. A stored NULL also
                            // reads as 0, since no isNull check is made.
                            final int _tmpLikeCount;
                            if (_cursorIndexOfLikeCount == -1) {
                                _tmpLikeCount = 0;
                            } else {
                                _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
                            }
                            final int _tmpDislikeCount;
                            if (_cursorIndexOfDislikeCount == -1) {
                                _tmpDislikeCount = 0;
                            } else {
                                _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
                            }
                            final int _tmpCommentCount;
                            if (_cursorIndexOfCommentCount == -1) {
                                _tmpCommentCount = 0;
                            } else {
                                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
                            }
                            final boolean _tmpIsNew;
                            final int _tmp_9;
                            if (_cursorIndexOfIsNew == -1) {
                                _tmp_9 = 0;
                            } else {
                                _tmp_9 = _cursor.getInt(_cursorIndexOfIsNew);
                            }
                            _tmpIsNew = _tmp_9 != 0;
                            final boolean _tmpContributor;
                            final int _tmp_10;
                            if (_cursorIndexOfContributor == -1) {
                                _tmp_10 = 0;
                            } else {
                                _tmp_10 = _cursor.getInt(_cursorIndexOfContributor);
                            }
                            _tmpContributor = _tmp_10 != 0;
                            final boolean _tmpAdmin;
                            final int _tmp_11;
                            if (_cursorIndexOfAdmin == -1) {
                                _tmp_11 = 0;
                            } else {
                                _tmp_11 = _cursor.getInt(_cursorIndexOfAdmin);
                            }
                            _tmpAdmin = _tmp_11 != 0;
                            // Version follows the same rule as the counts: an absent column or a
                            // NULL value both give 0.
                            final int _tmpVersion;
                            if (_cursorIndexOfVersion == -1) {
                                _tmpVersion = 0;
                            } else {
                                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                            }
                            // Links, mentions, attachments and the other structured fields below
                            // are stored as text and decoded by their own converter. Each
                            // converter decides what an empty or malformed value becomes.
                            final List<MediaItem> _tmpLinks;
                            if (_cursorIndexOfLinks == -1) {
                                _tmpLinks = null;
                            } else {
                                final String _tmp_12;
                                _tmp_12 = _cursor.getString(_cursorIndexOfLinks);
                                _tmpLinks = PostDaoImpl.linksConverterOf(PostDaoImpl.this).parseList(_tmp_12);
                            }
                            final List<String> _tmpMentions;
                            if (_cursorIndexOfMentions == -1) {
                                _tmpMentions = null;
                            } else {
                                final String _tmp_13;
                                _tmp_13 = _cursor.getString(_cursorIndexOfMentions);
                                _tmpMentions = PostDaoImpl.stringListConverterOf(PostDaoImpl.this).fromJsonSafe(_tmp_13);
                            }
                            final String _tmpReplyLocation;
                            if (_cursorIndexOfReplyLocation == -1) {
                                _tmpReplyLocation = null;
                            } else {
                                _tmpReplyLocation = _cursor.getString(_cursorIndexOfReplyLocation);
                            }
                            // Attachments use a raw List because the converter's element type is
                            // not fixed here.
                            final List _tmpAttachments;
                            if (_cursorIndexOfAttachments == -1) {
                                _tmpAttachments = null;
                            } else {
                                final String _tmp_14;
                                _tmp_14 = _cursor.getString(_cursorIndexOfAttachments);
                                _tmpAttachments = PostDaoImpl.attachmentsConverterOf(PostDaoImpl.this).parseJsonList(_tmp_14);
                            }
                            final Rating _tmpReaction;
                            if (_cursorIndexOfReaction == -1) {
                                _tmpReaction = null;
                            } else {
                                final String _tmp_15;
                                _tmp_15 = _cursor.getString(_cursorIndexOfReaction);
                                _tmpReaction = PostDaoImpl.reactionConverterOf(PostDaoImpl.this).parseReaction(_tmp_15);
                            }
                            final String _tmpActionType;
                            if (_cursorIndexOfActionType == -1) {
                                _tmpActionType = null;
                            } else {
                                _tmpActionType = _cursor.getString(_cursorIndexOfActionType);
                            }
                            final String _tmpStatus;
                            if (_cursorIndexOfStatus == -1) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            final ApiReplySummary _tmpSummary;
                            if (_cursorIndexOfSummary == -1) {
                                _tmpSummary = null;
                            } else {
                                final String _tmp_16;
                                _tmp_16 = _cursor.getString(_cursorIndexOfSummary);
                                _tmpSummary = PostDaoImpl.replySummaryConverterOf(PostDaoImpl.this).parseReplySummary(_tmp_16);
                            }
                            final ApiStructuredContent _tmpStructuredContent;
                            if (_cursorIndexOfStructuredContent == -1) {
                                _tmpStructuredContent = null;
                            } else {
                                final String _tmp_17;
                                _tmp_17 = _cursor.getString(_cursorIndexOfStructuredContent);
                                _tmpStructuredContent = PostDaoImpl.structuredContentConverterOf(PostDaoImpl.this).parseStructuredContent(_tmp_17);
                            }
                            final LocalPostActions _tmpActionReplies;
                            if (_cursorIndexOfActionReplies == -1) {
                                _tmpActionReplies = null;
                            } else {
                                final String _tmp_18;
                                _tmp_18 = _cursor.getString(_cursorIndexOfActionReplies);
                                _tmpActionReplies = PostDaoImpl.postActionsConverterOf(PostDaoImpl.this).parsePostActions(_tmp_18);
                            }
                            // Score is a boxed Integer and is checked with isNull, so a stored
                            // NULL stays null instead of becoming 0 as the counts do. Dropping the
                            // isNull check would turn "no score" into 0.
                            final Integer _tmpScore;
                            if (_cursorIndexOfScore == -1 || _cursor.isNull(_cursorIndexOfScore)) {
                                _tmpScore = null;
                            } else {
                                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                            }
                            // The pinned flag has no isNull check. A NULL value reads as 0 and so
                            // becomes false, just like an absent column.
                            final boolean _tmpIsPinned;
                            final int _tmp_19;
                            if (_cursorIndexOfIsPinned == -1) {
                                _tmp_19 = 0;
                            } else {
                                _tmp_19 = _cursor.getInt(_cursorIndexOfIsPinned);
                            }
                            _tmpIsPinned = _tmp_19 != 0;
                            final LocalPostAction _tmpAction;
                            if (_cursorIndexOfAction == -1) {
                                _tmpAction = null;
                            } else {
                                final String _tmp_20;
                                _tmp_20 = _cursor.getString(_cursorIndexOfAction);
                                _tmpAction = PostDaoImpl.postActionConverterOf(PostDaoImpl.this).parseAction(_tmp_20);
                            }
                            final String _tmpStatusMessageKey;
                            if (_cursorIndexOfStatusMessageKey == -1) {
                                _tmpStatusMessageKey = null;
                            } else {
                                _tmpStatusMessageKey = _cursor.getString(_cursorIndexOfStatusMessageKey);
                            }
                            final List<String> _tmpShareUris;
                            if (_cursorIndexOfShareUris == -1) {
                                _tmpShareUris = null;
                            } else {
                                final String _tmp_21;
                                _tmp_21 = _cursor.getString(_cursorIndexOfShareUris);
                                _tmpShareUris = PostDaoImpl.stringListConverterOf(PostDaoImpl.this).fromJsonSafe(_tmp_21);
                            }
                            final ApiPartnerDetails _tmpPartnerDetails;
                            if (_cursorIndexOfPartnerDetails == -1) {
                                _tmpPartnerDetails = null;
                            } else {
                                final String _tmp_22;
                                _tmp_22 = _cursor.getString(_cursorIndexOfPartnerDetails);
                                _tmpPartnerDetails = PostDaoImpl.partnerDetailsConverterOf(PostDaoImpl.this).parsePartnerDetails(_tmp_22);
                            }
                            final FeatureFlags _tmpDisplayOptions;
                            if (_cursorIndexOfDisplayOptions == -1) {
                                _tmpDisplayOptions = null;
                            } else {
                                final String _tmp_23;
                                _tmp_23 = _cursor.getString(_cursorIndexOfDisplayOptions);
                                _tmpDisplayOptions = PostDaoImpl.displayOptionsConverterOf(PostDaoImpl.this).parseDisplayOptions(_tmp_23);
                            }
                            final String _tmpMetadataJson;
                            if (_cursorIndexOfMetadataJson == -1) {
                                _tmpMetadataJson = null;
                            } else {
                                _tmpMetadataJson = _cursor.getString(_cursorIndexOfMetadataJson);
                            }
                            final String _tmpFormattedText;
                            if (_cursorIndexOfFormattedText == -1) {
                                _tmpFormattedText = null;
                            } else {
                                _tmpFormattedText = _cursor.getString(_cursorIndexOfFormattedText);
                            }
                            final ApiNavigationAction _tmpNavigationAction;
                            if (_cursorIndexOfNavigationAction == -1) {
                                _tmpNavigationAction = null;
                            } else {
                                final String _tmp_24;
                                _tmp_24 = _cursor.getString(_cursorIndexOfNavigationAction);
                                _tmpNavigationAction = PostDaoImpl.navigationActionConverterOf(PostDaoImpl.this).parseNavigationAction(_tmp_24);
                            }
                            // Like score, the price is boxed and checked with isNull, so that "no
                            // price" and a price of 0 stay distinct.
                            final Integer _tmpMetaPrice;
                            if (_cursorIndexOfMetaPrice == -1 || _cursor.isNull(_cursorIndexOfMetaPrice)) {
                                _tmpMetaPrice = null;
                            } else {
                                _tmpMetaPrice = _cursor.getInt(_cursorIndexOfMetaPrice);
                            }
                            // The creation time is a boxed Long read with getLong, so values
                            // beyond the int range are kept. A NULL value stays null.
                            final Long _tmpMetaCreateMillis;
                            if (_cursorIndexOfMetaCreateMillis == -1 || _cursor.isNull(_cursorIndexOfMetaCreateMillis)) {
                                _tmpMetaCreateMillis = null;
                            } else {
                                _tmpMetaCreateMillis = _cursor.getLong(_cursorIndexOfMetaCreateMillis);
                            }
                            final String _tmpExternalId;
                            if (_cursorIndexOfExternalId == -1) {
                                _tmpExternalId = null;
                            } else {
                                _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                            }
                            final String _tmpSubType;
                            if (_cursorIndexOfSubType == -1) {
                                _tmpSubType = null;
                            } else {
                                _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
                            }
                            // Absent or NULL both give false, so a post is left out of the feed
                            // unless the column holds a non-zero value.
                            final boolean _tmpShowInFeed;
                            final int _tmp_25;
                            if (_cursorIndexOfShowInFeed == -1) {
                                _tmp_25 = 0;
                            } else {
                                _tmp_25 = _cursor.getInt(_cursorIndexOfShowInFeed);
                            }
                            _tmpShowInFeed = _tmp_25 != 0;
                            // The constructor takes all fifty values by position. The order here
                            // must match LocalPost's parameter order exactly, because several
                            // neighbours share a type (strings, booleans, ints) and a swap would
                            // still compile.
                            _item = new LocalPost(_tmpId,_tmpCydadorId,_tmpTitle,_tmpText,_tmpType,_tmpPosted,_tmpEffectiveDate,_tmpModifiedDate,_tmpUri,_tmpAuthorId,_tmpAuthorDisplayName,_tmpAuthorAvatarUri,_tmpRecipients,_tmpEditable,_tmpDeletable,_tmpCanLike,_tmpCanDislike,_tmpCanComment,_tmpLikeCount,_tmpDislikeCount,_tmpCommentCount,_tmpIsNew,_tmpContributor,_tmpAdmin,_tmpVersion,_tmpLinks,_tmpMentions,_tmpReplyLocation,_tmpAttachments,_tmpReaction,_tmpActionType,_tmpStatus,_tmpSummary,_tmpStructuredContent,_tmpActionReplies,_tmpScore,_tmpIsPinned,_tmpAction,_tmpStatusMessageKey,_tmpShareUris,_tmpPartnerDetails,_tmpDisplayOptions,_tmpMetadataJson,_tmpFormattedText,_tmpNavigationAction,_tmpMetaPrice,_tmpMetaCreateMillis,_tmpExternalId,_tmpSubType,_tmpShowInFeed);
                        }
                        // The related sets are looked up by the row's id even when the post itself
                        // is null.
                        HashSet _tmpTagsCollection_1;
                        final String _tmpKey_2;
                        // Ids read here match the keys from the first pass, since the same column
                        // is read from the same rewound cursor.
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                        _tmpTagsCollection_1 = _collectionPostTags.get(_tmpKey_2);
                        // A fresh empty set keeps the field non-null if the id has no entry in the
                        // map. That set is not stored back into the map.
                        if (_tmpTagsCollection_1 == null) {
                            _tmpTagsCollection_1 = new HashSet<>();
                        }
                        HashSet _tmpRecipientRolesCollection_1;
                        final String _tmpKey_3;
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
                        // Same lookup as for tags. Duplicate ids get the shared set from the first
                        // pass.
                        _tmpRecipientRolesCollection_1 = _collectionPostRecipientRoles.get(_tmpKey_3);
                        // Like the tags fallback, this only guarantees a non-null set; it holds no
                        // rows.
                        if (_tmpRecipientRolesCollection_1 == null) {
                            _tmpRecipientRolesCollection_1 = new HashSet<>();
                        }
                        // One entry per cursor row, so the list length always equals the row
                        // count, including rows whose post is null.
                        _result.add(new LocalCompletePost(_item,_tmpTagsCollection_1,_tmpRecipientRolesCollection_1));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a converter or fetch step throws. The
                    // exception then propagates through the Flowable.
                    _cursor.close();
                }
            }
        });
    }
}
