package content

/**
 * The summary of a post's replies, by kind: Items (votes), Decimal (mean rating), Categories
 * (survey answers) or SplitResult (event attendees and absentees), as ApiReplySummary builds it.
 */
abstract class ReplySummary
