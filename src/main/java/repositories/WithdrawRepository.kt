package repositories

import api.RegionApi

/**
 * The withdraw screen's source of the withdrawal itself: the payout account's API (the region
 * interface, whose getRegion withdraws the given amount in minor units).
 */
class WithdrawRepository(val api: RegionApi)
