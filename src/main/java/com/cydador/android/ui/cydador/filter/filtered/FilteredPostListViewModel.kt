/*
 * Drives a screen listing one cydador's posts, narrowed to a hashtag, a filter, a post type or a
 * subcategory. Construction either takes the cydador from the target and calls loadGroup at once,
 * or first fetches the cydador through remoteFetcher. loadGroup observes the user's membership and
 * branches on it. Members and invited users get a live post list plus a background sync through
 * loadMemberPosts, visitors get a one-off preview through loadPreview, and banned or removed users
 * get a failure event. Results reach the UI through the backing LiveData fields, eventsMerged
 * feeds events and post state into one shared combiner, and every subscription is added to
 * disposables.
 */
package com.cydador.android.ui.cydador.filter.filtered

import androidx.lifecycle.r_2 as LiveData
import androidx.lifecycle.r_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.work2.WorkObserver
import com.cydador.android.ui.cydador.filter.PostFilterType
import d1.HashtagViewModel
import app.network.ErrorHandler
import f.Clock
import app.booking2.Booking
import app.question.mapping.toConversation
import reactive.RemoteFetcher
import app.feedback.BaseViewModel
import app.query.QueryService
import app.query.Result
import app.query.attachAvatars
import app.query.mapToResult
import app.cards.draft.CardDraft
import mu.PersonaRepository
import app.posts.actions.PostActions
import ou.a_2 as EventLiveData
import app.membership2.Role
import app.event.ItemType
import app.sync2.ItemStateResolver
import app.model7.Conversation
import app.billing.LookupRequest
import app.mapper.Mappers
import we.AvatarRepository
import app.filter2.AscendingTComparator01
import app.filter2.DescendingIComparator
import app.filter2.DescendingTComparator02
import app.filter2.DescendingTComparator03
import app.filter2.DescendingTComparator04
import app.filter2.DescendingTComparator05
import app.filter2.DescendingTComparator06
import app.filter2.DescendingTComparator07
import app.filter2.DescendingTComparator08
import app.filter2.DescendingTComparator09
import app.filter2.DescendingTComparator10
import app.filter2.DescendingTComparator11
import app.filter2.DescendingUComparator
import app.filter2.ErrorStateAction
import app.filter2.FallbackTComparator
import app.filter2.FilterPairCombiner
import app.filter2.FilterPostsMapper
import app.filter2.FilterRefreshObserver
import app.filter2.FilterSourceProvider
import app.filter2.FilterStateObserver
import app.filter2.FilteredPostsCombiner
import app.filter2.GetCydadorErrorHandler
import app.filter2.LoadingErrorConsumer
import app.filter2.LoadingStateConsumer
import app.filter2.CydadorLoadedHandler
import app.filter2.CydadorStateMapper
import app.filter2.PostDateComparator
import app.filter2.PostsLoadedHandler
import app.filter2.PreviewLoadedHandler
import app.filter2.PreviewResultMapper
import app.filter2.ProgressStateConsumer
import app.filter2.RetrievePostsErrorHandler
import app.filter2.SyncCompleteHandler
import app.filter2.SyncGuestPostsErrorHandler
import app.post2.QueryParams
import app.model14.Event

/**
 * FilteredPostListViewModelFactory below supplies these arguments in the same order; filter
 * decides both the title and which post source is observed.
 */
class FilteredPostListViewModel(
    personaRepository: PersonaRepository,
    errorHandler: ErrorHandler,
    remoteFetcher: RemoteFetcher,
    private val itemStateResolver: ItemStateResolver,
    private val requestBuilder: LookupRequest,
    private val queryService: QueryService,
    private val postActionsFactory: PostActions.Factory,
    private val hashtagViewModel: HashtagViewModel,
    private val titleFormatter: Clock,
    private val postSyncer: WorkObserver,
    private val filter: FilteredPostListActivity.Target,
    private val avatarRepository: AvatarRepository
) : BaseViewModel(personaRepository, errorHandler) {

  /**
   * Set by loadMemberPosts or loadPreview from the target: "#" plus the hashtag, the formatter's
   * filter or type title, or the subcategory name; a type with no title leaves it unchanged.
   */
  val title = MutableLiveData<String?>()

  val groupStateBacking = MutableLiveData<GroupState>()
  val groupStateLive: LiveData<GroupState> = groupStateBacking

  private val postsStateBacking = MutableLiveData<PostsState>()
  val postsStateLive: LiveData<PostsState> = postsStateBacking

  val eventsBacking = MutableLiveData<FilterEvent>()
  /**
   * Both observers share one FilteredPostsCombiner built for this merged object, so events from
   * eventsBacking and states from postsStateBacking go to the same combiner instance.
   */
  val eventsMerged = EventLiveData<FilterEvent>().apply {
    val combiner = FilteredPostsCombiner(this@apply)

    addSource(eventsBacking, FilterRefreshObserver(combiner, this@FilteredPostListViewModel))
    addSource(postsStateBacking, FilterStateObserver(combiner, this@FilteredPostListViewModel))
  }

  val membershipBacking = MutableLiveData<LoadState>()
  val membershipLive: LiveData<LoadState> = membershipBacking

  /** The actions factory, under the name FilterSourceProvider reads it by. */
  val postListFactory: PostActions.Factory get() = postActionsFactory

  val lazyFilter = Mappers.createFlowable(FilterSourceProvider(this))

  /**
   * Taken from belraTia, so the id exists in both init branches, even before the cydador itself is
   * fetched.
   */
  val groupId: String = filter.belraTia.id
  /**
   * Holds the cydador when the target already carried one; in this class only the init Cydador
   * branch assigns it, so otherwise it stays null unless set from outside.
   */
  var group: CardDraft? = null

  /**
   * Runs after the property initializers above, so groupId and the LiveData fields already exist
   * when loadGroup or the fetch uses them.
   */
  init {
    val initialGroup = filter.belraTia
    // A cydador passed in with the target is shown at once and its membership is loaded straight
    // away.
    if (initialGroup is FilteredPostListActivity.BelraTia.Cydador) {
      group = initialGroup.cydador
      groupStateBacking.j(GroupState.LoadedGroupState(initialGroup.cydador))
      loadGroup()
    } else {
      // The cydador is not known yet, so it is fetched first
      val cydadorRequest = remoteFetcher.fetchPage(filter.belraTia.id).w(schedulerProvider.io())
      // CydadorStateMapper maps the fetched page, GetCydadorErrorHandler takes errors together
      // with errorHandler, and CydadorLoadedHandler takes the result; each of them is given this
      // view model.
      val disposable = dy.e_2.f(
          tx.g_2(cydadorRequest, CydadorStateMapper(this)),
          GetCydadorErrorHandler(this, errorHandler),
          CydadorLoadedHandler(this)
      )
      disposables.b(disposable)
    }
  }

  /**
   * Observes the current user's membership of groupId and picks a load path for each state
   * received, so a later change of membership can start another path.
   */
  fun loadGroup() {
    val membershipState = itemStateResolver.observeState(groupId)
    val disposable = dy.e_2.f(
        membershipState.w(schedulerProvider.io()).g {
          postsStateBacking.j(PostsState.LoadingPostsState)
        },
        { error: Throwable ->
          x00.a_2.a.e(error, "Failed to get user's membership state to $groupId")
          logger.handle(error)

          // A failed membership lookup leaves posts in EmptyPostsState, and no event is sent to
          // eventsBacking.
          postsStateBacking.j(PostsState.EmptyPostsState)
        },
        { state: ItemStateResolver.State ->
          if (state is ItemStateResolver.State.Member || state is ItemStateResolver.State.NonMember.Invited) {
            val member = state as? ItemStateResolver.State.Member
            if (member != null) {
              postsStateBacking.j(PostsState.LoadedPostsState(toConversation(member.membership)))
            }
            eventsBacking.j(FilterEvent.RefreshEvent)
            loadMemberPosts()
          } else if (state is ItemStateResolver.State.NonMember.Banned || state is ItemStateResolver.State.NonMember.Removed) {
            eventsBacking.j(FilterEvent.FailedEvent)
          } else if (state is ItemStateResolver.State.NonMember.Visitor) {
            loadPreview()
          }
        }
    )
    disposables.b(disposable)
  }

  /**
   * Chooses a post source by the kind of target, sets the title, subscribes and starts a sync; a
   * target of any other kind gets no title, subscription or sync.
   */
  private fun loadMemberPosts() {
    val target = filter
    if (target is FilteredPostListActivity.Target.Hashtag) {
      val hashtag = target.hashtag
      // For hashtag "news" the title becomes "#news".
      title.j("#$hashtag")
      val hashtagSource = hashtagViewModel
      val cydadorId = groupId
      // Hashtag posts come from hashtagViewModel's use case, are mapped to a Result for this
      // cydador with its calendarApi, and are given avatars from its avatarRepository before
      // subscribeToPosts sorts them by date.
      subscribeToPosts(
          attachAvatars(
              mapToResult(hashtagSource.postsUseCase.observeHashtag(cydadorId, hashtag), cydadorId, hashtagSource.calendarApi),
              hashtagSource.avatarRepository
          )
      )
      syncPosts()
    } else if (target is FilteredPostListActivity.Target.Filter) {
      val filterType = target.filter
      title.j(titleFormatter.filterTitle(filterType))
      val guestFilter = PostFilterType.GUEST_POSTS
      // Only GUEST_POSTS builds its own query: this cydador's posts filtered by role with
      // Role.GUEST's key. Every other filter type observes queryService.observePosts(groupId), and
      // filterType is handed to PostsLoadedHandler.
      val source: cx.g_2<Result> = if (filterType != guestFilter) {
        queryService.observePosts(groupId)
      } else {
        val service = queryService
        val cydadorId = groupId
        val conditions = listOf(Event.Filter.ByRole(Role.GUEST.key))
        attachAvatars(
            mapToResult(service.postRepository.observeWhere(QueryParams(cydadorId), conditions), cydadorId, service.calendarApi),
            service.avatarRepository
        )
      }
      // This subscription skips SortedPostsMapper; errors go to RetrievePostsErrorHandler and
      // results go to PostsLoadedHandler.
      val disposable = dy.e_2.h(
          source.w(schedulerProvider.io()),
          RetrievePostsErrorHandler(this),
          null,
          PostsLoadedHandler(this, filterType),
          2
      )
      disposables.b(disposable)
      // The guest filter syncs only guest-role posts, reports progress through
      // ProgressStateConsumer and uses its own error and completion handlers; every other filter
      // uses the general syncPosts.
      if (target.filter == guestFilter) {
        val guestSync = postSyncer.sync(groupId, null, Role.GUEST, true).i(ProgressStateConsumer(this))
        val syncDisposable = dy.e_2.d(
            guestSync.q(schedulerProvider.ui()),
            SyncGuestPostsErrorHandler(this),
            SyncCompleteHandler(this)
        )
        disposables.b(syncDisposable)
      } else {
        syncPosts()
      }
    } else if (target is FilteredPostListActivity.Target.Type) {
      val type = target.type
      val typeTitle = titleFormatter.typeTitle(type)
      // typeTitle may be null, in which case the previous title is kept.
      if (typeTitle != null) {
        title.j(typeTitle)
      }
      val service = queryService
      val cydadorId = groupId
      val repository = service.postRepository
      val params = QueryParams(cydadorId)
      val conditions = QueryService.DEFAULT_CONDITIONS
      // Type posts are queried with QueryService.DEFAULT_CONDITIONS and go through the same Result
      // mapping and avatar step as hashtag posts.
      subscribeToPosts(
          attachAvatars(
              mapToResult(
                  repository.observe(repository.contentApi.getPosts(params, type = type, conditions = conditions)),
                  cydadorId,
                  service.calendarApi
              ),
              service.avatarRepository
          )
      )
      syncPosts()
    } else if (target is FilteredPostListActivity.Target.Subcategory) {
      // Subcategory targets need the cydador to be known already; this cast throws if belraTia is
      // not a Cydador.
      val cydador = (filter.belraTia as FilteredPostListActivity.BelraTia.Cydador).cydador
      val name = target.name
      title.j(name)
      // Several subcategories may share a name, and all their ids are queried together: two
      // subcategories named "Tips" with ids a and b give one query for [a, b].
      val matching = cydador.subcategories.filter { it.name == name }
      // With no matching subcategory nothing is subscribed, though syncPosts still runs below.
      if (matching.isNotEmpty()) {
        val hashtagSource = hashtagViewModel
        val cydadorId = groupId
        val ids = matching.map { it.id }
        val repository = hashtagSource.postsUseCase
        subscribeToPosts(
            attachAvatars(
                mapToResult(
                    repository.observe(repository.contentApi.getSubcategoryPosts(cydadorId, ids)),
                    cydadorId,
                    hashtagSource.calendarApi
                ),
                hashtagSource.avatarRepository
            )
        )
      }
      syncPosts()
    }
  }

  /**
   * Used for visitors. Sets RefreshingPostsState and the same title the member path would set,
   * then pairs a lookup of groupId with the current avatar through FilterPairCombiner. No post
   * subscription or sync is started.
   */
  private fun loadPreview() {
    postsStateBacking.j(PostsState.RefreshingPostsState)
    val target = filter
    if (target is FilteredPostListActivity.Target.Filter) {
      title.j(titleFormatter.filterTitle(target.filter))
    } else if (target is FilteredPostListActivity.Target.Type) {
      val typeTitle = titleFormatter.typeTitle(target.type)
      if (typeTitle != null) {
        title.j(typeTitle)
      }
    } else if (target is FilteredPostListActivity.Target.Hashtag) {
      title.j("#" + target.hashtag)
    } else if (target is FilteredPostListActivity.Target.Subcategory) {
      title.j(target.name)
    }
    val preview = cx.v_2.B(requestBuilder.lookup(groupId, null), avatarRepository.current(), FilterPairCombiner())
    // LoadingStateConsumer, PreviewResultMapper (which also gets the target), ErrorStateAction and
    // PreviewLoadedHandler each receive this view model.
    val disposable = dy.e_2.f(
        preview.w(schedulerProvider.io()).g(LoadingStateConsumer(this)).n(PreviewResultMapper(this, target)),
        ErrorStateAction(this),
        PreviewLoadedHandler(this)
    )
    disposables.b(disposable)
  }

  /**
   * Sorts each Result's items with PostDateComparator. Each sorted result becomes a PostsEvent
   * with a null conversation, and any error becomes ClearedEvent. The returned disposable is also
   * added to disposables.
   */
  fun subscribeToPosts(source: cx.g_2<Result>): io.reactivex.disposables.Disposable {
    val sorted = source.o(SortedPostsMapper)
    val disposable = dy.e_2.h(
        sorted.w(schedulerProvider.io()),
        { _: Throwable -> eventsBacking.j(FilterEvent.ClearedEvent) },
        null,
        { result: Result -> eventsBacking.j(FilterEvent.PostsEvent(null, result)) },
        2
    )
    disposables.b(disposable)
    return disposable
  }

  /**
   * Starts a sync of groupId with no role restriction, unlike the guest sync in loadMemberPosts;
   * errors are only logged, and no posts state or event changes.
   */
  fun syncPosts() {
    val sync = postSyncer.sync(groupId, null, null, true)
    val disposable = dy.e_2.g(
        sync.q(schedulerProvider.ui()),
        { error: Throwable ->
          x00.a_2.a.e(error, "Failed to sync posts")
          logger.handle(error)
        },
        null,
        2
    )
    disposables.b(disposable)
  }

  /**
   * In this class only init sets a GroupState, namely LoadedGroupState, when the target already
   * carries the cydador.
   */
  sealed class GroupState {
    object MissingGroupState : GroupState()
    object UnknownGroupState : GroupState()
    data class LoadedGroupState(val cydador: CardDraft?) : GroupState() {
      /** The loaded cydador, under the name the palette observer reads it by. */
      val group: CardDraft get() = cydador!!

      override fun toString(): String = "\u2588\u2588"
    }
  }

  /**
   * In this class: LoadingPostsState while membership is awaited, EmptyPostsState when the lookup
   * fails, LoadedPostsState for members and RefreshingPostsState when a preview starts.
   */
  sealed class PostsState {
    object LoadingPostsState : PostsState()
    object EmptyPostsState : PostsState()
    data class LoadedPostsState(val conversation: Conversation) : PostsState() {
      override fun toString(): String = "\u2588\u2588"
    }
    object RefreshingPostsState : PostsState()
  }

  /**
   * RefreshEvent precedes loading member posts, FailedEvent marks banned or removed users,
   * ClearedEvent marks a failed post stream, and PostsEvent carries each sorted result.
   */
  sealed class FilterEvent {
    object RefreshEvent : FilterEvent()
    object ClearedEvent : FilterEvent()
    object FailedEvent : FilterEvent()
    data class PostsEvent(val conversation: Conversation?, val result: Result) : FilterEvent() {
      override fun toString(): String = "\u2588\u2588"
    }
  }

  /**
   * Only items is replaced, by a new list sorted with PostDateComparator; the incoming list is not
   * reordered, and an empty list stays empty.
   */
  object SortedPostsMapper : ix.h_2<Result, Result> {
    override fun apply(t: Result): Result {
      return t.copy(items = t.items.sortedWith(PostDateComparator()))
    }
  }

  /**
   * Holds the same twelve arguments as the view model and passes them through unchanged.
   */
  internal class FilteredPostListViewModelFactory(
      private val personaRepository: PersonaRepository,
      private val errorHandler: ErrorHandler,
      private val remoteFetcher: RemoteFetcher,
      private val itemStateResolver: ItemStateResolver,
      private val requestBuilder: LookupRequest,
      private val queryService: QueryService,
      private val postActionsFactory: PostActions.Factory,
      private val hashtagViewModel: HashtagViewModel,
      private val titleFormatter: Clock,
      private val postSyncer: WorkObserver,
      private val filter: FilteredPostListActivity.Target,
      private val avatarRepository: AvatarRepository
  ) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; a FilteredPostListViewModel is returned under whatever T was
     * requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
      @Suppress("UNCHECKED_CAST")
      return FilteredPostListViewModel(
          personaRepository,
          errorHandler,
          remoteFetcher,
          itemStateResolver,
          requestBuilder,
          queryService,
          postActionsFactory,
          hashtagViewModel,
          titleFormatter,
          postSyncer,
          filter,
          avatarRepository
      ) as T
    }
  }

  /**
   * Value type held by membershipBacking.
   */
  enum class LoadState {
    Loading, Complete, Failure
  }

  companion object {
    @JvmStatic
    fun filterPosts(viewModel: FilteredPostListViewModel, list: List<Booking>, filterType: PostFilterType): List<Booking> {
      return when (filterType) {
        // EFFECTIVE, MOST_POPULAR, CHRONOLOGICAL and GUEST_POSTS only reorder, so every booking
        // stays.
        PostFilterType.EFFECTIVE -> list.sortedWith(DescendingUComparator())
        PostFilterType.MOST_POPULAR -> list.sortedWith(FallbackTComparator(DescendingIComparator()))
        PostFilterType.CHRONOLOGICAL -> list.sortedWith(AscendingTComparator01())
        // ADMIN_POSTS and MEMBER_POSTS split the list on smoking, so each booking lands in exactly
        // one of the two.
        PostFilterType.ADMIN_POSTS -> list.filter { it.smoking }.sortedWith(DescendingTComparator04())
        PostFilterType.MEMBER_POSTS -> list.filterNot { it.smoking }.sortedWith(DescendingTComparator05())
        PostFilterType.PAYMENT_POSTS -> list.filter { it.cabinClass == ItemType.PAYMENT_RQ }.sortedWith(DescendingTComparator06())
        PostFilterType.EVENT_POSTS -> list.filter { it.cabinClass == ItemType.EVENT }.sortedWith(DescendingTComparator07())
        PostFilterType.VOTE_POSTS -> list.filter { it.cabinClass == ItemType.VOTE }.sortedWith(DescendingTComparator08())
        PostFilterType.SURVEY_POSTS -> list.filter { it.cabinClass == ItemType.SURVEY }.sortedWith(DescendingTComparator09())

        // A null guests or extras counts as empty: a booking with null guests and one extra is
        // kept, while one with both null or empty is dropped.
        PostFilterType.IMAGE_POSTS -> list.filter { it.guests.orEmpty().isEmpty().not() || it.extras.orEmpty().isEmpty().not() }.sortedWith(DescendingTComparator10())
        PostFilterType.LINK_POSTS -> list.filter { it.segments.orEmpty().isNotEmpty() }.sortedWith(DescendingTComparator11())
        // Any non-null paymentMethod qualifies a booking as a file post.
        PostFilterType.FILE_POSTS -> list.filter { it.paymentMethod != null }.sortedWith(DescendingTComparator02())

        // Types not listed here fall to the last branch, which keeps only upgraded bookings and
        // sorts them with FilterPostsMapper.
        PostFilterType.GUEST_POSTS -> list.sortedWith(DescendingTComparator03())
        else -> list.filter { it.upgraded }.sortedWith(FilterPostsMapper())
      }.toMutableList()
    }
  }
}
