package app.liveinfo

internal suspend fun LiveInfoViewModel.blockUser(userId: Long) {
    // Exceptions are not caught here; blockResult keeps its previous value on failure.
    this.blockResult.value = accountRepository.fetchPickDetail(userId)
}
