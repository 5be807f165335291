package app.liveinfo

internal suspend fun LiveInfoViewModel.unblockUser(userId: Long) {
    // The fetched result is published as is; failures propagate to the caller.
    this.unblockResult.value = accountRepository.fetchPickOwner(userId)
}
