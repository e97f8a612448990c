package filter

import functions.BiFilter
import export.ReportRecord
import user.UserProfile

object DateFilter : BiFilter<List<ReportRecord>,UserProfile,List<ReportRecord>> {

    // Keeps the records dated on or after the profile's creation date, or all of them when that date is unknown.
    override fun combine( records: List<ReportRecord> , profile: UserProfile ): List<ReportRecord> {
        val createdAt = profile.createdAt
       // The comparison is inclusive. With createdAt at 09:00, a record dated exactly 09:00 is
       // kept and one dated 08:59 is dropped.
       return records.filter { record ->
            createdAt == null || (record.date == createdAt) || (record.date?.after(createdAt) == true)
       }
    }

}
