package com.cydador.android.core

/** Whose avatar is picked (a padoq's, a persona's, the account's), as the persona screen names it. */
typealias AvatarType = IdentityType
