package app.main.tabs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AccountSource
import app.avatar.AvatarRepository
import events.EventChannel
import app.form.model.FormField
import app.group.GroupSourceHolder
import app.links.LinkConfig
import app.links.LinkHost
import app.network.ErrorHandler
import app.persona.PersonaRepository
import app.posts2.PostFeedType
import app.feedback.Resources2
import app.session.storage.PrefsStore
import auth2.TokenStore
import app.ui3.DraftScreen
import com.cydador.android.ui.main.MainTab
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import userops.ProfileStreamSource
import java.util.concurrent.TimeUnit

class MainViewModel(
  linkHost: LinkHost,
  feedRepository: DraftScreen,
  errorReporter: ErrorHandler,
  schedulers: FormField,
  linkController: PersonaRepository,
  tokenStore: TokenStore,
  accountSource: AccountSource,
  chatRepository: GroupSourceHolder,
  prefsStore: PrefsStore,
  linkConfig: LinkConfig,
  profileStreamSource: ProfileStreamSource,
  resources: Resources2,
  avatarRepository: AvatarRepository
) : BaseViewModel(
    linkHost,
    feedRepository,
    errorReporter,
    schedulers,
    tokenStore,
    linkController,
    accountSource,
    prefsStore,
    linkConfig,
    profileStreamSource,
    resources,
    avatarRepository
) {

  val personasSynced = MutableLiveData<Boolean>()
  val unreadChatCount = MutableLiveData<Int>()

  val syncSignal = EventChannel<Boolean>()
  val currentTab = MainTab.HOME
  val currentTabLive: MutableLiveData<MainTab>

  init {
    currentTabLive = MutableLiveData()
    currentTabLive.value = currentTab
    disposables.apply {
      add(accountSource.getDefaultAccount()
          .subscribeOn(Schedulers.io())
          .subscribeBy(
              onError = { e ->
                x00.a_2.a.e(e, "Failed to sync client settings")
                errorReporter.handle(e)
              },
              onSuccess = { account ->
                syncSignal.postValue(account.status != null)
              }))
      add(chatRepository.groupRepository.getOrderCount()
          .subscribeOn(Schedulers.io())
          .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
          .subscribeBy(
              onError = { t -> x00.a_2.a.e(t, "Failed to observe unread chats") },
              onNext = { integer -> unreadChatCount.postValue(integer) }))
    }
  }

  override fun loadFeed() {
    if (personasSynced.value != true) {
      disposables.add(feedRepository.addRecipient(PostFeedType.TIMELINE)
          .andThen(feedRepository.draft
              .doOnError { e -> errorReporter.handle(e) })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              {
                x00.a_2.a.a("Personas synchronised")
                personasSynced.setValue(true)
              },
              { throwable ->
                x00.a_2.a.e(throwable, "Feed synchronisation failed")
                errorReporter.handle(throwable)}))
    }
  }

  fun selectTab(tab: MainTab) {
    //only act when a different tab is selected
    if (currentTabLive.value !== tab) {
      currentTabLive.value = tab
      if (currentTabLive.value === MainTab.HOME) {
        refreshFeed()
        refreshPersonas()
      }
    }
  }

  class MainViewModelFactory(
    val linkHost: LinkHost,
    val feedRepository: DraftScreen,
    val errorReporter: ErrorHandler,
    val schedulers: FormField,
    val tokenStore: TokenStore,
    val linkController: PersonaRepository,
    val accountSource: AccountSource,
    val chatRepository: GroupSourceHolder,
    val prefsStore: PrefsStore,
    val linkConfig: LinkConfig,
    val profileStreamSource: ProfileStreamSource,
    val resources: Resources2,
    val avatarRepository: AvatarRepository
  ) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return MainViewModel(
          linkHost,
          feedRepository,
          errorReporter,
          schedulers,
          linkController,
          tokenStore,
          accountSource,
          chatRepository,
          prefsStore,
          linkConfig,
          profileStreamSource,
          resources,
          avatarRepository
      ) as T
    }
  }
}
