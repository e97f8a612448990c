package money

/** The settings repository under the name the post details screen builds it by: PriceFormatter(NumberFormatter(), LocaleProvider(x)) = AvatarRepository(LinkConfig(), Clock(x)). */
typealias PriceFormatter = app.avatar.AvatarRepository
