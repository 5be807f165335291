/*
 * Converts stored report reason entities into domain ReportReason values, keeping id and name.
 */
package app.data.repository

import androidx.arch.core.util.Function
import app.content.model.ReportReason
import app.data.entity.ReportReasonEntity

class ReportReasonListMapper : Function<List<ReportReasonEntity>, List<ReportReason>> {

    override fun apply(input: List<ReportReasonEntity>): List<ReportReason> {
        // Order and size are preserved, and an empty input gives an empty list.
        return input.map { ReportReason(it.id, it.name) }
    }

}
