package walletusecases

/** The attachment syncer under the name the post details screen builds it by (PostActions.Factory's place). */
typealias GetWallet = app.sync3.Syncer
