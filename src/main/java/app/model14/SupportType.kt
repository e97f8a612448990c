/*
 * Two support request kinds: feedback and issue reports.
 */
package app.model14

enum class SupportType{
    FEEDBACK, REPORT_ISSUE
}
