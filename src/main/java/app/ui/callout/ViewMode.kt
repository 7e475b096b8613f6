/*
 * Chooses how the callout screen lays out its callouts.
 */
package app.ui.callout

/**
 * LIST pages through all callouts; CALENDAR shows one month and the selected day's callouts.
 */
enum class ViewMode {
    LIST,
    CALENDAR
}
