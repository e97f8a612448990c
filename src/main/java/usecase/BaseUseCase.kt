package usecase

import api.AccountApi

/**
 * A use case run for the signed-in account: it keeps the account API that its screen hands in.
 */
abstract class BaseUseCase(val accountApi: AccountApi)
