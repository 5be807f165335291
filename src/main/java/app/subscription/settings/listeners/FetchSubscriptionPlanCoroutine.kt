/*
 * Loads the plan summary and posts it to subscriptionsResult, from which uiState is rebuilt.
 */
package app.subscription.settings.listeners

suspend fun SubscriptionPlanViewModel.fetchSubscriptionPlan() {
    val result = repository.fetchPickSummary()
    subscriptionsResult.value = result
}
