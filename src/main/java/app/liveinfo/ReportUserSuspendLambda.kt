/*
 * Reports a user for a reason and posts the repository's result to reportResult.
 */
package app.liveinfo

internal suspend fun LiveInfoViewModel.reportUser(userId: Long, reasonId: Long) {
    this.reportResult.value = reportRepository.reportUser(userId, reasonId)
}
