/*
 * Backs the menu screen with two LiveData streams: record info as MenuInfo events and the menu as
 * MenuState. Construction wires the item query for menuId to FetchErrorHandler and
 * InfoLoadedHandler. Each info delivery calls loadMenu, which merges mode, community and calendar
 * sources through MenuCombiner and routes the result to MenuLoadedHandler or MenuErrorHandler.
 * Both registrations go into disposables, which onCleared disposes.
 */
package welrorel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.CalendarRemoteSource
import app.category.ColorPalette
import app.cydador.repository.CydadorFetcher
import app.cydador.repository.CydadorLookup
import app.feedback.BaseViewModel
import app.model.availability.Schedule as AvailabilitySchedule
import app.network.ErrorHandler
import app.sync2.ItemQuery
import menuitem.ItemInfo
import persona.PersonaRepository
import reactive.SourceSelector

class MenuViewModel(
    errorHandler: ErrorHandler,
    personaRepository: PersonaRepository,
    itemQuery: ItemQuery,
    sourceSelector: SourceSelector,
    val modeSelector: SourceSelector,
    val communityLookup: CydadorLookup,
    val communityFetcher: CydadorFetcher,
    val calendarSource: CalendarRemoteSource,
    val menuId: String,
    val userType: String
) : BaseViewModel(personaRepository, errorHandler) {
    /**
     * The mutable holders are public so the handler classes can post to them; observers use state
     * and event.
     */
    val mutableState = MutableLiveData<MenuState>()
    val state: LiveData<MenuState> = mutableState

    val mutableEvent = MutableLiveData<MenuInfo>()
    val event: LiveData<MenuInfo> = mutableEvent

    init {
        val observable = itemQuery
            .observeItem(menuId)
            .i(sourceSelector.load(menuId))
            .w(ey.a_2.c)

        disposables.b(dy.e_2.f(
            observable,
            FetchErrorHandler(errorHandler),
            InfoLoadedHandler(this)
        ))
    }

    /**
     * StateConsumer posts Loading when it is handed the Disposable. Each call adds another entry
     * to disposables, and a call happens every time InfoLoadedHandler receives a Record.
     */
    fun loadMenu() {
        val combined = cx.v_2.A(
            modeSelector.load(menuId),
            communityLookup.fetchCydadorSingle(menuId).i(communityFetcher.fetchCydador(menuId)),
            calendarSource.getCache().i(calendarSource.getCurrentState()),
            MenuCombiner
        ).g(StateConsumer(this))

        disposables.b(dy.e_2.f(
            combined.w(ey.a_2.c),
            MenuErrorHandler(this),
            MenuLoadedHandler(this)
        ))
    }

    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    /**
     * Content holds the enabled items, filtered by userType and sorted, as visibleItems, and the
     * disabled items as hiddenItems.
     */
    sealed class MenuState {
        object Loading : MenuState()
        object NetworkError : MenuState()
        object Error : MenuState()
        data class Content(
            val visibleItems: List<ItemInfo> = emptyList(),
            val hiddenItems: List<ItemInfo> = emptyList()
        ) : MenuState() {
            override fun toString(): String = "\u2588\u2588"
        }
    }

    class Factory(
        val errorHandler: ErrorHandler,
        val personaRepository: PersonaRepository,
        val itemQuery: ItemQuery,
        val sourceSelector: SourceSelector,
        val modeSelector: SourceSelector,
        val communityLookup: CydadorLookup,
        val communityFetcher: CydadorFetcher,
        val calendarSource: CalendarRemoteSource,
        val menuId: String,
        val userType: String
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a MenuViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = MenuViewModel(
            errorHandler,
            personaRepository,
            itemQuery,
            sourceSelector,
            modeSelector,
            communityLookup,
            communityFetcher,
            calendarSource,
            menuId,
            userType
        ) as T
    }

    /**
     * Built from one Record: the theme palette from its owner, its MIME type and its optional
     * schedule. toString hides the fields behind a fixed string.
     */
    data class MenuInfo(
        val palette: ColorPalette,
        val mimeType: String?,
        val schedule: AvailabilitySchedule?
    ) {
        override fun toString(): String = "\u2588\u2588"
    }
}
