// FastAdapter's ClickEventHook under the readable name the hashtag row imports: the same type as
// hooks.SwipeAction.
package ui.hooks

typealias ViewClickHook<Item> = hooks.SwipeAction<Item>
