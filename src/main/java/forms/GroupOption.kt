/*
 * Lists named flags, most of them Hide or Show switches, as constants that carry no data of their
 * own.
 */
package forms

/**
 * The declaration order sets each ordinal, so inserting or reordering entries shifts the ordinals
 * of the entries after them.
 */
enum class GroupOption {
    HideMenu,
    HideActionMenu,
    HideAvatar,
    HideMemberCount,
    HideCreatePost,
    HideSearch,
    HideDocuments,
    HideSettings,
    HideCalendar,
    HideCategories,
    HideMemberList,
    HideInviteMember,
    ShowPostTabs,
    OrderFeedByPosted,
    HideEventPosts,
    ShowDocumentsAfterRequiredInfo,
    RequireDigitalSignatureAfterRequiredInfo,
    PrivacyTypeDisallowChange,
    PrivacyVisibilityDisallowChange,
    ExtrasEnabled,
    RequireDigitalSignatureOnBriveVel,
    PersonaNameDisallowChange,
    ShowCategoryCarouselView,
    ShowTagCarouselView,
    ShowSubTypeTab,
}
