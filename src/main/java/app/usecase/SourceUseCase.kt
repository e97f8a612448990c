package app.usecase

import api.CalendarApi2
import config.ConfigStore

/**
 * The post repository that the tile menu hands its recently viewed handler as the handler's store.
 */
class SourceUseCase(val repository: CalendarApi2) : ConfigStore
